/*
 * Holds typed references to the views of the item_view_pager_diffusion layout, whose root is a
 * CardView. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up the eleven
 * required children one after another and builds an instance only when every one of them is found.
 * As a result, each public field is non-null once an object exists. The fields are final and set
 * only in the private constructor, so a binding stays tied to the view tree it was bound to.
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

public final class ItemViewPagerDiffusionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This play/stop control keeps the card_actuality_ id prefix here;
   * ItemViewPagerLastDiffusionBinding looks up the same id for its own play/stop button.
   */
  @NonNull
  public final DynamicProgressCircleButtonView cardActualityDiffusionPlayStopButton;

  @NonNull
  public final TopCropImageView otherDiffusionAnimatorPlaceholder;

  @NonNull
  public final CircularProgressIndicator otherDiffusionCardProgress;

  @NonNull
  public final RelativeLayout otherDiffusionContent;

  @NonNull
  public final ImageView otherDiffusionCover;

  @NonNull
  public final AppCompatTextView otherDiffusionDate;

  @NonNull
  public final AppCompatTextView otherDiffusionDuration;

  @NonNull
  public final ImageView otherDiffusionPlaceholder;

  @NonNull
  public final FrameLayout otherDiffusionPlayStopLayout;

  @NonNull
  public final AppCompatImageView otherDiffusionRedirectRfButton;

  @NonNull
  public final AppCompatTextView otherDiffusionTitle;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor itself checks nothing.
   */
  private ItemViewPagerDiffusionBinding(@NonNull CardView rootView,
      @NonNull DynamicProgressCircleButtonView cardActualityDiffusionPlayStopButton,
      @NonNull TopCropImageView otherDiffusionAnimatorPlaceholder,
      @NonNull CircularProgressIndicator otherDiffusionCardProgress,
      @NonNull RelativeLayout otherDiffusionContent, @NonNull ImageView otherDiffusionCover,
      @NonNull AppCompatTextView otherDiffusionDate,
      @NonNull AppCompatTextView otherDiffusionDuration, @NonNull ImageView otherDiffusionPlaceholder,
      @NonNull FrameLayout otherDiffusionPlayStopLayout,
      @NonNull AppCompatImageView otherDiffusionRedirectRfButton,
      @NonNull AppCompatTextView otherDiffusionTitle) {
    this.rootView = rootView;
    this.cardActualityDiffusionPlayStopButton = cardActualityDiffusionPlayStopButton;
    this.otherDiffusionAnimatorPlaceholder = otherDiffusionAnimatorPlaceholder;
    this.otherDiffusionCardProgress = otherDiffusionCardProgress;
    this.otherDiffusionContent = otherDiffusionContent;
    this.otherDiffusionCover = otherDiffusionCover;
    this.otherDiffusionDate = otherDiffusionDate;
    this.otherDiffusionDuration = otherDiffusionDuration;
    this.otherDiffusionPlaceholder = otherDiffusionPlaceholder;
    this.otherDiffusionPlayStopLayout = otherDiffusionPlayStopLayout;
    this.otherDiffusionRedirectRfButton = otherDiffusionRedirectRfButton;
    this.otherDiffusionTitle = otherDiffusionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the
   * three-argument overload does the work with a null parent and false.
   */
  @NonNull
  public static ItemViewPagerDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, because with true it would return the parent rather than
    // the inflated root, and bind needs the root itself. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_view_pager_diffusion, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws. It never returns null, and the first missing
   * child stops the search, so later ids are not checked.
   */
  @NonNull
  public static ItemViewPagerDiffusionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure, id holds the missing one.
    int id;
    // A break out of this labelled block skips the return and lands on the error path, with id
    // still holding the view that was just searched for.
    missingId: {
      id = R.id.card_actuality_diffusion_play_stop_button;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException here instead of taking the break.
      DynamicProgressCircleButtonView cardActualityDiffusionPlayStopButton = ViewBindings.findChildViewById(rootView, id);
      if (cardActualityDiffusionPlayStopButton == null) {
        break missingId;
      }

      id = R.id.other_diffusion_animator_placeholder;
      TopCropImageView otherDiffusionAnimatorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionAnimatorPlaceholder == null) {
        break missingId;
      }

      id = R.id.other_diffusion_card_progress;
      CircularProgressIndicator otherDiffusionCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionCardProgress == null) {
        break missingId;
      }

      id = R.id.other_diffusion_content;
      RelativeLayout otherDiffusionContent = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionContent == null) {
        break missingId;
      }

      // For example, if the cover is absent while the four earlier views exist, id equals
      // R.id.other_diffusion_cover when the break runs, and that is the id named in the message.
      id = R.id.other_diffusion_cover;
      ImageView otherDiffusionCover = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionCover == null) {
        break missingId;
      }

      id = R.id.other_diffusion_date;
      AppCompatTextView otherDiffusionDate = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionDate == null) {
        break missingId;
      }

      id = R.id.other_diffusion_duration;
      AppCompatTextView otherDiffusionDuration = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionDuration == null) {
        break missingId;
      }

      id = R.id.other_diffusion_placeholder;
      ImageView otherDiffusionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionPlaceholder == null) {
        break missingId;
      }

      id = R.id.other_diffusion_play_stop_layout;
      FrameLayout otherDiffusionPlayStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionPlayStopLayout == null) {
        break missingId;
      }

      id = R.id.other_diffusion_redirect_rf_button;
      AppCompatImageView otherDiffusionRedirectRfButton = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionRedirectRfButton == null) {
        break missingId;
      }

      id = R.id.other_diffusion_title;
      AppCompatTextView otherDiffusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherDiffusionTitle == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so binding a root of another class throws
      // ClassCastException even when all eleven children are present.
      return new ItemViewPagerDiffusionBinding((CardView) rootView,
          cardActualityDiffusionPlayStopButton, otherDiffusionAnimatorPlaceholder,
          otherDiffusionCardProgress, otherDiffusionContent, otherDiffusionCover, otherDiffusionDate,
          otherDiffusionDuration, otherDiffusionPlaceholder, otherDiffusionPlayStopLayout,
          otherDiffusionRedirectRfButton, otherDiffusionTitle);
    }
    // getResourceName turns the int id back into its full package:type/entry name so the message
    // is readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
