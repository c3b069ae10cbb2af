package com.talviren.radio.franceinter.android.domain.dynamicblock.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

/**
 * Posted for a block that cannot be shown, or once with finished true when loading the block list
 * fails.
 */
public class GetDynamicBlockFailedEvent extends AbstractFailedEvent {

    /**
     * True if the retrieving of the block list is completed, false otherwise
     */
    public final boolean finished;

    /**
     * Pass finished as true when no further block events will follow.
     */
    public GetDynamicBlockFailedEvent(final DomainException e, final boolean finished) {
        super(e);
        this.finished = finished;
    }

}
