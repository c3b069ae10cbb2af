/*
 * Carries the chosen subject for the communication form in a private field, set only by the
 * constructor and read through getSubject.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Event class for open the communication form with the chosen subject
 */
public final class GetCommunicationFormActivityEvent extends AbstractBaseEvent {
    private final String subject;

    public GetCommunicationFormActivityEvent(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
