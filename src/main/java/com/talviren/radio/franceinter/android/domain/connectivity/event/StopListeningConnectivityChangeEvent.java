package com.talviren.radio.franceinter.android.domain.connectivity.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Event class to trigger given {@link Object} connectivity listener to stop
 */
public final class StopListeningConnectivityChangeEvent extends AbstractBaseEvent {
    /**
     * Must equal the hash sent in the matching start event for the same owner, or the listener is
     * not matched.
     */
    private final int objectHash;

    /**
     * Constructor
     *
     * @param objectHash Hashcode of the object whose connectivity listener stops
     */
    public StopListeningConnectivityChangeEvent(final int objectHash) {
        // Calls the empty base constructor, exactly as happens implicitly in the sibling start
        // event.
        super();
        this.objectHash = objectHash;
    }

    public int getObjectHash() {
        return objectHash;
    }
}
