/*
 * Wraps an inflated fragment_voice_message layout: close and show images, a title and a text view,
 * plus an included button group that is exposed through its own VoiceMessageButtonsBinding.
 * inflate creates R.layout.fragment_voice_message and passes the root to bind. bind resolves the
 * five ids in order and only then builds the instance, so every field is non-null. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.talviren.radio.franceinter.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.franceinter.android.R;

public final class FragmentVoiceMessageBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView showImageView;

  @NonNull
  public final AppCompatTextView vmTextView;

  @NonNull
  public final AppCompatTextView vmTitleView;

  /**
   * This field holds the nested binding of the included buttons group, so the buttons are reached
   * through it and are not fields of this class.
   */
  @NonNull
  public final VoiceMessageButtonsBinding voiceMessageButtonsGroup;

  private FragmentVoiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView showImageView,
      @NonNull AppCompatTextView vmTextView, @NonNull AppCompatTextView vmTitleView,
      @NonNull VoiceMessageButtonsBinding voiceMessageButtonsGroup) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.showImageView = showImageView;
    this.vmTextView = vmTextView;
    this.vmTitleView = vmTitleView;
    this.voiceMessageButtonsGroup = voiceMessageButtonsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, addView attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five ids are checked in field order among rootView's children. The first missing one ends the
   * search, and its id is kept for the error message.
   */
  @NonNull
  public static FragmentVoiceMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.show_image_view;
      AppCompatImageView showImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = R.id.vm_text_view;
      AppCompatTextView vmTextView = ViewBindings.findChildViewById(rootView, id);
      if (vmTextView == null) {
        break missingId;
      }

      id = R.id.vm_title_view;
      AppCompatTextView vmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vmTitleView == null) {
        break missingId;
      }

      id = R.id.voice_message_buttons_group;
      // Only the group's presence is checked here; the next step wraps the found view in its own
      // binding.
      View voiceMessageButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceMessageButtonsGroup == null) {
        break missingId;
      }
      VoiceMessageButtonsBinding binding_voiceMessageButtonsGroup = VoiceMessageButtonsBinding.bind(voiceMessageButtonsGroup);

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentVoiceMessageBinding((ConstraintLayout) rootView, closeImageView,
          showImageView, vmTextView, vmTitleView, binding_voiceMessageButtonsGroup);
    }
    // For example, a missing title gives "Missing required view with ID:
    // <package>:id/vm_title_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
