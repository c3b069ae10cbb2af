/*
 * Declares the hook through which a StandbyReceiver receives its injected dependencies.
 */
package com.talviren.radio.franceinter.android.broadcastreceiver;

public interface StandbyReceiver_GeneratedInjector {
  void injectStandbyReceiver(StandbyReceiver standbyReceiver);
}
