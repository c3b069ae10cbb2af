/*
 * Gives typed access to the audio sending screen: an animation view for the sending status, plus a
 * message text view and a retry text view under a constraint layout root. Both inflate overloads
 * end in bind, which looks up the three views in order and throws naming the first one not found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talviren.android.rfengage.ui.R;

public final class AudioSendingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAudioSendingStatus;

  @NonNull
  public final AppCompatTextView tvAudioSendingMessage;

  @NonNull
  public final AppCompatTextView tvAudioSendingRetryButton;

  private AudioSendingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAudioSendingStatus,
      @NonNull AppCompatTextView tvAudioSendingMessage,
      @NonNull AppCompatTextView tvAudioSendingRetryButton) {
    this.rootView = rootView;
    this.lottieAudioSendingStatus = lottieAudioSendingStatus;
    this.tvAudioSendingMessage = tvAudioSendingMessage;
    this.tvAudioSendingRetryButton = tvAudioSendingRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audio_sending_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSendingFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can read the last ID tried.
    int id;
    // A failed lookup breaks to the throw here, with id still holding the missing view's ID.
    missingId: {
      id = R.id.lottie_audio_sending_status;
      LottieAnimationView lottieAudioSendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudioSendingStatus == null) {
        break missingId;
      }

      id = R.id.tv_audio_sending_message;
      AppCompatTextView tvAudioSendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSendingMessage == null) {
        break missingId;
      }

      id = R.id.tv_audio_sending_retry_button;
      AppCompatTextView tvAudioSendingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSendingRetryButton == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if the view passed is not a
      // ConstraintLayout.
      return new AudioSendingFragmentBinding((ConstraintLayout) rootView,
          lottieAudioSendingStatus, tvAudioSendingMessage, tvAudioSendingRetryButton);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
