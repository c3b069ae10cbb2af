/*
 * Declares the single method a component uses to inject a LiveFragment.
 */
package com.talviren.radio.franceinter.android.screen.home.live;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
