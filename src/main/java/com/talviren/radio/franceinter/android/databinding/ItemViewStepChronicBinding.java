/*
 * Wraps one inflated item_view_step_chronic layout, holding typed references to its RelativeLayout
 * root and thirteen child views so callers read fields instead of repeating id lookups. Either
 * inflate method creates the view tree and hands it to bind. Bind looks up each child by id in a
 * fixed order and calls the private constructor only once all thirteen are found. A layout missing
 * any of those ids makes bind throw instead of returning a partial binding. The fields are final,
 * so they stay fixed for the binding's life.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.TopCropImageView;

public final class ItemViewStepChronicBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Bind casts the passed view to RelativeLayout
   * only after every child lookup succeeds, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewToClickStep2;

  @NonNull
  public final FrameLayout expandedContent;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView stepAuthors;

  @NonNull
  public final FrameLayout stepContent;

  @NonNull
  public final TopCropImageView stepCover;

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

  @NonNull
  public final RelativeLayout timelineLayout;

  @NonNull
  public final View timelineLineTop;

  /**
   * Private so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ItemViewStepChronicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cardViewToClickStep2, @NonNull FrameLayout expandedContent,
      @NonNull View separator, @NonNull AppCompatTextView stepAuthors,
      @NonNull FrameLayout stepContent, @NonNull TopCropImageView stepCover,
      @NonNull DynamicProgressCircleButtonView stepPlayButton,
      @NonNull AppCompatImageView stepRedirectRfButton, @NonNull AppCompatTextView stepSubtitle,
      @NonNull AppCompatTextView stepTitle, @NonNull AppCompatTextView textStartTimeStep,
      @NonNull RelativeLayout timelineLayout, @NonNull View timelineLineTop) {
    this.rootView = rootView;
    this.cardViewToClickStep2 = cardViewToClickStep2;
    this.expandedContent = expandedContent;
    this.separator = separator;
    this.stepAuthors = stepAuthors;
    this.stepContent = stepContent;
    this.stepCover = stepCover;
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
  public static ItemViewStepChronicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStepChronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent instead
    // of the new root, and bind must receive the layout's own root. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.item_view_step_chronic, parent, false);
    // Only when asked does the root join the parent, appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null stops the rest, so at most one missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static ItemViewStepChronicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardViewToClickStep2;
      ConstraintLayout cardViewToClickStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToClickStep2 == null) {
        break missingId;
      }

      id = R.id.expanded_content;
      FrameLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
      if (expandedContent == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.step_authors;
      AppCompatTextView stepAuthors = ViewBindings.findChildViewById(rootView, id);
      if (stepAuthors == null) {
        break missingId;
      }

      id = R.id.step_content;
      FrameLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_cover;
      // If step_cover were absent, the five earlier lookups succeed, id is left at
      // R.id.step_cover, and the exception below names that id.
      TopCropImageView stepCover = ViewBindings.findChildViewById(rootView, id);
      if (stepCover == null) {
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

      id = R.id.timeline_line_top;
      View timelineLineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineLineTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every field of the new
      // binding is set.
      return new ItemViewStepChronicBinding((RelativeLayout) rootView, cardViewToClickStep2,
          expandedContent, separator, stepAuthors, stepContent, stepCover, stepPlayButton,
          stepRedirectRfButton, stepSubtitle, stepTitle, textStartTimeStep, timelineLayout,
          timelineLineTop);
    }
    // getResourceName turns the numeric id into its package-qualified name for a readable message,
    // and it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, matching bind's @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
