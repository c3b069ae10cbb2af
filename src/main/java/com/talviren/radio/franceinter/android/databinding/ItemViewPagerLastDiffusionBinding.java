/*
 * Holds typed references to the twelve required views of the item_view_pager_last_diffusion
 * layout, rooted at a CardView. It follows the same path as ItemViewPagerDiffusionBinding: inflate
 * without attaching, optionally add the root to the parent, then bind. bind resolves each child by
 * id and throws on the first one missing. The child set matches that class, except that the ids
 * carry the last_diffusion_ prefix and one extra text view, lastDiffusionShowTitle, is required.
 * Instances exist only after every lookup has succeeded, so all public fields are non-null and
 * fixed for the binding's life.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ItemViewPagerLastDiffusionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView, so callers can use card APIs without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same id as the play/stop button in ItemViewPagerDiffusionBinding, while every other child here
   * uses the last_diffusion_ prefix.
   */
  @NonNull
  public final DynamicProgressCircleButtonView cardActualityDiffusionPlayStopButton;

  @NonNull
  public final TopCropImageView lastDiffusionAnimatorPlaceholder;

  @NonNull
  public final CircularProgressIndicator lastDiffusionCardProgress;

  @NonNull
  public final RelativeLayout lastDiffusionContent;

  @NonNull
  public final ImageView lastDiffusionCover;

  @NonNull
  public final AppCompatTextView lastDiffusionDate;

  @NonNull
  public final AppCompatTextView lastDiffusionDuration;

  @NonNull
  public final ImageView lastDiffusionPlaceholder;

  @NonNull
  public final FrameLayout lastDiffusionPlayStopLayout;

  @NonNull
  public final AppCompatImageView lastDiffusionRedirectRfButton;

  /**
   * The one field with no counterpart in ItemViewPagerDiffusionBinding; bind checks it just before
   * lastDiffusionTitle.
   */
  @NonNull
  public final AppCompatTextView lastDiffusionShowTitle;

  @NonNull
  public final AppCompatTextView lastDiffusionTitle;

  /**
   * Called only from bind, once all twelve lookups have returned non-null views, so the stored
   * fields can be trusted to be present without further checks.
   */
  private ItemViewPagerLastDiffusionBinding(@NonNull CardView rootView,
      @NonNull DynamicProgressCircleButtonView cardActualityDiffusionPlayStopButton,
      @NonNull TopCropImageView lastDiffusionAnimatorPlaceholder,
      @NonNull CircularProgressIndicator lastDiffusionCardProgress,
      @NonNull RelativeLayout lastDiffusionContent, @NonNull ImageView lastDiffusionCover,
      @NonNull AppCompatTextView lastDiffusionDate,
      @NonNull AppCompatTextView lastDiffusionDuration, @NonNull ImageView lastDiffusionPlaceholder,
      @NonNull FrameLayout lastDiffusionPlayStopLayout,
      @NonNull AppCompatImageView lastDiffusionRedirectRfButton,
      @NonNull AppCompatTextView lastDiffusionShowTitle,
      @NonNull AppCompatTextView lastDiffusionTitle) {
    this.rootView = rootView;
    this.cardActualityDiffusionPlayStopButton = cardActualityDiffusionPlayStopButton;
    this.lastDiffusionAnimatorPlaceholder = lastDiffusionAnimatorPlaceholder;
    this.lastDiffusionCardProgress = lastDiffusionCardProgress;
    this.lastDiffusionContent = lastDiffusionContent;
    this.lastDiffusionCover = lastDiffusionCover;
    this.lastDiffusionDate = lastDiffusionDate;
    this.lastDiffusionDuration = lastDiffusionDuration;
    this.lastDiffusionPlaceholder = lastDiffusionPlaceholder;
    this.lastDiffusionPlayStopLayout = lastDiffusionPlayStopLayout;
    this.lastDiffusionRedirectRfButton = lastDiffusionRedirectRfButton;
    this.lastDiffusionShowTitle = lastDiffusionShowTitle;
    this.lastDiffusionTitle = lastDiffusionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no layout params
   * from a container.
   */
  @NonNull
  public static ItemViewPagerLastDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerLastDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is wanted, because with true it would return the
    // parent, not this layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_view_pager_last_diffusion, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all twelve ids resolve to views of the declared classes; otherwise it
   * throws, and later lookups are skipped.
   */
  @NonNull
  public static ItemViewPagerLastDiffusionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure, id holds the missing one.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it names the view that
    // was not found.
    missingId: {
      id = R.id.card_actuality_diffusion_play_stop_button;
      // The assignment casts to the declared type, so a view of the wrong class under this id
      // throws ClassCastException rather than reaching the missing-view message.
      DynamicProgressCircleButtonView cardActualityDiffusionPlayStopButton = ViewBindings.findChildViewById(rootView, id);
      if (cardActualityDiffusionPlayStopButton == null) {
        break missingId;
      }

      id = R.id.last_diffusion_animator_placeholder;
      TopCropImageView lastDiffusionAnimatorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionAnimatorPlaceholder == null) {
        break missingId;
      }

      id = R.id.last_diffusion_card_progress;
      CircularProgressIndicator lastDiffusionCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionCardProgress == null) {
        break missingId;
      }

      id = R.id.last_diffusion_content;
      RelativeLayout lastDiffusionContent = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionContent == null) {
        break missingId;
      }

      id = R.id.last_diffusion_cover;
      ImageView lastDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionCover == null) {
        break missingId;
      }

      id = R.id.last_diffusion_date;
      AppCompatTextView lastDiffusionDate = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionDate == null) {
        break missingId;
      }

      id = R.id.last_diffusion_duration;
      AppCompatTextView lastDiffusionDuration = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionDuration == null) {
        break missingId;
      }

      id = R.id.last_diffusion_placeholder;
      ImageView lastDiffusionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionPlaceholder == null) {
        break missingId;
      }

      id = R.id.last_diffusion_play_stop_layout;
      FrameLayout lastDiffusionPlayStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionPlayStopLayout == null) {
        break missingId;
      }

      id = R.id.last_diffusion_redirect_rf_button;
      AppCompatImageView lastDiffusionRedirectRfButton = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionRedirectRfButton == null) {
        break missingId;
      }

      // If the layout lacked this view, the eleven earlier lookups would all have run first, the
      // message would name last_diffusion_show_title, and lastDiffusionTitle would never be looked
      // up.
      id = R.id.last_diffusion_show_title;
      AppCompatTextView lastDiffusionShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionShowTitle == null) {
        break missingId;
      }

      id = R.id.last_diffusion_title;
      AppCompatTextView lastDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastDiffusionTitle == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a root of another class fails with
      // ClassCastException after every child lookup has passed.
      return new ItemViewPagerLastDiffusionBinding((CardView) rootView,
          cardActualityDiffusionPlayStopButton, lastDiffusionAnimatorPlaceholder,
          lastDiffusionCardProgress, lastDiffusionContent, lastDiffusionCover, lastDiffusionDate,
          lastDiffusionDuration, lastDiffusionPlaceholder, lastDiffusionPlayStopLayout,
          lastDiffusionRedirectRfButton, lastDiffusionShowTitle, lastDiffusionTitle);
    }
    // Converts the failing int id to its resource name for the exception text; this is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
