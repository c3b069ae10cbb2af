/*
 * Listens on the event bus for communication requests and serves them through the datastore:
 * sending a message, saving local user data and reading it back. Every handler runs on a
 * background thread under ThreadMode.ASYNC. Results go back as new events on the same bus, not as
 * return values. The object subscribes itself in its constructor, so it receives call events as
 * soon as it is built.
 */
package com.talviren.radio.franceinter.android.domain.communication;

import com.talviren.radio.franceinter.android.data.communication.CommunicationDatastore;
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData;
import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.domain.communication.event.CommunicationMessageSendCallEvent;
import com.talviren.radio.franceinter.android.domain.communication.event.CommunicationMessageSendFailedEvent;
import com.talviren.radio.franceinter.android.domain.communication.event.CommunicationMessageSendSucceedEvent;
import com.talviren.radio.franceinter.android.domain.communication.event.GetCommunicationLocalUserDataCallEvent;
import com.talviren.radio.franceinter.android.domain.communication.event.GetCommunicationLocalUserDataSucceedEvent;
import com.talviren.radio.franceinter.android.domain.communication.event.UpdateCommunicationLocalUserDataCallEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicationDomain {

	private final EventBus eventBus;
	private final CommunicationDatastore communicationDatastore;

	public CommunicationDomain(final EventBus eventBus, final CommunicationDatastore communicationDatastore) {
		this.eventBus = eventBus;
		this.communicationDatastore = communicationDatastore;
		// Both final fields are assigned before this call, so a handler that fires right after
		// registration never sees them unset.
		this.eventBus.register(this);
	}

	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEvent(final CommunicationMessageSendCallEvent communicationMessageSendCallEvent) {
		try {
			final int httpCode = communicationDatastore.sendMessage(communicationMessageSendCallEvent.communicationData);
			// Only exactly 200 counts as success; a 201 or 204, for example, takes the else branch
			// and produces the message "Bad Http code returned 201".
			if (httpCode == 200) {
				eventBus.post(new CommunicationMessageSendSucceedEvent(httpCode));
			} else {
				// The failure event carries the original communicationData back, so listeners know
				// which message was not sent.
				eventBus.post(new CommunicationMessageSendFailedEvent(new DomainException("Bad Http code returned " + httpCode), communicationMessageSendCallEvent.communicationData));
			}
		} catch (final DataException e) {
			// Only a DataException is caught and wrapped in a DomainException; any other exception
			// from sendMessage escapes this handler and no failed event is posted.
			eventBus.post(new CommunicationMessageSendFailedEvent(new DomainException(e), communicationMessageSendCallEvent.communicationData));
		}
	}

	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEvent(final UpdateCommunicationLocalUserDataCallEvent updateCommunicationLocalUserDataCallEvent) {
		// Nothing is posted after saving, so callers get neither a confirmation nor an error event
		// from this handler.
		communicationDatastore.setCommunicationLocalUserData(updateCommunicationLocalUserDataCallEvent.communicationLocalUserData);
	}

	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEvent(final GetCommunicationLocalUserDataCallEvent getCommunicationLocalUserDataCallEvent) {
		final CommunicationLocalUserData communicationLocalUserData = communicationDatastore.getCommunicationLocalUserData();
		// Whatever the datastore returns, including null, is forwarded unchanged in the succeed
		// event.
		eventBus.post(new GetCommunicationLocalUserDataSucceedEvent(communicationLocalUserData));
	}
}
