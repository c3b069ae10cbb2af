/*
 * Declares the hook through which a component injects a PollResultFragment's members.
 */
package com.talviren.android.rfengage.ui.screens.pollresult;

public interface PollResultFragment_GeneratedInjector {
  void injectPollResultFragment(PollResultFragment pollResultFragment);
}
