/*
 * Binds the voice message button bar layout to its exit button, its send button and its
 * ConstraintLayout container. Both inflate methods inflate the layout without attaching it and
 * then call bind. bind looks up the two buttons by id in order. The container is not looked up; it
 * is the root itself, so voiceMessageButtonsContainer and getRoot return the same object.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class VoiceMessageButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final AppCompatButton sendMessageButton;

  /**
   * Holds the root view, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout voiceMessageButtonsContainer;

  private VoiceMessageButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton exitButton, @NonNull AppCompatButton sendMessageButton,
      @NonNull ConstraintLayout voiceMessageButtonsContainer) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.sendMessageButton = sendMessageButton;
    this.voiceMessageButtonsContainer = voiceMessageButtonsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceMessageButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the bar is left unattached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceMessageButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so the inflater returns the bar itself for bind
    // rather than the parent.
    View root = inflater.inflate(R.layout.voice_message_buttons, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, as parent is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The exit button is checked before the send button. If both are missing, the message names the
   * exit button id.
   */
  @NonNull
  public static VoiceMessageButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exit_button;
      AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      AppCompatButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // No id lookup happens here. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException after both buttons were found.
      ConstraintLayout voiceMessageButtonsContainer = (ConstraintLayout) rootView;

      return new VoiceMessageButtonsBinding((ConstraintLayout) rootView, exitButton,
          sendMessageButton, voiceMessageButtonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
