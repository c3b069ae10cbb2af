/*
 * Binds the activity_communication_form_success layout to typed fields: a close button, a Lottie
 * animation and a title text. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by id and either builds the binding or throws with the first missing
 * id. getRoot returns the layout's root ConstraintLayout.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.radio.franceinter.android.R;

public final class ActivityCommunicationFormSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton communicationClose;

  @NonNull
  public final LottieAnimationView communicationIcon;

  @NonNull
  public final AppCompatTextView communicationTitle;

  private ActivityCommunicationFormSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton communicationClose, @NonNull LottieAnimationView communicationIcon,
      @NonNull AppCompatTextView communicationTitle) {
    this.rootView = rootView;
    this.communicationClose = communicationClose;
    this.communicationIcon = communicationIcon;
    this.communicationTitle = communicationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationFormSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationFormSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so it always returns the
    // root rather than the parent, and the addView below does the attaching. Passing parent still
    // lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_communication_form_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationFormSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.communicationClose;
      // Lookups run in field order, and the first null stops the search, so later ids are never
      // checked.
      AppCompatButton communicationClose = ViewBindings.findChildViewById(rootView, id);
      if (communicationClose == null) {
        break missingId;
      }

      id = R.id.communicationIcon;
      LottieAnimationView communicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (communicationIcon == null) {
        break missingId;
      }

      id = R.id.communicationTitle;
      AppCompatTextView communicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommunicationFormSuccessBinding((ConstraintLayout) rootView,
          communicationClose, communicationIcon, communicationTitle);
    }
    // Converts the numeric id to its full resource name, for example one ending in
    // id/communicationTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
