/*
 * Wraps an inflated headline_view_list_carrousel_focus layout: a title text view, a description
 * text view and a horizontal RecyclerView. inflate creates
 * R.layout.headline_view_list_carrousel_focus and passes the root to bind. bind must find all
 * three ids before the private constructor runs, and otherwise throws, naming the first missing
 * one. The root is cast to ConstraintLayout. In this layout the list sits under the root, whereas
 * HeadlineViewListCarrouselBinding's list is the root itself.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class HeadlineViewListCarrouselFocusBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView horizontalListDescriptionTextview;

  @NonNull
  public final AppCompatTextView horizontalListTitleTextview;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  private HeadlineViewListCarrouselFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView horizontalListDescriptionTextview,
      @NonNull AppCompatTextView horizontalListTitleTextview,
      @NonNull RecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalListDescriptionTextview = horizontalListDescriptionTextview;
    this.horizontalListTitleTextview = horizontalListTitleTextview;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineViewListCarrouselFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineViewListCarrouselFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.headline_view_list_carrousel_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three ids are checked in field order among rootView's children, and the first one not found
   * ends the search.
   */
  @NonNull
  public static HeadlineViewListCarrouselFocusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontal_list_description_textview;
      AppCompatTextView horizontalListDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.horizontal_list_title_textview;
      AppCompatTextView horizontalListTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListTitleTextview == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new HeadlineViewListCarrouselFocusBinding((ConstraintLayout) rootView,
          horizontalListDescriptionTextview, horizontalListTitleTextview, horizontalRecyclerView);
    }
    // For example, a missing list gives "Missing required view with ID:
    // <package>:id/horizontal_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
