package com.talviren.radio.franceinter.android.domain.common;

/**
 * Base class of an event.
 */
public abstract class AbstractBaseEvent {
    /**
     * Constructor
     */
    public AbstractBaseEvent() {
    }
}
