/*
 * Binds the view_vertical_event_article_big_card layout: a CardView root with only a clickable
 * RelativeLayout, a cover image and a title text, and no date text as the article small card has.
 * Both inflate methods end in bind, which finds the three children in order and throws naming the
 * first id it cannot resolve.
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

public final class ViewVerticalEventArticleBigCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Private, so bind is the only way to build an instance. Its three child arguments follow bind's
   * lookup order.
   */
  private ViewVerticalEventArticleBigCardBinding(@NonNull CardView rootView,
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
  public static ViewVerticalEventArticleBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a card with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalEventArticleBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the card root. The optional parent only shapes the
    // root's layout params before the manual addView.
    View root = inflater.inflate(R.layout.view_vertical_event_article_big_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalEventArticleBigCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // The id is set before each lookup. If the cover image is missing, the break leaves id at
    // R.id.block_item_cover_imageview and skips the title lookup.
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

      // Reached only after all three children are found. A root that is not a CardView throws a
      // ClassCastException here.
      return new ViewVerticalEventArticleBigCardBinding((CardView) rootView,
          blockItemClickableLayout, blockItemCoverImageview, blockItemTitleTextview);
    }
    // Converts the id left by the failed step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
