/*
 * Answers setting requests that arrive on an EventBus and replies with result events on the same
 * bus. The constructor registers the instance, so every @Subscribe handler is live once it is
 * built. Both quality-update handlers change the AppSettings object fetched from SettingDatastore
 * and then post a GetSavedQualityCallEvent, which this class handles itself. A successful update
 * therefore ends in a GetSavedQualitySucceedEvent carrying the current pair of qualities. A
 * DataException in the quality handlers is printed and reported to CrashlyticsTracker instead of
 * being thrown on.
 */
package com.talviren.radio.franceinter.android.domain.setting;

import android.util.Log;

import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore;
import com.talviren.radio.franceinter.android.data.setting.AppSettings;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.setting.event.GetAutoStartLiveStatusCallEvent;
import com.talviren.radio.franceinter.android.domain.setting.event.GetAutoStartLiveStatusSucceedEvent;
import com.talviren.radio.franceinter.android.domain.setting.event.GetSavedQualityCallEvent;
import com.talviren.radio.franceinter.android.domain.setting.event.GetSavedQualitySucceedEvent;
import com.talviren.radio.franceinter.android.domain.setting.event.SyncAccengageEvent;
import com.talviren.radio.franceinter.android.domain.setting.event.UpdateMobileNetworkQualityCallEvent;
import com.talviren.radio.franceinter.android.domain.setting.event.UpdateWifiNetworkQualityCallEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingDomain {

    private static final String LOG_TAG = SettingDomain.class.getSimpleName();

    private final EventBus eventBus;
    private final SettingDatastore settingDatastore;
    private final CrashlyticsTracker crashlyticsTracker;

    public SettingDomain(final EventBus eventBus,
                         final SettingDatastore settingDatastore,
                         final CrashlyticsTracker crashlyticsTracker) {
        this.eventBus = eventBus;
        this.settingDatastore = settingDatastore;
        this.crashlyticsTracker = crashlyticsTracker;
        // The fields are assigned first because handlers may be called on other threads from this
        // point on. Without this registration, none of the handlers below would receive an event.
        this.eventBus.register(this);
    }

    /**
     * ASYNC mode makes EventBus run each handler in this class on a pool thread, never on the
     * poster's thread. Datastore reads do not block the caller, and two handlers may run at the
     * same time.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetAutoStartLiveStatusCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        eventBus.post(new GetAutoStartLiveStatusSucceedEvent(settingDatastore.isAppLaunchAutoPlayEnabled()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SyncAccengageEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        syncPushConfig();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(UpdateWifiNetworkQualityCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        try {
            AppSettings appSettings = settingDatastore.getAppSettings();
            appSettings.setAudioQualityWifiNetwork(event.audioQuality);
            // Triggers the GetSavedQualityCallEvent handler below, which reads the settings again
            // and publishes both qualities.
            eventBus.post(new GetSavedQualityCallEvent());
        } catch (DataException e) {
            e.printStackTrace();
            crashlyticsTracker.logNonFatalException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(UpdateMobileNetworkQualityCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        try {
            AppSettings appSettings = settingDatastore.getAppSettings();
            appSettings.setAudioQualityMobileNetwork(event.audioQuality);
            eventBus.post(new GetSavedQualityCallEvent());
        } catch (DataException e) {
            e.printStackTrace();
            crashlyticsTracker.logNonFatalException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetSavedQualityCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        try {
            AppSettings appSettings = settingDatastore.getAppSettings();
            // ordinal() turns each enum into its declaration index, so receivers must decode with
            // the same AudioQuality order; reordering the constants changes the numbers sent. A
            // null quality here throws NullPointerException, which this catch does not handle.
            eventBus.post(new GetSavedQualitySucceedEvent(appSettings.getAudioQualityWifiNetwork().ordinal(), appSettings.getAudioQualityMobileNetwork().ordinal()));
        } catch (DataException e) {
            e.printStackTrace();
            crashlyticsTracker.logNonFatalException(e);
        }
    }

    /**
     * Public so it can also be called directly, not only through SyncAccengageEvent; in that case
     * it runs on the caller's thread.
     */
    public void syncPushConfig() {
        settingDatastore.syncBatchPushConfig();
    }
}
