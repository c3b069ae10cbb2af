/*
 * Binds the vertical show small card layout to typed references for its clickable area, cover
 * image and title text, with a CardView as the root. Unlike the big cards, the clickable area here
 * is a ConstraintLayout. Both inflate methods inflate the layout without attaching it and call
 * bind. bind checks the three ids in order and throws, naming the first one it cannot find.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewVerticalShowSmallCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as ConstraintLayout, so the layout must use that class under this id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Reached only from bind, once each of the three views has been found.
   */
  private ViewVerticalShowSmallCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout blockItemClickableLayout,
      @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemTitleTextview) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemTitleTextview = blockItemTitleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalShowSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalShowSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so the returned
    // root stays the card and not the parent.
    View root = inflater.inflate(R.layout.view_vertical_show_small_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since this call does not check it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the reported id. If both the cover and the title are missing, the cover
   * check runs second and names the cover id.
   */
  @NonNull
  public static ViewVerticalShowSmallCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.block_item_clickable_layout;
      ConstraintLayout blockItemClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockItemClickableLayout == null) {
        break missingId;
      }

      id = R.id.block_item_cover_imageview;
      ImageView blockItemCoverImageview = ViewBindings.findChildViewById(rootView, id);
      if (blockItemCoverImageview == null) {
        break missingId;
      }

      id = R.id.block_item_title_textview;
      AppCompatTextView blockItemTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockItemTitleTextview == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new ViewVerticalShowSmallCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
