/*
 * Holds a fixed looper and refresh period that a poller reads through the getters, and leaves
 * fetching steps to subclasses through getSteps. Both values are set once in the constructor and
 * cannot change afterwards, so a different period needs a new provider instance.
 */
package com.talviren.android.cruiserapi.livedata.provider;

import android.os.Looper;

import com.talviren.android.cruiserapi.publicapi.model.Step;

import java.util.List;

/**
 * A source of steps that CruiserLiveData polls: getSteps is called on the given looper's thread,
 * once at once and then every refreshTimeMillis (once only when that is zero or less).
 */
public abstract class LiveDataStepProvider {

    private final Looper looper;
    private final long refreshTimeMillis;

    public LiveDataStepProvider(Looper looper, long refreshTimeMillis) {
        this.looper = looper;
        this.refreshTimeMillis = refreshTimeMillis;
    }

    public Looper getLooper() {
        return looper;
    }

    public long getRefreshTimeMillis() {
        return refreshTimeMillis;
    }

    /**
     * @return the steps to add to the timeline, or null when there are none
     */
    public abstract List<Step> getSteps();
}
