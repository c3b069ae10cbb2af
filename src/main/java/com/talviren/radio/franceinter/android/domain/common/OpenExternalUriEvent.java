/*
 * An immutable carrier of one uri: the constructor sets the private field once, and getUri returns
 * that same reference.
 */
package com.talviren.radio.franceinter.android.domain.common;

import android.net.Uri;

/**
 * Event class for hand an uri to the application that opens it
 */
public final class OpenExternalUriEvent extends AbstractBaseEvent {
    private final Uri uri;

    public OpenExternalUriEvent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
