/*
 * Event type that adds no instance state to AbstractBaseEvent, so subscribers can tell it apart
 * only by its class.
 */
package com.talviren.radio.franceinter.android.domain.cast.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class OnCreateNewCastOptionMenuEvent extends AbstractBaseEvent {
    public static final int $stable = 0;
}
