package com.talviren.radio.franceinter.android.domain.step.event;

/**
 * Event to start observing the liveData
 */
public class StartListeningLiveDataEvent {
    public final String client;

    /**
     * The client tag names which consumer starts listening.
     */
    public StartListeningLiveDataEvent(String client) {
        this.client = client;
    }
}
