/*
 * Listens on the EventBus for the application-created event and reacts by asking SettingDomain to
 * sync the push configuration. Registration happens in the constructor, so events posted before an
 * instance exists are not received.
 */
package com.talviren.radio.franceinter.android.domain.application;

import android.util.Log;

import com.talviren.radio.franceinter.android.domain.application.event.OnApplicationCreatedEvent;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationDomain {

    private static final String LOG_TAG = "ApplicationDomain";

    private final EventBus eventBus;
    private final SettingDomain settingDomain;

    public ApplicationDomain(EventBus eventBus, SettingDomain settingDomain) {
        Log.v(LOG_TAG, "AppContextDomain: ");
        this.eventBus = eventBus;
        this.settingDomain = settingDomain;
        this.eventBus.register(this);
    }

    /**
     * ASYNC mode runs the sync on an EventBus background thread, not on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(OnApplicationCreatedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        settingDomain.syncPushConfig();
    }
}
