/*
 * Most specific timeline error. Handlers catching either of its parent exceptions also receive it.
 */
package com.talviren.android.cruiserapi.livedata.exception;

/**
 * No entry of the timeline starts or runs at or after the time searched.
 */
public class CruiserLiveMetaTimelineNextNotFoundException extends CruiserLiveMetaTimelineException {

    public CruiserLiveMetaTimelineNextNotFoundException(String message) {
        super(message);
    }
}
