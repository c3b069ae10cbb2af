/*
 * Declares the hook that fills an AudioQuestionFragment's injected fields.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion;

public interface AudioQuestionFragment_GeneratedInjector {
  void injectAudioQuestionFragment(AudioQuestionFragment audioQuestionFragment);
}
