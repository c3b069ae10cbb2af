/*
 * Polls registered step providers on their own loopers and merges the returned steps into one
 * StepTimelineManager, which the query methods then read. Each provider gets a Handler that
 * refreshes it at once and again after its refresh delay. Each refresh adds steps, skips ones the
 * manager rejects, and tells the listener which stations gained steps. The provider map and the
 * manager are reached from provider threads and from callers, and the public registration and
 * query methods are synchronized on this instance.
 */
package com.talviren.android.cruiserapi.livedata;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaException;
import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineException;
import com.talviren.android.cruiserapi.livedata.model.StepTimelineSection;
import com.talviren.android.cruiserapi.livedata.provider.LiveDataStepProvider;
import com.talviren.android.cruiserapi.livedata.timeline.DepthScopeByStationProvider;
import com.talviren.android.cruiserapi.livedata.timeline.StepTimelineManager;
import com.talviren.android.cruiserapi.livedata.utils.TimelineResponse;
import com.talviren.android.cruiserapi.publicapi.model.Step;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live data manager.
 * <p/>
 * <p>
 * <b>StepTimeline data create:</b>
 * </p>
 * Will use a {@link StepTimelineManager} to manage step data.
 * This class will handle a list of {@link LiveDataStepProvider}.
 * They will periodically be fetch depending on the refresh time of each provider.
 * <p/>
 * <b>Once data retrieve:</b>
 * </p>
 * After add each data in the step timeline manager, new data will be accessible with the methods
 * {@link CruiserLiveData#getStepAtTime(String, int, long)} or
 * {@link CruiserLiveData#getStepSectionAtTime(String, long, int, int)}.
 */
public class CruiserLiveData {

    /**
     * Android Log priority; at ERROR the verbose failure messages in onRefreshStepProvider are
     * never written.
     */
    public static final int DEFAULT_LOG_LEVEL = Log.ERROR;
    private static final String LOG_TAG = "CruiserLiveData";

    /**
     * Maps each registered provider to the Handler that drives its refreshes, so a provider is
     * registered once and its pending refreshes can be cancelled on removal.
     */
    private final Map<LiveDataStepProvider, RefreshStepProviderHandler> liveDataStepProvidersMap;
    private final StepTimelineManager stepTimelineManager;
    private final OnLiveDataUpdateListener onLiveDataUpdateListener;
    private final int logLevel;

    public CruiserLiveData(int queueMaxLength,
                           DepthScopeByStationProvider depthScopeByStationProvider,
                           OnLiveDataUpdateListener onLiveDataUpdateListener) {
        this(queueMaxLength, depthScopeByStationProvider, onLiveDataUpdateListener, DEFAULT_LOG_LEVEL);
    }

    public CruiserLiveData(int queueMaxLength,
                           DepthScopeByStationProvider depthScopeByStationProvider,
                           OnLiveDataUpdateListener onLiveDataUpdateListener,
                           int logLevel) {
        // The manager builds each station's timeline lazily from queueMaxLength and the depth
        // scope provider.
        this.stepTimelineManager = new StepTimelineManager(queueMaxLength, depthScopeByStationProvider);
        this.liveDataStepProvidersMap = new HashMap<>();
        this.onLiveDataUpdateListener = onLiveDataUpdateListener;
        this.logLevel = logLevel;
    }

    public synchronized void addStepProvider(LiveDataStepProvider liveDataStepProvider) {
        // Re-adding a registered provider does nothing, so it never gets two refresh loops.
        if (liveDataStepProvidersMap.containsKey(liveDataStepProvider)) {
            return;
        }
        RefreshStepProviderHandler refreshStepProviderHandler =
                new RefreshStepProviderHandler(this, liveDataStepProvider);
        liveDataStepProvidersMap.put(liveDataStepProvider, refreshStepProviderHandler);
        // Starting posts an immediate refresh, so the first fetch runs on the provider's looper
        // without waiting for the refresh delay.
        refreshStepProviderHandler.start();
    }

    public synchronized Step getStepAtTime(String stationId, int depth, long timeSec) throws CruiserLiveMetaException {
        return stepTimelineManager.getStepAtTime(stationId, depth, timeSec);
    }

    public synchronized TimelineResponse<StepTimelineSection> getStepSectionAtTime(String stationId, long timeSec, int nbNext)
            throws CruiserLiveMetaException {
        return getStepSectionAtTime(stationId, timeSec, nbNext, 0);
    }

    public synchronized TimelineResponse<StepTimelineSection> getStepSectionAtTime(String stationId, long timeSec, int nbNext, int nbPrev)
            throws CruiserLiveMetaException {
        return stepTimelineManager.getStepSectionAtTime(stationId, timeSec, nbNext, nbPrev);
    }

    /**
     * Runs on the provider's looper thread. Each step goes to the manager, and the station id it
     * returns is kept once, so steps accepted for stations A, A, B report [A, B]. A rejected step
     * (duplicate id, missing field, depth out of scope) is only logged and does not add its
     * station.
     */
    protected void onRefreshStepProvider(LiveDataStepProvider liveDataStepProvider) {
        List<String> stationIds = new ArrayList<>();
        List<Step> steps = liveDataStepProvider.getSteps();
        if (steps != null) {
            for (Step step : steps) {
                try {
                    String stationChange = stepTimelineManager.addStep(step);
                    if (stationChange != null && !stationIds.contains(stationChange)) {
                        stationIds.add(stationChange);
                    }
                } catch (CruiserLiveMetaTimelineException e) {
                    // Logged only when logLevel is VERBOSE or lower; the default ERROR suppresses
                    // it.
                    if (logLevel <= Log.VERBOSE) {
                        Log.v(LOG_TAG, "Add step in timeline failed: " + e.getMessage());
                    }
                }
            }
        }

        // The listener is called after every refresh, even when nothing was added and the list is
        // empty.
        if (onLiveDataUpdateListener != null) {
            onLiveDataUpdateListener.onDataUpdated(stationIds);
        }
    }

    public synchronized void removeAllStepProvider() {
        // Each handler's pending refreshes are cancelled before the map is emptied.
        for (RefreshStepProviderHandler refreshStepProviderHandler : liveDataStepProvidersMap.values()) {
            refreshStepProviderHandler.stop();
        }
        liveDataStepProvidersMap.clear();
    }

    public synchronized void removeStepProvider(LiveDataStepProvider liveDataStepProvider) {
        // Removing an unregistered provider finds no handler and does nothing.
        RefreshStepProviderHandler refreshStepProviderHandler = liveDataStepProvidersMap.remove(liveDataStepProvider);
        if (refreshStepProviderHandler != null) {
            refreshStepProviderHandler.stop();
        }
    }

    /**
     * Refresh loop for one provider, bound to that provider's looper: each message triggers a
     * refresh and then reschedules itself.
     */
    private static class RefreshStepProviderHandler extends Handler {

        private static final int MESSAGE_CALL_REFRESH = 0;

        /**
         * Weak so that queued delayed messages do not keep the CruiserLiveData reachable.
         */
        private final WeakReference<CruiserLiveData> cruiserLiveDataRef;
        private final LiveDataStepProvider liveDataStepProvider;

        RefreshStepProviderHandler(CruiserLiveData cruiserLiveData, LiveDataStepProvider liveDataStepProvider) {
            super(liveDataStepProvider.getLooper());
            this.cruiserLiveDataRef = new WeakReference<>(cruiserLiveData);
            this.liveDataStepProvider = liveDataStepProvider;
        }

        @Override
        public void handleMessage(Message msg) {
            CruiserLiveData cruiserLiveData = cruiserLiveDataRef.get();
            // Returning here without rescheduling ends the loop for this provider.
            if (cruiserLiveData == null) {
                return;
            }
            cruiserLiveData.onRefreshStepProvider(liveDataStepProvider);
            // A refresh time of zero or less makes the provider a one-shot fetch.
            if (liveDataStepProvider.getRefreshTimeMillis() <= 0) {
                return;
            }
            sendEmptyMessageDelayed(MESSAGE_CALL_REFRESH, liveDataStepProvider.getRefreshTimeMillis());
        }

        void start() {
            sendEmptyMessage(MESSAGE_CALL_REFRESH);
        }

        void stop() {
            // A null token removes every pending message and callback of this handler, ending the
            // scheduled loop.
            removeCallbacksAndMessages(null);
        }
    }

    /**
     * Receives the distinct station ids that gained steps in one refresh, on the refreshing
     * provider's looper thread.
     */
    public interface OnLiveDataUpdateListener {
        void onDataUpdated(List<String> stationIds);
    }
}
