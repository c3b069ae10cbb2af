/*
 * Binds the item_view_step layout, whose root is a RelativeLayout, to eighteen typed final child
 * fields. The inflate overloads inflate the layout unattached, add it to the parent on request and
 * hand it to bind; bind also takes a view inflated elsewhere. bind looks up every child by id in a
 * fixed order, leaving at the first null with a NullPointerException that names the id. Unlike the
 * next-diffusion and next-interaction bindings, no field aliases the root. The root is also cast
 * only in the constructor call at the end, after all lookups have run.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.PlayerStatusTextView;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ItemViewStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat blockViewVocalCommuncation;

  @NonNull
  public final AppCompatButton blockViewVocalCommunicationButton;

  @NonNull
  public final ConstraintLayout cardViewToClickStep1;

  @NonNull
  public final FrameLayout expandedContent;

  @NonNull
  public final AppCompatButton hideChronicsButton;

  @NonNull
  public final AppCompatButton showChronicsButton;

  /**
   * Declared as plain View, so any view class under showChronicsSeparator is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View showChronicsSeparator;

  @NonNull
  public final AppCompatTextView stepAuthors;

  @NonNull
  public final LinearLayoutCompat stepContent;

  @NonNull
  public final TopCropImageView stepCover;

  @NonNull
  public final PlayerStatusTextView stepLiveTextview;

  @NonNull
  public final DynamicProgressCircleButtonView stepPlayButton;

  @NonNull
  public final AppCompatImageView stepRedirectRfButton;

  @NonNull
  public final AppCompatTextView stepSubtitle;

  @NonNull
  public final AppCompatTextView stepTitle;

  @NonNull
  public final AppCompatTextView textStartTimeStep;

  /**
   * A RelativeLayout found below the root by id, distinct from the root RelativeLayout itself.
   */
  @NonNull
  public final RelativeLayout timelineLayout;

  /**
   * Plain View like showChronicsSeparator, so its class in the layout is not constrained.
   */
  @NonNull
  public final View timelineLineTop;

  /**
   * Reached only from bind, after all eighteen lookups returned non-null views.
   */
  private ItemViewStepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat blockViewVocalCommuncation,
      @NonNull AppCompatButton blockViewVocalCommunicationButton,
      @NonNull ConstraintLayout cardViewToClickStep1, @NonNull FrameLayout expandedContent,
      @NonNull AppCompatButton hideChronicsButton, @NonNull AppCompatButton showChronicsButton,
      @NonNull View showChronicsSeparator, @NonNull AppCompatTextView stepAuthors,
      @NonNull LinearLayoutCompat stepContent, @NonNull TopCropImageView stepCover,
      @NonNull PlayerStatusTextView stepLiveTextview,
      @NonNull DynamicProgressCircleButtonView stepPlayButton,
      @NonNull AppCompatImageView stepRedirectRfButton, @NonNull AppCompatTextView stepSubtitle,
      @NonNull AppCompatTextView stepTitle, @NonNull AppCompatTextView textStartTimeStep,
      @NonNull RelativeLayout timelineLayout, @NonNull View timelineLineTop) {
    this.rootView = rootView;
    this.blockViewVocalCommuncation = blockViewVocalCommuncation;
    this.blockViewVocalCommunicationButton = blockViewVocalCommunicationButton;
    this.cardViewToClickStep1 = cardViewToClickStep1;
    this.expandedContent = expandedContent;
    this.hideChronicsButton = hideChronicsButton;
    this.showChronicsButton = showChronicsButton;
    this.showChronicsSeparator = showChronicsSeparator;
    this.stepAuthors = stepAuthors;
    this.stepContent = stepContent;
    this.stepCover = stepCover;
    this.stepLiveTextview = stepLiveTextview;
    this.stepPlayButton = stepPlayButton;
    this.stepRedirectRfButton = stepRedirectRfButton;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.textStartTimeStep = textStartTimeStep;
    this.timelineLayout = timelineLayout;
    this.timelineLineTop = timelineLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is unattached and its layout attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the RelativeLayout root, not the parent; the
    // parent, when given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.item_view_step, parent, false);
    // Needs a non-null parent; the root is added before bind, so a failing bind still leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No root cast here: lookups start at once. A root that is a ViewGroup but not a
      // RelativeLayout passes every check and fails only at the cast below. A root that is no
      // ViewGroup makes this first lookup return null, so the error names
      // block_view_vocal_communcation.
      id = R.id.block_view_vocal_communcation;
      // Searches the root's children one by one with findViewById; the first child subtree holding
      // the id wins, so with duplicate ids an earlier child's view is the one bound.
      LinearLayoutCompat blockViewVocalCommuncation = ViewBindings.findChildViewById(rootView, id);
      if (blockViewVocalCommuncation == null) {
        break missingId;
      }

      id = R.id.block_view_vocal_communication_button;
      AppCompatButton blockViewVocalCommunicationButton = ViewBindings.findChildViewById(rootView, id);
      if (blockViewVocalCommunicationButton == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case; the message below prints whichever name the
      // resource has, e.g. package:id/cardViewToClickStep1 if this one is missing.
      id = R.id.cardViewToClickStep1;
      ConstraintLayout cardViewToClickStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToClickStep1 == null) {
        break missingId;
      }

      id = R.id.expanded_content;
      FrameLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
      if (expandedContent == null) {
        break missingId;
      }

      id = R.id.hideChronicsButton;
      AppCompatButton hideChronicsButton = ViewBindings.findChildViewById(rootView, id);
      if (hideChronicsButton == null) {
        break missingId;
      }

      id = R.id.showChronicsButton;
      AppCompatButton showChronicsButton = ViewBindings.findChildViewById(rootView, id);
      if (showChronicsButton == null) {
        break missingId;
      }

      id = R.id.showChronicsSeparator;
      View showChronicsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (showChronicsSeparator == null) {
        break missingId;
      }

      id = R.id.step_authors;
      AppCompatTextView stepAuthors = ViewBindings.findChildViewById(rootView, id);
      if (stepAuthors == null) {
        break missingId;
      }

      id = R.id.step_content;
      LinearLayoutCompat stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_cover;
      TopCropImageView stepCover = ViewBindings.findChildViewById(rootView, id);
      if (stepCover == null) {
        break missingId;
      }

      id = R.id.step_live_textview;
      PlayerStatusTextView stepLiveTextview = ViewBindings.findChildViewById(rootView, id);
      if (stepLiveTextview == null) {
        break missingId;
      }

      id = R.id.step_play_button;
      DynamicProgressCircleButtonView stepPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (stepPlayButton == null) {
        break missingId;
      }

      id = R.id.step_redirect_rf_button;
      AppCompatImageView stepRedirectRfButton = ViewBindings.findChildViewById(rootView, id);
      if (stepRedirectRfButton == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      AppCompatTextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.text_start_time_step;
      AppCompatTextView textStartTimeStep = ViewBindings.findChildViewById(rootView, id);
      if (textStartTimeStep == null) {
        break missingId;
      }

      id = R.id.timeline_layout;
      RelativeLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      // Last lookup; if it fails, id holds R.id.timeline_line_top and all seventeen earlier views
      // were found.
      id = R.id.timeline_line_top;
      View timelineLineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineLineTop == null) {
        break missingId;
      }

      // The only cast of the root, done after every lookup succeeded; a root of another class
      // throws ClassCastException here.
      return new ItemViewStepBinding((RelativeLayout) rootView, blockViewVocalCommuncation,
          blockViewVocalCommunicationButton, cardViewToClickStep1, expandedContent,
          hideChronicsButton, showChronicsButton, showChronicsSeparator, stepAuthors, stepContent,
          stepCover, stepLiveTextview, stepPlayButton, stepRedirectRfButton, stepSubtitle,
          stepTitle, textStartTimeStep, timelineLayout, timelineLineTop);
    }
    // Reached only by a break; id holds the first missing view, which getResourceName turns into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so inflate and bind callers are not forced to catch it; e.g.
    // a layout lacking only step_title yields the message for that id after fourteen successful
    // lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
