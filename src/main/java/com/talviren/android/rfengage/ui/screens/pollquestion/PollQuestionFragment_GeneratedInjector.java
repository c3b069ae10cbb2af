/*
 * Declares the hook that fills a PollQuestionFragment's injected fields.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion;

public interface PollQuestionFragment_GeneratedInjector {
  void injectPollQuestionFragment(PollQuestionFragment pollQuestionFragment);
}
