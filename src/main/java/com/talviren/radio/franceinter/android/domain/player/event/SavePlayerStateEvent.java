/*
 * Event with no fields that does not extend AbstractBaseEvent; its type alone is the signal.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

public final class SavePlayerStateEvent {
  public static final int $stable = 0;
}
