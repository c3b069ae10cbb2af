/*
 * Player event extending AbstractBaseEvent that carries a single autoplay flag, fixed at
 * construction and read through getAutoplay.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class PlayerLaunchLiveEvent extends AbstractBaseEvent {
  private final boolean autoplay;
  public static final int $stable = 0;
  
  public PlayerLaunchLiveEvent(boolean autoplay) {
    this.autoplay = autoplay;
  }
  
  public final boolean getAutoplay() {
    return autoplay;
  }
}
