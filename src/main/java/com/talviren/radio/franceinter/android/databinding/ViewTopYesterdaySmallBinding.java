/*
 * Binds a card layout rooted at a CardView that shows an item's cover, title, date, authors,
 * duration, status and a play/stop control, with twelve child views as public final fields. It
 * uses the same child ids as ViewTopYesterdayBigBinding except the cover background, content and
 * play/stop container views, and types its show cover as TopCropImageView. inflate loads
 * view_top_yesterday_small and hands its root to bind, which either returns a complete binding or
 * throws naming the first id it could not find.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ViewTopYesterdaySmallBinding implements ViewBinding {
  /**
   * Private; callers reach the card through getRoot, which returns it already typed as CardView.
   */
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

  @NonNull
  public final RelativeLayout playStopLayout;

  @NonNull
  public final AppCompatTextView viewDynamicBlockAuthorsTextview;

  /**
   * Declared as TopCropImageView, so the view at view_dynamic_block_cover_show_imageview in this
   * layout must be of that class for bind to succeed.
   */
  @NonNull
  public final TopCropImageView viewDynamicBlockCoverShowImageview;

  @NonNull
  public final AppCompatTextView viewDynamicBlockDuration;

  @NonNull
  public final DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton;

  @NonNull
  public final AppCompatImageView viewDynamicBlockRedirectRfButton;

  @NonNull
  public final AppCompatTextView viewDynamicBlockStatusTextview;

  @NonNull
  public final AppCompatTextView viewDynamicBlockTitleTextview;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private ViewTopYesterdaySmallBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull RelativeLayout playStopLayout,
      @NonNull AppCompatTextView viewDynamicBlockAuthorsTextview,
      @NonNull TopCropImageView viewDynamicBlockCoverShowImageview,
      @NonNull AppCompatTextView viewDynamicBlockDuration,
      @NonNull DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton,
      @NonNull AppCompatImageView viewDynamicBlockRedirectRfButton,
      @NonNull AppCompatTextView viewDynamicBlockStatusTextview,
      @NonNull AppCompatTextView viewDynamicBlockTitleTextview) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemDateTextview = blockItemDateTextview;
    this.blockItemTitleTextview = blockItemTitleTextview;
    this.playStopLayout = playStopLayout;
    this.viewDynamicBlockAuthorsTextview = viewDynamicBlockAuthorsTextview;
    this.viewDynamicBlockCoverShowImageview = viewDynamicBlockCoverShowImageview;
    this.viewDynamicBlockDuration = viewDynamicBlockDuration;
    this.viewDynamicBlockPlayStopButton = viewDynamicBlockPlayStopButton;
    this.viewDynamicBlockRedirectRfButton = viewDynamicBlockRedirectRfButton;
    this.viewDynamicBlockStatusTextview = viewDynamicBlockStatusTextview;
    this.viewDynamicBlockTitleTextview = viewDynamicBlockTitleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopYesterdaySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches, leaving placement and
    // layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopYesterdaySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the card itself, which bind needs. A
    // requested attachment is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_top_yesterday_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopYesterdaySmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break from any check skips the constructor call and leaves id set to that check's id for
    // the throw after the block. The first absent view in this order is the one reported.
    missingId: {
      id = R.id.block_item_clickable_layout;
      // Lookups start below rootView, so an id that matches only the card root counts as absent.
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

      id = R.id.play_stop_layout;
      RelativeLayout playStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (playStopLayout == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_authors_textview;
      AppCompatTextView viewDynamicBlockAuthorsTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockAuthorsTextview == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_cover_show_imageview;
      // The declared type casts the found view, so a plain ImageView at this id would throw
      // ClassCastException instead of taking the missing-id path.
      TopCropImageView viewDynamicBlockCoverShowImageview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockCoverShowImageview == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_duration;
      AppCompatTextView viewDynamicBlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockDuration == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_play_stop_button;
      DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockPlayStopButton == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_redirect_rf_button;
      AppCompatImageView viewDynamicBlockRedirectRfButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockRedirectRfButton == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_status_textview;
      AppCompatTextView viewDynamicBlockStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockStatusTextview == null) {
        break missingId;
      }

      // The title text view is checked last, so it is reported only when every other view exists.
      id = R.id.view_dynamic_block_title_textview;
      AppCompatTextView viewDynamicBlockTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockTitleTextview == null) {
        break missingId;
      }

      // All twelve views were found; the root must also be a CardView or this cast throws.
      return new ViewTopYesterdaySmallBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemDateTextview, blockItemTitleTextview, playStopLayout,
          viewDynamicBlockAuthorsTextview, viewDynamicBlockCoverShowImageview,
          viewDynamicBlockDuration, viewDynamicBlockPlayStopButton,
          viewDynamicBlockRedirectRfButton, viewDynamicBlockStatusTextview,
          viewDynamicBlockTitleTextview);
    }
    // For example, if view_dynamic_block_redirect_rf_button is absent while every earlier view
    // exists, id holds that id and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
