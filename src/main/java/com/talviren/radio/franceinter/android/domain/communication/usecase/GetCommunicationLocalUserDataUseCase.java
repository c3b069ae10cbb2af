/*
 * Asks for the stored local user data by posting a GetCommunicationLocalUserDataCallEvent; the
 * answer comes later as a GetCommunicationLocalUserDataSucceedEvent on the bus.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;
import com.talviren.radio.franceinter.android.domain.communication.event.GetCommunicationLocalUserDataCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetCommunicationLocalUserDataUseCase extends AbstractUseCase {
	public @Inject
	CommunicationDomain communicationDomain;

	@Inject
	public GetCommunicationLocalUserDataUseCase(final EventBus eventBus) {
		super(eventBus);
	}

	/**
	 * Returns at once, so a caller must subscribe to the succeed event to receive the data.
	 */
	public void exec() {
		post(new GetCommunicationLocalUserDataCallEvent());
	}
}
