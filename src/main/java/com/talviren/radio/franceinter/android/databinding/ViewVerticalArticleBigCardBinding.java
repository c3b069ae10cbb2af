/*
 * Binds an article card rooted at a CardView with a clickable RelativeLayout, a cover image, and
 * date and title text views. inflate loads view_vertical_article_big_card and passes its root to
 * bind. bind looks up the four children in order and either returns a binding holding them or
 * throws, naming the first one absent.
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

public final class ViewVerticalArticleBigCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  private ViewVerticalArticleBigCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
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
  public static ViewVerticalArticleBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalArticleBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the returned view for bind, while
    // parent, if present, still shapes its layout params. Attaching to a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.view_vertical_article_big_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalArticleBigCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each check either continues or breaks out with id naming the view just sought: if only the
    // date text view is absent, id ends as R.id.block_item_date_textview.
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

      // Only reached when all four lookups succeed; a root other than CardView throws
      // ClassCastException.
      return new ViewVerticalArticleBigCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemDateTextview, blockItemTitleTextview);
    }
    // getResourceName expands the int id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
