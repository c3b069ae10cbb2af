/*
 * Request event carrying local user data to store; CommunicationDomain writes it through the
 * datastore on a background thread and posts no reply, so subscribers cannot learn of completion
 * from the bus.
 */
package com.talviren.radio.franceinter.android.domain.communication.event;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class UpdateCommunicationLocalUserDataCallEvent extends AbstractBaseEvent {
	public final CommunicationLocalUserData communicationLocalUserData;

	public UpdateCommunicationLocalUserDataCallEvent(final CommunicationLocalUserData communicationLocalUserData) {
		super();
		this.communicationLocalUserData = communicationLocalUserData;
	}
}
