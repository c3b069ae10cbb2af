/*
 * Inflates and binds the carousel card layout, whose root is a CardView containing a clickable
 * RelativeLayout, a cover image, and date and title text views. inflate delegates to bind, which
 * checks the four children in order. It either builds the binding through the private constructor
 * or throws a NullPointerException naming the first missing id.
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

/**
 * One instance per inflated card. Its fields are fixed at construction, so they always point into
 * the same view tree.
 */
public final class ViewArticleCarrouselCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the block item bindings, the clickable layout here is a child found by id, not the
   * root.
   */
  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  private ViewArticleCarrouselCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout blockItemClickableLayout,
      @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemDateTextview = blockItemDateTextview;
    this.blockItemTitleTextview = blockItemTitleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleCarrouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; otherwise it is dereferenced.
   */
  @NonNull
  public static ViewArticleCarrouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the card itself, which bind later
    // casts to CardView.
    View root = inflater.inflate(R.layout.view_article_carrousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the given root is not a CardView, but the cast happens only after
   * all lookups pass.
   */
  @NonNull
  public static ViewArticleCarrouselCardBinding bind(@NonNull View rootView) {
    // Left holding the id of the latest lookup, which on failure is the missing one.
    int id;
    missingId: {
      // Searched among the root's children, so this id must sit below the CardView, not on it.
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

      // All four children were found, so every field is non-null.
      return new ViewArticleCarrouselCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemDateTextview, blockItemTitleTextview);
    }
    // Example: if the date text view is missing, id is R.id.block_item_date_textview, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
