/*
 * Event with no fields, so instances differ only by class.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

public final class OnPlayerLiveStartedEvent {
  public static final int $stable = 0;
}
