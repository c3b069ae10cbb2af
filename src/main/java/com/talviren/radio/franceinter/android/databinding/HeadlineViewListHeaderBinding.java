/*
 * Wraps an inflated headline_view_list_header layout, made of a title text view and a "see all"
 * text view. inflate passes the inflated root to bind, which must find both ids before the private
 * constructor runs; otherwise it throws, naming the first missing one. The root is cast to
 * ConstraintLayout.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class HeadlineViewListHeaderBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerSeeAllTextview;

  @NonNull
  public final AppCompatTextView headerTitleTextview;

  private HeadlineViewListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerSeeAllTextview,
      @NonNull AppCompatTextView headerTitleTextview) {
    this.rootView = rootView;
    this.headerSeeAllTextview = headerSeeAllTextview;
    this.headerTitleTextview = headerTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineViewListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineViewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.headline_view_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * headerSeeAllTextview is checked first, so if both ids are missing the error names
   * header_see_all_textview.
   */
  @NonNull
  public static HeadlineViewListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_see_all_textview;
      AppCompatTextView headerSeeAllTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeAllTextview == null) {
        break missingId;
      }

      id = R.id.header_title_textview;
      AppCompatTextView headerTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new HeadlineViewListHeaderBinding((ConstraintLayout) rootView, headerSeeAllTextview,
          headerTitleTextview);
    }
    // For example, a missing title gives "Missing required view with ID:
    // <package>:id/header_title_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
