/*
 * Saves local user data by posting an UpdateCommunicationLocalUserDataCallEvent, which
 * CommunicationDomain writes to the datastore on a background thread; no reply event follows.
 */
package com.talviren.radio.franceinter.android.domain.communication.usecase;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.communication.CommunicationDomain;
import com.talviren.radio.franceinter.android.domain.communication.event.UpdateCommunicationLocalUserDataCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpdateCommunicationLocalUserDataUseCase extends AbstractUseCase {
	public @Inject
	CommunicationDomain communicationDomain;

	@Inject
	public UpdateCommunicationLocalUserDataUseCase(final EventBus eventBus) {
		super(eventBus);
	}

	/**
	 * Returns before the write happens, and nothing signals completion, so a get issued right
	 * after may be handled before the update is stored.
	 */
	public void exec(final CommunicationLocalUserData communicationLocalUserData) {
		post(new UpdateCommunicationLocalUserDataCallEvent(communicationLocalUserData));
	}
}
