/*
 * Player event extending AbstractBaseEvent with no data; only its type tells it apart.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class PlayerNotReadyEvent extends AbstractBaseEvent {
  public static final int $stable = 0;
}
