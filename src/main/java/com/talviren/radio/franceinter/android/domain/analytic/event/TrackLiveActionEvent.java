/*
 * Pairs a LiveAction with a show title; TrackLiveActionUseCase.exec builds a new one per call, and
 * both values are stored as given, null included.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.analytic.enums.LiveAction;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackLiveActionEvent extends AbstractBaseEvent {
    public final LiveAction liveAction;
    public final String showTitle;

    public TrackLiveActionEvent(final LiveAction liveAction, final String showTitle) {
        this.liveAction = liveAction;
        this.showTitle = showTitle;
    }
}
