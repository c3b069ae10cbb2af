/*
 * Holds the phone uri as the constructor gave it, without checking its scheme, and exposes it only
 * through getUri.
 */
package com.talviren.radio.franceinter.android.domain.common;

import android.net.Uri;

/**
 * Event class for open the dial application with a phone uri
 */
public final class OpenExternalPhoneContactEvent extends AbstractBaseEvent {
    private final Uri uri;

    public OpenExternalPhoneContactEvent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
