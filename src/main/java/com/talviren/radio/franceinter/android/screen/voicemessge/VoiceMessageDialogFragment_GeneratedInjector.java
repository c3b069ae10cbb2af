/*
 * Declares the hook that supplies a VoiceMessageDialogFragment with its dependencies.
 */
package com.talviren.radio.franceinter.android.screen.voicemessge;

public interface VoiceMessageDialogFragment_GeneratedInjector {
  void injectVoiceMessageDialogFragment(VoiceMessageDialogFragment voiceMessageDialogFragment);
}
