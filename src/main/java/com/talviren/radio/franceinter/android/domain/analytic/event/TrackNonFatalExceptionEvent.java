/*
 * An event that carries one exception in a public final field, set once by the constructor and
 * read directly by whoever receives it.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Asks the crash trackers to record an exception that did not stop the app.
 */
public final class TrackNonFatalExceptionEvent extends AbstractBaseEvent {

    public final Exception exception;

    public TrackNonFatalExceptionEvent(Exception exception) {
        this.exception = exception;
    }
}
