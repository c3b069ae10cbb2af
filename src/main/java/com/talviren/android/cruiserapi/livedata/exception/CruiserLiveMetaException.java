/*
 * Root checked exception of the live-data step timeline; it carries only a message.
 */
package com.talviren.android.cruiserapi.livedata.exception;

/**
 * Base of the errors raised by the live data step timeline.
 */
public class CruiserLiveMetaException extends Exception {

    public CruiserLiveMetaException(String message) {
        super(message);
    }
}
