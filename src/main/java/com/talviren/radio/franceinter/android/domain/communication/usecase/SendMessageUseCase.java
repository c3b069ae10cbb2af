/*
 * Sends a message by posting a CommunicationMessageSendCallEvent; CommunicationDomain performs the
 * send on a background thread and reports the outcome as a succeed or failed event.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationData;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;
import com.talviren.radio.franceinter.android.domain.communication.event.CommunicationMessageSendCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SendMessageUseCase extends AbstractUseCase {
	public @Inject
	CommunicationDomain communicationDomain;

	@Inject
	public SendMessageUseCase(final EventBus eventBus) {
		super(eventBus);
	}

	/**
	 * Returns before the send happens; the result arrives as CommunicationMessageSendSucceedEvent
	 * or CommunicationMessageSendFailedEvent, and the failed event carries this same
	 * communicationData.
	 */
	public void exec(final CommunicationData communicationData) {
		post(new CommunicationMessageSendCallEvent(communicationData));
	}
}
