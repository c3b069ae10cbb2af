/*
 * Declares the hook that injects a HeadlinesFragment's dependencies.
 */
package com.talviren.radio.franceinter.android.screen.headlines;

public interface HeadlinesFragment_GeneratedInjector {
  void injectHeadlinesFragment(HeadlinesFragment headlinesFragment);
}
