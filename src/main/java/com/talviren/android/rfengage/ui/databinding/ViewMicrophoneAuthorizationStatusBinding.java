/*
 * Holds typed references to the microphone authorization status layout: its root, a status text
 * and a button-styled text. inflate creates the tree and passes it to bind. bind takes the root as
 * clRoot, then finds the two texts by id and throws a NullPointerException naming the first one
 * that is absent. bind also works on a view already placed in a hierarchy.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class ViewMicrophoneAuthorizationStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself into this field rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvAudioAccessToMicrophoneStatus;

  @NonNull
  public final AppCompatTextView tvMicrophoneAuthorizationButton;

  private ViewMicrophoneAuthorizationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView tvAudioAccessToMicrophoneStatus,
      @NonNull AppCompatTextView tvMicrophoneAuthorizationButton) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvAudioAccessToMicrophoneStatus = tvAudioAccessToMicrophoneStatus;
    this.tvMicrophoneAuthorizationButton = tvMicrophoneAuthorizationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicrophoneAuthorizationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMicrophoneAuthorizationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind needs, while a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_microphone_authorization_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMicrophoneAuthorizationStatusBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_audio_access_to_microphone_status;
      // findChildViewById searches only below rootView, and its result is cast to
      // AppCompatTextView. A view of another type under this id throws ClassCastException instead
      // of the missing-view exception.
      AppCompatTextView tvAudioAccessToMicrophoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAccessToMicrophoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_microphone_authorization_button;
      AppCompatTextView tvMicrophoneAuthorizationButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneAuthorizationButton == null) {
        break missingId;
      }

      return new ViewMicrophoneAuthorizationStatusBinding((ConstraintLayout) rootView, clRoot,
          tvAudioAccessToMicrophoneStatus, tvMicrophoneAuthorizationButton);
    }
    // Reached only after a break, when id holds the id whose lookup returned null. getResourceName
    // expands it to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
