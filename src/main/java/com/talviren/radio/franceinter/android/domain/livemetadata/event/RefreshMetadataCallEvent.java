/*
 * Defines RefreshMetadataCallEvent, an event with no fields beyond those AbstractBaseEvent
 * provides.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class RefreshMetadataCallEvent extends AbstractBaseEvent {
  public static final int $stable = 0;

  public RefreshMetadataCallEvent() {
  }
}
