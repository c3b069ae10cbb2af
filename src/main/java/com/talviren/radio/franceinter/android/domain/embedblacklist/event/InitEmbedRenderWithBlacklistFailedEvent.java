/*
 * Wraps a DomainException in a failure event type of its own and hands the exception to
 * AbstractFailedEvent unchanged.
 */
package com.talviren.radio.franceinter.android.domain.embedblacklist.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class InitEmbedRenderWithBlacklistFailedEvent extends AbstractFailedEvent {
    public InitEmbedRenderWithBlacklistFailedEvent(DomainException exception) {
        super(exception);
    }
}
