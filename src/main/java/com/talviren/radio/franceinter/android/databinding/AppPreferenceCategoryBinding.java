/*
 * Binds a layout whose single view is an AppCompatTextView used as a category title. The inflate
 * overloads read R.layout.app_preference_category and pass the root to bind. bind casts it and
 * stores it as both the root and title, so the two fields hold the same view.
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

public final class AppPreferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  private AppPreferenceCategoryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand, and only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.app_preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPreferenceCategoryBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView title = (AppCompatTextView) rootView;

    return new AppPreferenceCategoryBinding((AppCompatTextView) rootView, title);
  }
}
