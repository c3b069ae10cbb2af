/*
 * Immutable event carrying one picture-in-picture duration in milliseconds, set at construction.
 * No check rejects a zero or negative value.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class TrackPictureInPictureEvent extends AbstractBaseEvent {
    private final long durationInMillis;

    public TrackPictureInPictureEvent(long durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    public final long getDurationInMillis() {
        return durationInMillis;
    }
}
