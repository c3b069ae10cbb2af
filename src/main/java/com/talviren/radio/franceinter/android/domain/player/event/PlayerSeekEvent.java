/*
 * Player event extending AbstractBaseEvent that holds a starting and a target position as longs,
 * both fixed at construction and exposed through getters.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class PlayerSeekEvent extends AbstractBaseEvent {
  private final long fromPositionSec;
  
  private final long toPositionSec;
  
  public static final int $stable = 0;
  
  /**
   * No ordering or range check is made, so toPositionSec may be below fromPositionSec, and either
   * value may be negative.
   */
  public PlayerSeekEvent(long fromPositionSec, long toPositionSec) {
    this.fromPositionSec = fromPositionSec;
    this.toPositionSec = toPositionSec;
  }
  
  public final long getFromPositionSec() {
    return this.fromPositionSec;
  }
  
  public final long getToPositionSec() {
    return this.toPositionSec;
  }
}
