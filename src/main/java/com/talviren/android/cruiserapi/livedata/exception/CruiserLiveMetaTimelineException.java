/*
 * Checked timeline error carrying only a message; catching the parent class handles it together
 * with every other live-meta error.
 */
package com.talviren.android.cruiserapi.livedata.exception;

/**
 * A step or argument the timeline cannot take, or a lookup the timeline cannot answer.
 */
public class CruiserLiveMetaTimelineException extends CruiserLiveMetaException {

    public CruiserLiveMetaTimelineException(String message) {
        super(message);
    }
}
