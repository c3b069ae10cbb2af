/*
 * Binds a card layout rooted at a CardView that shows an item with cover image, title, date,
 * authors, duration, status and a play/stop control, exposing fifteen child views as public final
 * fields. The inflate methods load view_top_yesterday_big and hand its root to bind. bind looks up
 * each child by id in a fixed sequence, and a single absent view aborts the whole binding with an
 * exception naming that view's id. The binding holds only these references and never reassigns
 * them.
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

public final class ViewTopYesterdayBigBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView so getRoot can return the concrete root without a cast at
   * each caller.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  /**
   * Public and final, so callers read views straight from the binding and cannot replace them
   * after bind.
   */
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
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewTopYesterdayBigBinding(@NonNull CardView rootView,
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
    return rootView;
  }

  @NonNull
  public static ViewTopYesterdayBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_width and layout_height attributes are not turned
    // into layout params, so the caller sets params when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopYesterdayBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the card itself. bind needs that card, and with attachToRoot true the parent would
    // be returned instead.
    View root = inflater.inflate(R.layout.view_top_yesterday_big, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopYesterdayBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Every successful lookup falls through to the next, and break jumps past the return to the
    // throw. The order below therefore decides which id is reported when several are absent: with
    // both play_stop_layout and the duration text view missing, only play_stop_layout is named.
    missingId: {
      id = R.id.block_item_clickable_layout;
      // findChildViewById searches the views beneath rootView, not rootView itself, so none of
      // these ids can match the card root.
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

      // The cover background FrameLayout, this content LinearLayout and the play/stop FrameLayout
      // are the three views this binding requires beyond ViewTopYesterdaySmallBinding.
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
      // Assigning the generic result to this declared type casts it, so a view of another class at
      // this id throws ClassCastException instead of taking the missing-id path.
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

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // CardView.
      return new ViewTopYesterdayBigBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemDateTextview, blockItemTitleTextview, playStopLayout,
          viewBlockItemCoverBackgroundView, viewDynamicBlockAuthorsTextview,
          viewDynamicBlockContent, viewDynamicBlockCoverShowImageview, viewDynamicBlockDuration,
          viewDynamicBlockPlayStopButton, viewDynamicBlockPlayStopContent,
          viewDynamicBlockRedirectRfButton, viewDynamicBlockStatusTextview,
          viewDynamicBlockTitleTextview);
    }
    // getResourceName gives the package:id/entry form of the id left by the last lookup, e.g. the
    // status text view's id if that was the first absent one. The result is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
