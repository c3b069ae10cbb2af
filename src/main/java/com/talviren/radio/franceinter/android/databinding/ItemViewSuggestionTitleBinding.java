/*
 * Binds item_view_suggestion_title, whose whole layout is one AppCompatTextView, so the root and
 * titleTextView are the same object.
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

public final class ItemViewSuggestionTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Aliases rootView, so setting text through either field changes the same view.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemViewSuggestionTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSuggestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSuggestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_suggestion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSuggestionTitleBinding bind(@NonNull View rootView) {
    // An explicit null check replaces child lookups, since no child ids are required. A null root
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single cast serves both fields, and a root that is not an AppCompatTextView throws
    // ClassCastException.
    return new ItemViewSuggestionTitleBinding((AppCompatTextView) rootView,
        (AppCompatTextView) rootView);
  }
}
