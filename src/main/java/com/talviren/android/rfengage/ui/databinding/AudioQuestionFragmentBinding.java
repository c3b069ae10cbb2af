/*
 * Holds typed references to the audio question screen's views: a container, a progress bar, the
 * question text, restart and send text views, and two nested bindings for the microphone
 * authorization status and record/listen sections. Both inflate overloads end in bind, which
 * resolves each required ID in a fixed order inside a labelled block. The first missing view
 * breaks out, and the method throws with that view's resource name. The root is also exposed as
 * poll, so both fields refer to the same object.
 */
package com.talviren.android.rfengage.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.android.rfengage.ui.R;

public final class AudioQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudioContainer;

  /**
   * Nested binding over the included microphone status view, built by that class's own bind from
   * the found child.
   */
  @NonNull
  public final ViewMicrophoneAuthorizationStatusBinding microphoneAuthorizationStatus;

  @NonNull
  public final ProgressBar pbAudio;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout poll;

  @NonNull
  public final ViewRecordListenAudioBinding recordListenAudio;

  @NonNull
  public final AppCompatTextView tvPollQuestion;

  @NonNull
  public final AppCompatTextView tvRestartRecording;

  @NonNull
  public final AppCompatTextView tvSendRecording;

  private AudioQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudioContainer,
      @NonNull ViewMicrophoneAuthorizationStatusBinding microphoneAuthorizationStatus,
      @NonNull ProgressBar pbAudio, @NonNull ConstraintLayout poll,
      @NonNull ViewRecordListenAudioBinding recordListenAudio,
      @NonNull AppCompatTextView tvPollQuestion, @NonNull AppCompatTextView tvRestartRecording,
      @NonNull AppCompatTextView tvSendRecording) {
    this.rootView = rootView;
    this.clAudioContainer = clAudioContainer;
    this.microphoneAuthorizationStatus = microphoneAuthorizationStatus;
    this.pbAudio = pbAudio;
    this.poll = poll;
    this.recordListenAudio = recordListenAudio;
    this.tvPollQuestion = tvPollQuestion;
    this.tvRestartRecording = tvRestartRecording;
    this.tvSendRecording = tvSendRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root; attaching is then done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioQuestionFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; getting through
    // every lookup returns the binding.
    missingId: {
      id = R.id.cl_audio_container;
      ConstraintLayout clAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAudioContainer == null) {
        break missingId;
      }

      id = R.id.microphone_authorization_status;
      View microphoneAuthorizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (microphoneAuthorizationStatus == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so any checks in that class's bind run
      // before the remaining IDs here are tried.
      ViewMicrophoneAuthorizationStatusBinding binding_microphoneAuthorizationStatus = ViewMicrophoneAuthorizationStatusBinding.bind(microphoneAuthorizationStatus);

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so id keeps its previous value here.
      ConstraintLayout poll = (ConstraintLayout) rootView;

      id = R.id.record_listen_audio;
      View recordListenAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordListenAudio == null) {
        break missingId;
      }
      ViewRecordListenAudioBinding binding_recordListenAudio = ViewRecordListenAudioBinding.bind(recordListenAudio);

      id = R.id.tv_poll_question;
      AppCompatTextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.tv_restart_recording;
      AppCompatTextView tvRestartRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartRecording == null) {
        break missingId;
      }

      id = R.id.tv_send_recording;
      AppCompatTextView tvSendRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRecording == null) {
        break missingId;
      }

      return new AudioQuestionFragmentBinding((ConstraintLayout) rootView, clAudioContainer,
          binding_microphoneAuthorizationStatus, pbAudio, poll, binding_recordListenAudio,
          tvPollQuestion, tvRestartRecording, tvSendRecording);
    }
    // Turns the last tried ID into its full name in the form package:type/entry; a missing send
    // view, for example, reports the tv_send_recording entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
