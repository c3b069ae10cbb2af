/*
 * Carries a diffusion id in a public final field set once by the constructor; no check rejects
 * null or empty ids.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackDiffusionViewScreenEvent extends AbstractBaseEvent {
    public final String diffusionId;

    public TrackDiffusionViewScreenEvent(final String diffusionId) {
        this.diffusionId = diffusionId;
    }
}
