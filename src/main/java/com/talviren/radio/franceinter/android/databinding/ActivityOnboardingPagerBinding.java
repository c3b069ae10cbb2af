/*
 * Binds the activity_onboarding_pager layout to typed fields under a ConstraintLayout root: a
 * close image, a RecyclerView list, a DotView indicator, and primary and secondary action buttons.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up the five
 * children in field order and, if one is absent, throws with the first missing id.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.ui.view.DotView;

public final class ActivityOnboardingPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final DotView onboardingPagerDots;

  @NonNull
  public final AppCompatButton onboardingPagerPrimaryActionButton;

  @NonNull
  public final AppCompatButton onboardingPagerSecondaryActionButton;

  /**
   * The constructor is private, so bind is the only way in, and bind passes views it has already
   * checked for null.
   */
  private ActivityOnboardingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull RecyclerView listRecyclerView,
      @NonNull DotView onboardingPagerDots, @NonNull AppCompatButton onboardingPagerPrimaryActionButton,
      @NonNull AppCompatButton onboardingPagerSecondaryActionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.listRecyclerView = listRecyclerView;
    this.onboardingPagerDots = onboardingPagerDots;
    this.onboardingPagerPrimaryActionButton = onboardingPagerPrimaryActionButton;
    this.onboardingPagerSecondaryActionButton = onboardingPagerSecondaryActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only lets its layout params reach the root, and
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.activity_onboarding_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_button;
      // The close control is an AppCompatImageView, not a button, and the typed lookup returns it
      // as that class.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.onboarding_pager_dots;
      DotView onboardingPagerDots = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerDots == null) {
        break missingId;
      }

      id = R.id.onboarding_pager_primary_action_button;
      AppCompatButton onboardingPagerPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.onboarding_pager_secondary_action_button;
      // A layout that has the primary button but lacks the secondary one passes every earlier
      // check and stops here, with id set to onboarding_pager_secondary_action_button.
      AppCompatButton onboardingPagerSecondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerSecondaryActionButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with
      // ClassCastException, but only after all five lookups succeed.
      return new ActivityOnboardingPagerBinding((ConstraintLayout) rootView, closeButton,
          listRecyclerView, onboardingPagerDots, onboardingPagerPrimaryActionButton,
          onboardingPagerSecondaryActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
