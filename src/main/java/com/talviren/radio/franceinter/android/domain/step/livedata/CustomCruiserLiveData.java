/*
 * Extends the library's CruiserLiveData so that one step provider, polling the INTER station on
 * its own background thread, is attached only while at least one tagged client listens. A map from
 * client tag to a listening flag decides when that provider is added or removed.
 */
package com.talviren.radio.franceinter.android.domain.step.livedata;

import android.os.HandlerThread;

import com.talviren.android.cruiserapi.livedata.CruiserLiveData;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.step.depthscope.StepTimelineDepthScopeProvider;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomCruiserLiveData extends CruiserLiveData {

    private static final String LOG_TAG = "CustomCruiserLiveData";
    /**
     * Holds one flag per tag, not a count, so starting the same tag twice and stopping it once
     * leaves it not listening. Stopped tags stay in the map with the value false.
     */
    private final HashMap<String, Boolean> currentlyListeningClient = new HashMap<>();
    private static final int STEP_TIMELINE_MAX_QUEUE_LENGTH = 4;

    public static final String MAIN_ACTIVITY_CLIENT = "MAIN_ACTIVITY_CLIENT";
    public static final String PLAYER_CLIENT = "PLAYER_CLIENT";

    private final GlobalLiveDataStepProvider globalLiveDataStepProvider;

    public CustomCruiserLiveData(StepDatastore stepDatastore, OnLiveDataUpdateListener onLiveDataChangeListener) {
        super(STEP_TIMELINE_MAX_QUEUE_LENGTH, new StepTimelineDepthScopeProvider(), onLiveDataChangeListener);
        HandlerThread globalLiveDataHandlerThread = new HandlerThread("StepProviderHandlerThread");
        // Must come before getLooper, which returns null for a thread that has not started.
        globalLiveDataHandlerThread.start();
        globalLiveDataStepProvider = new GlobalLiveDataStepProvider(globalLiveDataHandlerThread.getLooper(), stepDatastore, 60000);

    }

    public void startListeningLiveDataChangeEvent(String clientTag) {
        if (TextUtils.isEmpty(clientTag)) {
            return;
        }
        // Checked before the tag is marked, so the provider is added only when the count goes from
        // zero listeners to one. For example, MAIN_ACTIVITY_CLIENT starts and adds it,
        // PLAYER_CLIENT starts and adds nothing, MAIN_ACTIVITY_CLIENT stops and it stays, and
        // PLAYER_CLIENT stops and it is removed.
        if (isNoClientCurrentlyListening()) {
            addStepProvider(globalLiveDataStepProvider);
        }
        currentlyListeningClient.put(clientTag, true);
    }

    /**
     * @param clientTag : tag used to differenciate all clients that manage the cruiser liveData
     */
    public void stopListeningLiveDataChangeEvent(String clientTag) {
        if (TextUtils.isEmpty(clientTag)) {
            return;
        }
        currentlyListeningClient.put(clientTag, false);
        if (isNoClientCurrentlyListening()) {
            removeStepProvider(globalLiveDataStepProvider);
        }
    }

    /**
     * @return true if no client is currently listening
     */
    private boolean isNoClientCurrentlyListening() {
        for (final Map.Entry<String, Boolean> entry : currentlyListeningClient.entrySet()) {
            if (entry.getValue()) {
                return false;
            }
        }
        return true;
    }
}
