/*
 * A single stateless navigation event for the standby screen; the private constructor keeps
 * INSTANCE the only object.
 */
package com.talviren.radio.franceinter.android.screen.standby;

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent;

public final class StandbyNavigationEvent implements MVINavigationEvent {
  public static final int $stable = 0;

  public static final StandbyNavigationEvent INSTANCE = new StandbyNavigationEvent();

  private StandbyNavigationEvent() {
  }
}
