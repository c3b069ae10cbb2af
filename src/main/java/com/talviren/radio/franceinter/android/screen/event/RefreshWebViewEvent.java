package com.talviren.radio.franceinter.android.screen.event;

/**
 * Used to launch the webView url
 */
public final class RefreshWebViewEvent {
}
