package com.talviren.radio.franceinter.android.domain.connectivity.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Event class to trigger given {@link Object} connectivity listener
 */
public final class StartListeningConnectivityChangeEvent extends AbstractBaseEvent {
    /**
     * An identity hash of the owner, not the owner itself, so the event holds no reference to it;
     * two distinct owners may share a hash.
     */
    private final int objectHash;

    /**
     * Constructor
     *
     * @param objectHash Hashcode of the object to put a connectivity listener on
     */
    public StartListeningConnectivityChangeEvent(final int objectHash) {
        this.objectHash = objectHash;
    }

    public int getObjectHash() {
        return objectHash;
    }
}
