/*
 * Holds the show id that TrackDiffusionListViewScreenUseCase.exec posts; the field is final and
 * null passes through unchecked.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackDiffusionListViewScreenEvent extends AbstractBaseEvent {
    public final String showId;

    public TrackDiffusionListViewScreenEvent(final String showId) {
        this.showId = showId;
    }
}
