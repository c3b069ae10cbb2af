/*
 * Binds the vertical show big card layout to typed references for its clickable area, cover image
 * and title text, with a CardView as the root. Each inflate path inflates the layout without
 * attaching it and ends in bind. bind looks up the three ids in a fixed order and returns a holder
 * of final fields, or throws naming the first id that is absent.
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

public final class ViewVerticalShowBigCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ViewVerticalShowBigCardBinding(@NonNull CardView rootView,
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
  public static ViewVerticalShowBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is left unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalShowBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the card itself, because attaching would make the inflater return
    // the parent. The card is added by hand below so that bind still receives the card.
    View root = inflater.inflate(R.layout.view_vertical_show_big_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because parent is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id is reported. For example, with the clickable layout missing, the
   * check stops at step one, whatever the state of the cover and title.
   */
  @NonNull
  public static ViewVerticalShowBigCardBinding bind(@NonNull View rootView) {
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

      // The root must be a CardView; any other type gets through all three lookups and then fails
      // at this cast.
      return new ViewVerticalShowBigCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemTitleTextview);
    }
    // id holds the failed lookup's resource id, and its full resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
