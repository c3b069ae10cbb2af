/*
 * Holds direct references to the views of the diffusion carrousel card so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up fifteen child views by id in a fixed order, casts the root to CardView and hands
 * everything to the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so every public field of a returned binding
 * is non-null. All fields are final and set once.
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

public final class ViewDiffusionCarrouselCardBinding implements ViewBinding {
  /**
   * The card itself, kept private and exposed through getRoot, whose CardView return type narrows
   * the View declared by ViewBinding.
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
   * Typed as the app's custom progress button, so the layout must declare this id with that class
   * or bind fails on the assignment.
   */
  @NonNull
  public final DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton;

  @NonNull
  public final LinearLayout viewDynamicBlockPlayStopContent;

  @NonNull
  public final AppCompatImageView viewDynamicBlockRedirectRfButton;

  @NonNull
  public final AppCompatTextView viewDynamicBlockStatusTextview;

  @NonNull
  public final AppCompatTextView viewDynamicBlockTitleTextview;

  /**
   * Private so instances only come from bind, which has already rejected every null argument
   * before calling it.
   */
  private ViewDiffusionCarrouselCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout blockItemClickableLayout,
      @NonNull ImageView blockItemCoverImageview, @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull RelativeLayout playStopLayout,
      @NonNull FrameLayout viewBlockItemCoverBackgroundView,
      @NonNull AppCompatTextView viewDynamicBlockAuthorsTextview,
      @NonNull LinearLayout viewDynamicBlockContent,
      @NonNull ImageView viewDynamicBlockCoverShowImageview,
      @NonNull AppCompatTextView viewDynamicBlockDuration,
      @NonNull DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton,
      @NonNull LinearLayout viewDynamicBlockPlayStopContent,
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

  /**
   * With no parent the root receives no parent-derived layout params and is attached nowhere; the
   * caller adds it wherever it is needed.
   */
  @NonNull
  public static ViewDiffusionCarrouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiffusionCarrouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent while leaving any attachment to the explicit step below.
    View root = inflater.inflate(R.layout.view_diffusion_carrousel_card, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root with these ids, such as a view from an include or a
   * recycled item, not only on roots produced by inflate.
   */
  @NonNull
  public static ViewDiffusionCarrouselCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all fifteen views were found.
    missingId: {
      id = R.id.block_item_clickable_layout;
      // findChildViewById is generic, so the result is cast to the declared type; a view of
      // another class under this id throws ClassCastException here rather than at the null check.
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
      LinearLayout viewDynamicBlockPlayStopContent = ViewBindings.findChildViewById(rootView, id);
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

      // The root must itself be a CardView; any other root type throws ClassCastException even
      // though every child was found.
      return new ViewDiffusionCarrouselCardBinding((CardView) rootView, blockItemClickableLayout,
          blockItemCoverImageview, blockItemDateTextview, blockItemTitleTextview, playStopLayout,
          viewBlockItemCoverBackgroundView, viewDynamicBlockAuthorsTextview, viewDynamicBlockContent,
          viewDynamicBlockCoverShowImageview, viewDynamicBlockDuration, viewDynamicBlockPlayStopButton,
          viewDynamicBlockPlayStopContent, viewDynamicBlockRedirectRfButton, viewDynamicBlockStatusTextview,
          viewDynamicBlockTitleTextview);
    }
    // id names the first failed lookup: if the first four views resolve and play_stop_layout does
    // not, id still equals R.id.play_stop_layout and getResourceName yields its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
