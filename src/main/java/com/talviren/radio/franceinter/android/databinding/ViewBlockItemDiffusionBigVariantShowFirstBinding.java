/*
 * Holds typed references to the views of one inflated big show-first block item layout, so callers
 * reach each child without repeated lookups. Both inflate overloads inflate the layout resource
 * and pass the resulting root to bind. Bind is the single place that resolves children and builds
 * an instance; the private constructor only stores what bind found. A binding either has every
 * field non-null, or bind throws naming the first missing id, and the final fields keep it tied to
 * the one view tree it was built from.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewBlockItemDiffusionBigVariantShowFirstBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot hands it out, and bind stores it only after every
   * required child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * anything set on it applies to the whole item.
   */
  @NonNull
  public final RelativeLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout playStopLayout;

  @NonNull
  public final CardView viewBlockItemCoverBackgroundView;

  @NonNull
  public final AppCompatTextView viewDynamicBlockAuthorsTextview;

  @NonNull
  public final ImageView viewDynamicBlockCoverShowImageview;

  @NonNull
  public final AppCompatTextView viewDynamicBlockDuration;

  @NonNull
  public final DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton;

  @NonNull
  public final AppCompatImageView viewDynamicBlockRedirectRfButton;

  @NonNull
  public final AppCompatTextView viewDynamicBlockTitleTextview;

  /**
   * Private so that instances come only from bind, whose checks guarantee each argument is
   * non-null.
   */
  private ViewBlockItemDiffusionBigVariantShowFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout playStopLayout, @NonNull CardView viewBlockItemCoverBackgroundView,
      @NonNull AppCompatTextView viewDynamicBlockAuthorsTextview,
      @NonNull ImageView viewDynamicBlockCoverShowImageview,
      @NonNull AppCompatTextView viewDynamicBlockDuration,
      @NonNull DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton,
      @NonNull AppCompatImageView viewDynamicBlockRedirectRfButton,
      @NonNull AppCompatTextView viewDynamicBlockTitleTextview) {
    this.rootView = rootView;
    this.blockItemClickableLayout = blockItemClickableLayout;
    this.blockItemCoverImageview = blockItemCoverImageview;
    this.blockItemDateTextview = blockItemDateTextview;
    this.blockItemTitleTextview = blockItemTitleTextview;
    this.buttonContainer = buttonContainer;
    this.playStopLayout = playStopLayout;
    this.viewBlockItemCoverBackgroundView = viewBlockItemCoverBackgroundView;
    this.viewDynamicBlockAuthorsTextview = viewDynamicBlockAuthorsTextview;
    this.viewDynamicBlockCoverShowImageview = viewDynamicBlockCoverShowImageview;
    this.viewDynamicBlockDuration = viewDynamicBlockDuration;
    this.viewDynamicBlockPlayStopButton = viewDynamicBlockPlayStopButton;
    this.viewDynamicBlockRedirectRfButton = viewDynamicBlockRedirectRfButton;
    this.viewDynamicBlockTitleTextview = viewDynamicBlockTitleTextview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container supplies layout parameters and the root is left unattached
   * for the caller to add.
   */
  @NonNull
  public static ViewBlockItemDiffusionBigVariantShowFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockItemDiffusionBigVariantShowFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attach to the step below.
    View root = inflater.inflate(R.layout.view_block_item_diffusion_big_variant_show_first, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewBlockItemDiffusionBigVariantShowFirstBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      // The root view itself is the clickable layout.
      RelativeLayout blockItemClickableLayout = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so only the earliest absent
      // view is reported; with button_container missing, three views resolve, id stays
      // R.id.button_container and the later lookups never run.
      id = R.id.block_item_cover_imageview;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id; a view with the id but another class fails with ClassCastException
      // at this assignment instead.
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

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.play_stop_layout;
      LinearLayout playStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (playStopLayout == null) {
        break missingId;
      }

      id = R.id.view_block_item_cover_background_view;
      CardView viewBlockItemCoverBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockItemCoverBackgroundView == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_authors_textview;
      AppCompatTextView viewDynamicBlockAuthorsTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockAuthorsTextview == null) {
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

      id = R.id.view_dynamic_block_redirect_rf_button;
      AppCompatImageView viewDynamicBlockRedirectRfButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockRedirectRfButton == null) {
        break missingId;
      }

      id = R.id.view_dynamic_block_title_textview;
      AppCompatTextView viewDynamicBlockTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockTitleTextview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ViewBlockItemDiffusionBigVariantShowFirstBinding((RelativeLayout) rootView,
          blockItemClickableLayout, blockItemCoverImageview, blockItemDateTextview,
          blockItemTitleTextview, buttonContainer, playStopLayout, viewBlockItemCoverBackgroundView,
          viewDynamicBlockAuthorsTextview, viewDynamicBlockCoverShowImageview,
          viewDynamicBlockDuration, viewDynamicBlockPlayStopButton, viewDynamicBlockRedirectRfButton,
          viewDynamicBlockTitleTextview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
