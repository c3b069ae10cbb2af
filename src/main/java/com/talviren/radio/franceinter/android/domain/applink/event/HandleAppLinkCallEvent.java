/*
 * Immutable event carrying one Uri, posted on the event bus as a request to handle that link.
 */
package com.talviren.radio.franceinter.android.domain.applink.event;

import android.net.Uri;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class HandleAppLinkCallEvent extends AbstractBaseEvent {
	public final Uri uri;

	public HandleAppLinkCallEvent(final Uri uri) {
		super();
		this.uri = uri;
	}
}
