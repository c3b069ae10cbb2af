/*
 * Binds the poll result screen layout, whose root is a CoordinatorLayout, to typed fields for a
 * container, title and description texts, an audio button text and three included state sections.
 * bind finds each view by id in a fixed order. For each included section, it finds that section's
 * root and passes it straight to the section's own bind, so the content, error and loading
 * bindings are built before the later text views are checked. A failed lookup at either level
 * throws a NullPointerException naming the missing id. The inflate overloads only create the tree
 * and delegate to bind.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class PollResultFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Sub-binding built by the content section's own bind from the view found under
   * cl_content_state. Its views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final PollResultContentStateBinding clContentState;

  @NonNull
  public final PollResultErrorStateBinding clErrorState;

  @NonNull
  public final PollResultLoadingStateBinding clLoadingState;

  @NonNull
  public final AppCompatTextView tvLeaveAnAudioButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYourOpinionsDescription;

  @NonNull
  public final AppCompatTextView tvYourOpinionsTitle;

  private PollResultFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContainer,
      @NonNull PollResultContentStateBinding clContentState,
      @NonNull PollResultErrorStateBinding clErrorState,
      @NonNull PollResultLoadingStateBinding clLoadingState,
      @NonNull AppCompatTextView tvLeaveAnAudioButton, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvYourOpinionsDescription,
      @NonNull AppCompatTextView tvYourOpinionsTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContentState = clContentState;
    this.clErrorState = clErrorState;
    this.clLoadingState = clLoadingState;
    this.tvLeaveAnAudioButton = tvLeaveAnAudioButton;
    this.tvTitle = tvTitle;
    this.tvYourOpinionsDescription = tvYourOpinionsDescription;
    this.tvYourOpinionsTitle = tvYourOpinionsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs,
    // while a non-null parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.poll_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Lookups run in the order of the id assignments below, and the first absent id is the one
    // reported. If both tv_title and tv_your_opinions_title are missing, the message names
    // tv_title and the later id is never checked.
    missingId: {
      id = R.id.cl_container;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another type under this id throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_content_state;
      View clContentState = ViewBindings.findChildViewById(rootView, id);
      if (clContentState == null) {
        break missingId;
      }
      // A missing child inside the content section throws from the nested bind with that child's
      // id. This happens before cl_error_state or any later id here is checked.
      PollResultContentStateBinding binding_clContentState = PollResultContentStateBinding.bind(clContentState);

      id = R.id.cl_error_state;
      View clErrorState = ViewBindings.findChildViewById(rootView, id);
      if (clErrorState == null) {
        break missingId;
      }
      PollResultErrorStateBinding binding_clErrorState = PollResultErrorStateBinding.bind(clErrorState);

      id = R.id.cl_loading_state;
      View clLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingState == null) {
        break missingId;
      }
      PollResultLoadingStateBinding binding_clLoadingState = PollResultLoadingStateBinding.bind(clLoadingState);

      id = R.id.tv_leave_an_audio_button;
      AppCompatTextView tvLeaveAnAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAnAudioButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_opinions_description;
      AppCompatTextView tvYourOpinionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOpinionsDescription == null) {
        break missingId;
      }

      id = R.id.tv_your_opinions_title;
      AppCompatTextView tvYourOpinionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOpinionsTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws. clContainer is a separate child
      // found by id, unlike the state bindings, whose content field is their own root.
      return new PollResultFragmentBinding((CoordinatorLayout) rootView, clContainer,
          binding_clContentState, binding_clErrorState, binding_clLoadingState,
          tvLeaveAnAudioButton, tvTitle, tvYourOpinionsDescription, tvYourOpinionsTitle);
    }
    // Reached only through a break, when id still holds the last assigned id, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
