/*
 * Event that carries a single int, objectHash, fixed in the constructor and read through
 * getObjectHash.
 */
package com.talviren.radio.franceinter.android.domain.cast.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public final class StopListeningCastStateChangeEvent extends AbstractBaseEvent {
    public static final int $stable = 0;

    /**
     * Caller-supplied and final, so it cannot change after construction; nothing here checks or
     * derives it.
     */
    private final int objectHash;

    public final int getObjectHash() {
        return objectHash;
    }

    public StopListeningCastStateChangeEvent(int objectHash) {
        this.objectHash = objectHash;
    }
}
