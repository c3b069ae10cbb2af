/*
 * Declares the single method an injector uses to fill a StandbyFragment's fields.
 */
package com.talviren.radio.franceinter.android.screen.standby;

public interface StandbyFragment_GeneratedInjector {
  void injectStandbyFragment(StandbyFragment standbyFragment);
}
