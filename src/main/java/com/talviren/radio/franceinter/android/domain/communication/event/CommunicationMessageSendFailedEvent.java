/*
 * Failure event posted when sending a message fails, either because the HTTP code is not 200 or
 * because the datastore threw a DataException. It pairs the DomainException passed to the base
 * class with the unsent message data.
 */
package com.talviren.radio.franceinter.android.domain.communication.event;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationData;
import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

public class CommunicationMessageSendFailedEvent extends AbstractFailedEvent {
	public final CommunicationData communicationData;

	public CommunicationMessageSendFailedEvent(final DomainException domainException, final CommunicationData communicationData) {
		super(domainException);
		this.communicationData = communicationData;
	}
}
