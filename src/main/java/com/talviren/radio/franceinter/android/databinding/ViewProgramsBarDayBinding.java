/*
 * Binds a layout whose root is its only bound view, a single AppCompatTextView, so bind does no
 * child lookup. The inflate overloads inflate the layout and pass its root to bind, which checks
 * the root for null and casts it.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talviren.radio.franceinter.android.R;

public final class ViewProgramsBarDayBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textDayProgram;

  private ViewProgramsBarDayBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textDayProgram) {
    this.rootView = rootView;
    this.textDayProgram = textDayProgram;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramsBarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgramsBarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_programs_bar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgramsBarDayBinding bind(@NonNull View rootView) {
    // This explicit check exists because the annotation is not enforced at run time; a non-null
    // view of another class passes it and then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound text view and the root are the same object, so any change made through
    // textDayProgram also shows on the view that getRoot returns.
    AppCompatTextView textDayProgram = (AppCompatTextView) rootView;

    return new ViewProgramsBarDayBinding((AppCompatTextView) rootView, textDayProgram);
  }
}
