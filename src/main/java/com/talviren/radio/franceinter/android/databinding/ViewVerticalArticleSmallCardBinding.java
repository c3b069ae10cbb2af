/*
 * Binds the view_vertical_article_small_card layout: a CardView root holding a clickable layout, a
 * cover image, a date text and a title text. Both inflate methods produce the view and pass it to
 * bind, and callers with an already inflated view can call bind directly. bind resolves the
 * children once, in a fixed order, and throws on the first one it cannot find, so a returned
 * binding never holds a null view.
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

public final class ViewVerticalArticleSmallCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Private, so bind is the only way to get an instance, and each field is set once here and never
   * reassigned.
   */
  private ViewVerticalArticleSmallCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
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
  public static ViewVerticalArticleSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalArticleSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params for
    // the root, and attaching is done by hand below, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.view_vertical_article_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalArticleSmallCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // The lookup order decides which id is reported. If the cover image and the date text are both
    // absent, the block is left with id still at block_item_cover_imageview, so that one is named.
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

      // The root is cast without a check, so a layout whose top view is not a CardView ends in a
      // ClassCastException rather than the missing-view error.
      return new ViewVerticalArticleSmallCardBinding((CardView) rootView,
          blockItemClickableLayout, blockItemCoverImageview, blockItemDateTextview,
          blockItemTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
