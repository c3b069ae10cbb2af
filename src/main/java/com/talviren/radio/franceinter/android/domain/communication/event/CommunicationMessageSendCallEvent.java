/*
 * Request event carrying the message data that CommunicationDomain sends through its datastore;
 * the reply is either a succeed event with the HTTP code or a failed event.
 */
package com.talviren.radio.franceinter.android.domain.communication.event;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationData;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class CommunicationMessageSendCallEvent extends AbstractBaseEvent {
	public final CommunicationData communicationData;

	public CommunicationMessageSendCallEvent(final CommunicationData communicationData) {
		super();
		this.communicationData = communicationData;
	}
}
