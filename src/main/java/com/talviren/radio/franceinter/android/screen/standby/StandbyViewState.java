/*
 * The standby screen's only view state: it holds no data, and INSTANCE is the single object the
 * private constructor allows.
 */
package com.talviren.radio.franceinter.android.screen.standby;

import com.talviren.radio.franceinter.android.screen.base.MVIViewState;

public final class StandbyViewState implements MVIViewState {
  public static final int $stable = 0;

  public static final StandbyViewState INSTANCE = new StandbyViewState();

  private StandbyViewState() {
  }
}
