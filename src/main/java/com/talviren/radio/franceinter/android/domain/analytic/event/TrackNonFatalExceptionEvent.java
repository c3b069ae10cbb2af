package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Asks the crash trackers to record an exception that did not stop the app.
 */
public final class TrackNonFatalExceptionEvent extends AbstractBaseEvent {

    public final Throwable exception;

    public TrackNonFatalExceptionEvent(Throwable exception) {
        this.exception = exception;
    }
}
