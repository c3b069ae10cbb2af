/*
 * Holds references to the views of an inflated fragment_standby layout: start and cancel buttons,
 * a labels container, two subtitles, a seconds countdown, a Lottie animation view and a toolbar.
 * It also holds two included blocks, each wrapped in its own binding. inflate creates
 * R.layout.fragment_standby and hands the root to bind. bind resolves every required id in a fixed
 * order and only then builds the instance through the private constructor, so no field is left
 * null. The root must be a ConstraintLayout, since bind casts it.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.radio.franceinter.android.R;

public final class FragmentStandbyBinding implements ViewBinding {
  /**
   * Top-level view, exposed through getRoot and typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView standbyCancelButton;

  /**
   * This field holds the binding of the included countdown block rather than a view, so callers
   * reach that block's children through it. The same holds for standbyEditBlock below.
   */
  @NonNull
  public final ViewStandbyCountdownBinding standbyCountdownBlock;

  @NonNull
  public final ViewStandbyEditBlockBinding standbyEditBlock;

  @NonNull
  public final LinearLayout standbyLabels;

  @NonNull
  public final LottieAnimationView standbyLottieAnimationView;

  @NonNull
  public final AppCompatTextView standbySecondsCountdown;

  @NonNull
  public final AppCompatTextView standbyStartButton;

  @NonNull
  public final AppCompatTextView standbySubtitle1;

  @NonNull
  public final AppCompatTextView standbySubtitle2;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so instances come only from bind, after every view and nested binding has been
   * resolved.
   */
  private FragmentStandbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView standbyCancelButton,
      @NonNull ViewStandbyCountdownBinding standbyCountdownBlock,
      @NonNull ViewStandbyEditBlockBinding standbyEditBlock, @NonNull LinearLayout standbyLabels,
      @NonNull LottieAnimationView standbyLottieAnimationView,
      @NonNull AppCompatTextView standbySecondsCountdown,
      @NonNull AppCompatTextView standbyStartButton, @NonNull AppCompatTextView standbySubtitle1,
      @NonNull AppCompatTextView standbySubtitle2, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.standbyCancelButton = standbyCancelButton;
    this.standbyCountdownBlock = standbyCountdownBlock;
    this.standbyEditBlock = standbyEditBlock;
    this.standbyLabels = standbyLabels;
    this.standbyLottieAnimationView = standbyLottieAnimationView;
    this.standbySecondsCountdown = standbySecondsCountdown;
    this.standbyStartButton = standbyStartButton;
    this.standbySubtitle1 = standbySubtitle1;
    this.standbySubtitle2 = standbySubtitle2;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_standby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten ids are checked in field order. The first one that findChildViewById cannot find among
   * rootView's children ends the search, and the remaining ids are skipped.
   */
  @NonNull
  public static FragmentStandbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.standby_cancel_button;
      AppCompatTextView standbyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (standbyCancelButton == null) {
        break missingId;
      }

      id = R.id.standby_countdown_block;
      // Looked up as a plain View, because only its presence is checked here; it is wrapped by its
      // own binding class on the next step.
      View standbyCountdownBlock = ViewBindings.findChildViewById(rootView, id);
      if (standbyCountdownBlock == null) {
        break missingId;
      }
      // The found view becomes the root of the nested countdown binding, so that block's views are
      // reached through binding_standbyCountdownBlock.
      ViewStandbyCountdownBinding binding_standbyCountdownBlock = ViewStandbyCountdownBinding.bind(standbyCountdownBlock);

      id = R.id.standby_edit_block;
      View standbyEditBlock = ViewBindings.findChildViewById(rootView, id);
      if (standbyEditBlock == null) {
        break missingId;
      }
      // Same pattern as the countdown block: the included edit block is found by id, then wrapped
      // in its own binding.
      ViewStandbyEditBlockBinding binding_standbyEditBlock = ViewStandbyEditBlockBinding.bind(standbyEditBlock);

      id = R.id.standby_labels;
      LinearLayout standbyLabels = ViewBindings.findChildViewById(rootView, id);
      if (standbyLabels == null) {
        break missingId;
      }

      id = R.id.standby_lottie_animation_view;
      LottieAnimationView standbyLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (standbyLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.standby_seconds_countdown;
      AppCompatTextView standbySecondsCountdown = ViewBindings.findChildViewById(rootView, id);
      if (standbySecondsCountdown == null) {
        break missingId;
      }

      id = R.id.standby_start_button;
      AppCompatTextView standbyStartButton = ViewBindings.findChildViewById(rootView, id);
      if (standbyStartButton == null) {
        break missingId;
      }

      id = R.id.standby_subtitle_1;
      AppCompatTextView standbySubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (standbySubtitle1 == null) {
        break missingId;
      }

      id = R.id.standby_subtitle_2;
      AppCompatTextView standbySubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (standbySubtitle2 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentStandbyBinding((ConstraintLayout) rootView, standbyCancelButton,
          binding_standbyCountdownBlock, binding_standbyEditBlock, standbyLabels,
          standbyLottieAnimationView, standbySecondsCountdown, standbyStartButton, standbySubtitle1,
          standbySubtitle2, toolBar);
    }
    // For example, a missing labels container gives "Missing required view with ID:
    // <package>:id/standby_labels".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
