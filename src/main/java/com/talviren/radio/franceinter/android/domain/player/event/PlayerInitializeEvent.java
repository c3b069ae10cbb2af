/*
 * Wraps one Object, set once at construction and returned by getEvent; null is not rejected.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

public final class PlayerInitializeEvent {
  private final Object event;
  public static final int $stable = 8;
  
  public PlayerInitializeEvent(Object event) {
    this.event = event;
  }
  
  public final Object getEvent() {
    return event;
  }
}
