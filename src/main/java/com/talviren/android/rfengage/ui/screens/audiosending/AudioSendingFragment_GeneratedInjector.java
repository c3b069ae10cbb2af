/*
 * Declares the hook that fills an AudioSendingFragment's injected fields.
 */
package com.talviren.android.rfengage.ui.screens.audiosending;

public interface AudioSendingFragment_GeneratedInjector {
  void injectAudioSendingFragment(AudioSendingFragment audioSendingFragment);
}
