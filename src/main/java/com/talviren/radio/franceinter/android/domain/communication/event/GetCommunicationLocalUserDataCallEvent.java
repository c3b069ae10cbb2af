/*
 * Request event with no data; posting it makes CommunicationDomain read the stored local user data
 * and answer with a succeed event.
 */
package com.talviren.radio.franceinter.android.domain.communication.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetCommunicationLocalUserDataCallEvent extends AbstractBaseEvent {
	public GetCommunicationLocalUserDataCallEvent() {
		super();
	}
}
