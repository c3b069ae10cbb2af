/*
 * Reply event carrying the local user data read from the datastore, posted from
 * CommunicationDomain's background handler in answer to a get request. The field holds whatever
 * the datastore returned, including null.
 */
package com.talviren.radio.franceinter.android.domain.communication.event;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetCommunicationLocalUserDataSucceedEvent extends AbstractBaseEvent {
	public final CommunicationLocalUserData communicationLocalUserData;

	public GetCommunicationLocalUserDataSucceedEvent(final CommunicationLocalUserData communicationLocalUserData) {
		super();
		this.communicationLocalUserData = communicationLocalUserData;
	}
}
