/*
 * Inflates and binds the large article block layout. Its RelativeLayout root doubles as the
 * clickable area and contains a cover image, date and title texts, a content layout and a card
 * around the image. Both inflate overloads end in bind, which checks the five children in a fixed
 * order. It then passes them with the root to the private constructor, or throws a
 * NullPointerException naming the first missing id.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

/**
 * Instances only come from bind and hold references into one view tree for their whole lifetime.
 */
public final class ViewBlockItemArticleBigBinding implements ViewBinding {
  /**
   * Same object as blockItemClickableLayout; both fields are filled from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final AppCompatImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Looked up separately from the cover image, so both are present in any binding that bind
   * returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CardView imageViewCard;

  /**
   * Receives the root twice, once as the private root and once as the clickable layout.
   */
  private ViewBlockItemArticleBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blockItemClickableLayout,
      @NonNull AppCompatImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull RelativeLayout contentLayout,
      @NonNull CardView imageViewCard) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemDateTextview = blockItemDateTextview;
    this.blockItemTitleTextview = blockItemTitleTextview;
    this.contentLayout = contentLayout;
    this.imageViewCard = imageViewCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockItemArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewBlockItemArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated RelativeLayout itself, which bind needs
    // to cast.
    View root = inflater.inflate(R.layout.view_block_item_article_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException right away if the root is not a RelativeLayout, before any child
   * lookup.
   */
  @NonNull
  public static ViewBlockItemArticleBigBinding bind(@NonNull View rootView) {
    // The root view itself is the clickable layout.
    RelativeLayout blockItemClickableLayout = (RelativeLayout) rootView;
    // The clickable layout needs no lookup, because ViewBindings.findChildViewById searches only
    // below the root and never returns the root itself.
    int id;
    missingId: {
      id = R.id.block_item_cover_imageview;
      AppCompatImageView blockItemCoverImageview = ViewBindings.findChildViewById(rootView, id);
      if (blockItemCoverImageview == null) {
        break missingId;
      }

      id = R.id.block_item_date_textview;
      AppCompatTextView blockItemDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockItemDateTextview == null) {
        break missingId;
      }

      id = R.id.block_item_title_textview;
      AppCompatTextView blockItemTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockItemTitleTextview == null) {
        break missingId;
      }

      // Example: with the cover, date and title present but this layout absent, id is
      // R.id.content_layout when the break happens.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_view_card;
      CardView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail, as the same cast already succeeded at the
      // start of bind.
      return new ViewBlockItemArticleBigBinding((RelativeLayout) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemDateTextview, blockItemTitleTextview, contentLayout,
          imageViewCard);
    }
    // Resolves the remembered id to its resource name for the message; lookups after the missing
    // one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
