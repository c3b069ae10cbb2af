/*
 * Success event for a message send; CommunicationDomain posts it only when the code equals 200.
 */
package com.talviren.radio.franceinter.android.domain.communication.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class CommunicationMessageSendSucceedEvent extends AbstractBaseEvent {
	public final int httpCode;

	public CommunicationMessageSendSucceedEvent(final int httpCode) {
		super();
		this.httpCode = httpCode;
	}
}
