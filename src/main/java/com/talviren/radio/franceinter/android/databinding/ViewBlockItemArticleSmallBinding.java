/*
 * Inflates and binds the small article block layout. Its ConstraintLayout root is also the
 * clickable area and holds a cover image, date and title texts, and a card around the main image.
 * inflate leads to bind, which checks the four children in order. It builds the binding through
 * the private constructor, or throws a NullPointerException naming the first id not found.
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

/**
 * Each instance is tied to one inflated tree, and all its fields are final and non-null.
 */
public final class ViewBlockItemArticleSmallBinding implements ViewBinding {
  /**
   * Shares its object with blockItemClickableLayout, as bind fills both from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * The card around the image is looked up last, so its absence is reported only when the three
   * views before it exist.
   */
  @NonNull
  public final CardView mainImageCard;

  private ViewBlockItemArticleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockItemClickableLayout,
      @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull CardView mainImageCard) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemDateTextview = blockItemDateTextview;
    this.blockItemTitleTextview = blockItemTitleTextview;
    this.mainImageCard = mainImageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockItemArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, which is dereferenced when attachToParent is true.
   */
  @NonNull
  public static ViewBlockItemArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the ConstraintLayout root, so the cast in
    // bind applies to it.
    View root = inflater.inflate(R.layout.view_block_item_article_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at once if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ViewBlockItemArticleSmallBinding bind(@NonNull View rootView) {
    // The root view itself is the clickable layout.
    ConstraintLayout blockItemClickableLayout = (ConstraintLayout) rootView;
    // Holds each id as it is tried, so the failure path reports the view that stopped binding.
    int id;
    missingId: {
      // The cover uses the plain ImageView type here, while the large block binds an
      // AppCompatImageView under the same id name.
      id = R.id.block_item_cover_imageview;
      ImageView blockItemCoverImageview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_image_card;
      CardView mainImageCard = ViewBindings.findChildViewById(rootView, id);
      if (mainImageCard == null) {
        break missingId;
      }

      // The same root goes in twice, filling the private root and the public clickable layout.
      return new ViewBlockItemArticleSmallBinding((ConstraintLayout) rootView,
          blockItemClickableLayout, blockItemCoverImageview, blockItemDateTextview,
          blockItemTitleTextview, mainImageCard);
    }
    // Example: a missing title view leaves id at R.id.block_item_title_textview, and its resource
    // name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
