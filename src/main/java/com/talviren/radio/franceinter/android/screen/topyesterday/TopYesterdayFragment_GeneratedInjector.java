/*
 * Declares the single method an injector uses to fill a TopYesterdayFragment's fields.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday;

public interface TopYesterdayFragment_GeneratedInjector {
  void injectTopYesterdayFragment(TopYesterdayFragment topYesterdayFragment);
}
