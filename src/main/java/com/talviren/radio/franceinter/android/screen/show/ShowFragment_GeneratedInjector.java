/*
 * A single-method contract for injecting a ShowFragment, which takes the instance whose members
 * are to be filled.
 */
package com.talviren.radio.franceinter.android.screen.show;

public interface ShowFragment_GeneratedInjector {
  void injectShowFragment(ShowFragment showFragment);
}
