/*
 * The carried exception is public and final and is set once through each subclass's super call, so
 * every failed event exposes it under the same name.
 */
package com.talviren.radio.franceinter.android.domain.common;

import com.talviren.radio.franceinter.android.domain.exception.DomainException;

/**
 * Base class of an event posted when a job fails; it carries the failure.
 */
public abstract class AbstractFailedEvent extends AbstractBaseEvent {

    public final DomainException domainException;

    public AbstractFailedEvent(DomainException domainException) {
        this.domainException = domainException;
    }
}
