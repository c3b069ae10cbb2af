/*
 * Holds the link to open in a private string, set once by the constructor and read through getUrl.
 */
package com.talviren.radio.franceinter.android.domain.common;

/**
 * Event class for open a web link in a custom tab
 */
public final class OpenCustomTabEvent extends AbstractBaseEvent {
    private final String url;

    public OpenCustomTabEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
