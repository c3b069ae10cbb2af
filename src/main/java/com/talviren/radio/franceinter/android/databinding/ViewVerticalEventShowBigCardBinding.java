/*
 * Binds the vertical event show big card layout to typed references for its clickable area, cover
 * image and title text, with a CardView as the root. Both inflate methods inflate the layout
 * without attaching it and then call bind. bind checks the three ids in order and either returns a
 * holder of final fields or throws, naming the first id it could not find.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class ViewVerticalEventShowBigCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Private, so each instance comes from bind after all three views were found.
   */
  private ViewVerticalEventShowBigCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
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
  public static ViewVerticalEventShowBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout params from a container and the caller must add it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalEventShowBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below by hand, so that the card
    // rather than the parent is the view that reaches bind.
    View root = inflater.inflate(R.layout.view_vertical_event_show_big_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is used here unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order clickable layout, cover, title decides which id is reported. If the cover and the
   * title are both missing, the message names the cover id, and the title is never looked up.
   */
  @NonNull
  public static ViewVerticalEventShowBigCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.block_item_clickable_layout;
      RelativeLayout blockItemClickableLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The CardView cast comes after the lookups, so a root of another type fails here with
      // ClassCastException.
      return new ViewVerticalEventShowBigCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
