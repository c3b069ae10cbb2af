package com.talviren.radio.franceinter.android.domain.step.event;

/**
 * Event to stop observing the liveData
 */
public class StopListeningLiveDataEvent {
    public final String client;

    /**
     * The client tag names which consumer stops listening.
     */
    public StopListeningLiveDataEvent(String client) {
        this.client = client;
    }
}
