/*
 * Carries one boolean flag fixed at construction; as a primitive it cannot be null, unlike the
 * reference fields of its sibling events.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackHomeFavouriteEvent extends AbstractBaseEvent {
    public final boolean hasConsumedDiffusion;

    public TrackHomeFavouriteEvent(final boolean hasConsumedDiffusion) {
        this.hasConsumedDiffusion = hasConsumedDiffusion;
    }
}
