package com.talviren.radio.franceinter.android.screen.base.event;

/**
 * A [MVIActionEvent] is a one time occurrence in a application (press on button and other interaction...)
 */
public interface MVIActionEvent {
}
