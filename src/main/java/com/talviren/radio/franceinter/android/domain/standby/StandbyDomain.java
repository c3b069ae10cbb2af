/*
 * Bridges standby preference requests on the event bus to StandbyDatastore. The constructor
 * registers the instance with the bus, so creating it is what wires up its three subscribers, each
 * run on a background thread because of ThreadMode.ASYNC. Reads are answered with a success event
 * chosen by preference key, or with a failed event on any exception; writes go straight to the
 * datastore and post nothing back.
 */
package com.talviren.radio.franceinter.android.domain.standby;

import android.util.Log;

import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceActivatedSucceedEvent;
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceCallEvent;
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceFailedEvent;
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceTimeMillisSucceedEvent;
import com.talviren.radio.franceinter.android.domain.standby.event.SetStandbyPreferenceActivatedCallEvent;
import com.talviren.radio.franceinter.android.domain.standby.event.SetStandbyPreferenceTimeMillisCallEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandbyDomain {

    private final static String LOG_TAG = StandbyDomain.class.getSimpleName();

    private final EventBus eventBus;
    private final StandbyDatastore standbyDatastore;

    public StandbyDomain(EventBus eventBus, StandbyDatastore standbyDatastore) {
        this.eventBus = eventBus;
        this.standbyDatastore = standbyDatastore;

        // Until this call no handler below receives events; each constructed instance registers
        // separately, so two instances would both answer every request.
        eventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetStandbyPreferenceCallEvent getStandbyPreferenceCallEvent) {
        Log.v(LOG_TAG, "onEvent: " + getStandbyPreferenceCallEvent);

        try {
            // Switching on a null key throws NullPointerException, which the catch below turns
            // into a failed event just like an unknown key.
            switch (getStandbyPreferenceCallEvent.preferenceKey) {
                case "STANDBY_ACTIVATED_KEY":
                    eventBus.post(new GetStandbyPreferenceActivatedSucceedEvent(standbyDatastore.getStandbyActivated()));
                    break;
                case "STANDBY_TIME_KEY":
                    eventBus.post(new GetStandbyPreferenceTimeMillisSucceedEvent(standbyDatastore.getStandbyTimeMillis()));
                    break;
                default:
                    throw new Exception("Unknown key for Standby SharedPreferences");
            }

        } catch (Exception e) {
            // Exceptions from the datastore reads end up here too, so callers see one failed event
            // type for both bad keys and read errors.
            eventBus.post(new GetStandbyPreferenceFailedEvent(new DomainException(e)));
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetStandbyPreferenceActivatedCallEvent setStandbyPreferenceActivatedCallEvent) {
        Log.v(LOG_TAG, "onEvent: " + setStandbyPreferenceActivatedCallEvent);

        // Nothing is posted back, and unlike the read path an exception here is not turned into a
        // failed event.
        standbyDatastore.setStandbyActivated(setStandbyPreferenceActivatedCallEvent.activated);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SetStandbyPreferenceTimeMillisCallEvent setStandbyPreferenceTimeMillisCallEvent) {
        Log.v(LOG_TAG, "onEvent: " + setStandbyPreferenceTimeMillisCallEvent);

        standbyDatastore.setStandbyTime(setStandbyPreferenceTimeMillisCallEvent.timeMillis);
    }
}
