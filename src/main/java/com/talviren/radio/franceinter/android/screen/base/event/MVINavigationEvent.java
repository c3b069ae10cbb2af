package com.talviren.radio.franceinter.android.screen.base.event;

/**
 * A [MVINavigationEvent] is a one time occurrence in a application (press on button navigation...)
 */
public interface MVINavigationEvent {
}
