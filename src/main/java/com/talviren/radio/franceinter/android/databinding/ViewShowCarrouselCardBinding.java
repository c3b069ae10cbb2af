/*
 * Gives typed access to a card layout: a CardView root that holds a RelativeLayout, a cover image
 * view and a title text view. inflate builds the layout and hands its root to bind. bind finds the
 * three children by ID in a fixed order, casts the root to CardView and returns the binding, or
 * throws if any child is absent. bind can also be called directly on a card view that was inflated
 * another way.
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

public final class ViewShowCarrouselCardBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class before the constructor receives
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  private ViewShowCarrouselCardBinding(@NonNull CardView rootView,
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
  public static ViewShowCarrouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and the view is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowCarrouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // happens separately through addView, and only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_show_carrousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowCarrouselCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.block_item_clickable_layout;
      // The generic lookup casts its result to the declared type at this assignment, so a view of
      // another class at this ID throws ClassCastException rather than returning null.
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

      // Reached only when all three lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ViewShowCarrouselCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemTitleTextview);
    }
    // id still holds the ID that failed; if the clickable layout and the cover are both present
    // but the title is not, the message names block_item_title_textview's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
