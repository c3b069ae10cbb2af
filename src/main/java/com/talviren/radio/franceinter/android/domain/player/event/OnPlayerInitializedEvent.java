/*
 * Marker event with no data, so its type alone carries the message.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

public final class OnPlayerInitializedEvent {
  public static final int $stable = 0;
}
