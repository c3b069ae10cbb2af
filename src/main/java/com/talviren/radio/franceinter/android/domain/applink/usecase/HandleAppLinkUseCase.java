/*
 * Turns an incoming link into a HandleAppLinkCallEvent posted through the base class; whatever
 * listens for that event on the bus does the actual handling.
 */
package com.talviren.radio.franceinter.android.domain.applink.usecase;

import android.net.Uri;

import com.talviren.radio.franceinter.android.domain.applink.AppLinkDomain;
import com.talviren.radio.franceinter.android.domain.applink.event.HandleAppLinkCallEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HandleAppLinkUseCase extends AbstractUseCase {
	public @Inject
	AppLinkDomain appLinkDomain;

	@Inject
	public HandleAppLinkUseCase(final EventBus eventBus) {
		super(eventBus);
	}

	/**
	 * Posts and returns at once, so any outcome depends on subscribers registered on the same bus.
	 */
	public void exec(final Uri uri) {
		post(new HandleAppLinkCallEvent(uri));
	}
}
