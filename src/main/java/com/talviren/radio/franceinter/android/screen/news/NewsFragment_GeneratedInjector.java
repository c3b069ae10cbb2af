/*
 * Declares the single method through which a NewsFragment receives its injected dependencies.
 */
package com.talviren.radio.franceinter.android.screen.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
