/*
 * Gives typed access to the views of one inflated small show-first block item layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root to bind; both paths end in bind, which resolves ten descendants by id in a
 * fixed order. Bind returns a fully populated binding or throws on the first id it cannot find.
 * The instance only stores those references and exposes the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ViewBlockItemDiffusionSmallVariantShowFirstBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and also exposed as blockItemClickableLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a separate child, so a listener set here covers the entire item.
   */
  @NonNull
  public final LinearLayout blockItemClickableLayout;

  @NonNull
  public final ImageView blockItemCoverImageview;

  @NonNull
  public final AppCompatTextView blockItemDateTextview;

  @NonNull
  public final AppCompatTextView blockItemTitleTextview;

  /**
   * Typed as RelativeLayout here; bind assigns the found view to this type, so the layout must use
   * that class under play_stop_layout.
   */
  @NonNull
  public final RelativeLayout playStopLayout;

  @NonNull
  public final AppCompatTextView viewDynamicBlockAuthorsTextview;

  /**
   * Declared as TopCropImageView, so the element with this id must be that class or a subclass for
   * bind to succeed.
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
  public final AppCompatTextView viewDynamicBlockTitleTextview;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ViewBlockItemDiffusionSmallVariantShowFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockItemClickableLayout, @NonNull ImageView blockItemCoverImageview,
      @NonNull AppCompatTextView blockItemDateTextview,
      @NonNull AppCompatTextView blockItemTitleTextview, @NonNull RelativeLayout playStopLayout,
      @NonNull AppCompatTextView viewDynamicBlockAuthorsTextview,
      @NonNull TopCropImageView viewDynamicBlockCoverShowImageview,
      @NonNull AppCompatTextView viewDynamicBlockDuration,
      @NonNull DynamicProgressCircleButtonView viewDynamicBlockPlayStopButton,
      @NonNull AppCompatImageView viewDynamicBlockRedirectRfButton,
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
    this.viewDynamicBlockTitleTextview = viewDynamicBlockTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockItemDiffusionSmallVariantShowFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to derive layout params from, and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockItemDiffusionSmallVariantShowFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, happens by hand right after.
    View root = inflater.inflate(R.layout.view_block_item_diffusion_small_variant_show_first, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockItemDiffusionSmallVariantShowFirstBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error path can name the missing view.
    int id;
    // A null result breaks to the end of this block, where the throw follows; success exits only
    // through the return.
    missingId: {
      // The root view itself is the clickable layout.
      LinearLayout blockItemClickableLayout = (LinearLayout) rootView;

      // Order matters for reporting: if both the date and the duration views are absent, only
      // block_item_date_textview is named, because the search stops at the second lookup.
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

      id = R.id.view_dynamic_block_title_textview;
      AppCompatTextView viewDynamicBlockTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicBlockTitleTextview == null) {
        break missingId;
      }

      // All ten lookups returned non-null by this point, so the constructor receives no nulls.
      return new ViewBlockItemDiffusionSmallVariantShowFirstBinding((LinearLayout) rootView,
          blockItemClickableLayout, blockItemCoverImageview, blockItemDateTextview,
          blockItemTitleTextview, playStopLayout, viewDynamicBlockAuthorsTextview,
          viewDynamicBlockCoverShowImageview, viewDynamicBlockDuration,
          viewDynamicBlockPlayStopButton, viewDynamicBlockRedirectRfButton,
          viewDynamicBlockTitleTextview);
    }
    // Converts the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
