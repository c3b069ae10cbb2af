/*
 * Binds the vertical event diffusion big card layout to typed references for its fifteen child
 * views, with a CardView as the root. Both inflate methods inflate that layout without attaching
 * it and then hand the result to bind. Callers can also pass a view they inflated themselves
 * straight to bind. bind looks up every required id under the root in a fixed order. It either
 * builds a holder whose fields are all final or throws, naming the first id it could not find, so
 * one binding always hands out the same view objects.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ViewVerticalEventDiffusionBigCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as CardView rather than
   * as a plain View.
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
  public final FrameLayout viewBlockItemCoverBackgroundView;

  @NonNull
  public final AppCompatTextView viewDynamicBlockAuthorsTextview;

  @NonNull
  public final LinearLayout viewDynamicBlockContent;

  @NonNull
  public final ImageView viewDynamicBlockCoverShowImageview;

  @NonNull
  public final AppCompatTextView viewDynamicBlockDuration;

  /**
   * Typed as the app's own view class, so the layout must place that class under this id or bind
   * fails when it assigns the lookup result.
   */
  @NonNull
  public final DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton;

  @NonNull
  public final FrameLayout viewDynamicBlockPlayStopContent;

  @NonNull
  public final AppCompatImageView viewDynamicBlockRedirectRfButton;

  @NonNull
  public final AppCompatTextView viewDynamicBlockStatusTextview;

  @NonNull
  public final AppCompatTextView viewDynamicBlockTitleTextview;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor just stores them.
   */
  private ViewVerticalEventDiffusionBigCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull RelativeLayout playStopLayout,
      @NonNull FrameLayout viewBlockItemCoverBackgroundView,
      @NonNull AppCompatTextView viewDynamicBlockAuthorsTextview,
      @NonNull LinearLayout viewDynamicBlockContent,
      @NonNull ImageView viewDynamicBlockCoverShowImageview,
      @NonNull AppCompatTextView viewDynamicBlockDuration,
      @NonNull DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton,
      @NonNull FrameLayout viewDynamicBlockPlayStopContent,
      @NonNull AppCompatImageView viewDynamicBlockRedirectRfButton,
      @NonNull AppCompatTextView viewDynamicBlockStatusTextview,
      @NonNull AppCompatTextView viewDynamicBlockTitleTextview) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemDateTextview = blockItemDateTextview;
    this.blockItemTitleTextview = blockItemTitleTextview;
    this.playStopLayout = playStopLayout;
    this.viewBlockItemCoverBackgroundView = viewBlockItemCoverBackgroundView;
    this.viewDynamicBlockAuthorsTextview = viewDynamicBlockAuthorsTextview;
    this.viewDynamicBlockContent = viewDynamicBlockContent;
    this.viewDynamicBlockCoverShowImageview = viewDynamicBlockCoverShowImageview;
    this.viewDynamicBlockDuration = viewDynamicBlockDuration;
    this.viewDynamicBlockPlayStopButton = viewDynamicBlockPlayStopButton;
    this.viewDynamicBlockPlayStopContent = viewDynamicBlockPlayStopContent;
    this.viewDynamicBlockRedirectRfButton = viewDynamicBlockRedirectRfButton;
    this.viewDynamicBlockStatusTextview = viewDynamicBlockStatusTextview;
    this.viewDynamicBlockTitleTextview = viewDynamicBlockTitleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that bind received, already cast to CardView there.
    return rootView;
  }

  @NonNull
  public static ViewVerticalEventDiffusionBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the card from a
    // container, and the card is not added anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalEventDiffusionBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the card. Attachment
    // stays false here and is done by hand below, because inflating with attachment on would
    // return the parent instead of the card, and bind needs the card itself.
    View root = inflater.inflate(R.layout.view_vertical_event_diffusion_big_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is used here with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order, so when several views are missing only the first one is
   * reported. For example, if both the date and title text views are absent, the date check at the
   * third step fails first and the exception names the date id. The title check never runs.
   */
  @NonNull
  public static ViewVerticalEventDiffusionBigCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.block_item_clickable_layout;
      // The generic lookup result is cast to the declared local type on assignment, so a view of
      // another class under this id throws ClassCastException here rather than reporting a missing
      // view.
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

      id = R.id.view_block_item_cover_background_view;
      FrameLayout viewBlockItemCoverBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockItemCoverBackgroundView == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_authors_textview;
      AppCompatTextView viewDynamicBlockAuthorsTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockAuthorsTextview == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_content;
      LinearLayout viewDynamicBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockContent == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_cover_show_imageview;
      ImageView viewDynamicBlockCoverShowImageview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_dynamic_block_play_stop_content;
      FrameLayout viewDynamicBlockPlayStopContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockPlayStopContent == null) {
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

      id = R.id.view_dynamic_block_title_textview;
      AppCompatTextView viewDynamicBlockTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockTitleTextview == null) {
        break missingId;
      }

      // The root is cast to CardView only after all fifteen lookups succeed. A root of another
      // type therefore passes every lookup and then fails here with ClassCastException, not with
      // the missing-view exception.
      return new ViewVerticalEventDiffusionBigCardBinding((CardView) rootView,
          blockItemClickableLayout, blockItemCoverImageview, blockItemDateTextview,
          blockItemTitleTextview, playStopLayout, viewBlockItemCoverBackgroundView,
          viewDynamicBlockAuthorsTextview, viewDynamicBlockContent, viewDynamicBlockCoverShowImageview,
          viewDynamicBlockDuration, viewDynamicBlockPlayStopButton, viewDynamicBlockPlayStopContent,
          viewDynamicBlockRedirectRfButton, viewDynamicBlockStatusTextview,
          viewDynamicBlockTitleTextview);
    }
    // This point is reached only through a break, so id still holds the resource id of the lookup
    // that failed. getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so code that wants to
    // handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
