/*
 * Answers Ligatus enable requests over the EventBus. The constructor registers the instance, so
 * each GetLigatusEnableCallEvent posted afterwards makes it read the flag from LigatusDatastore
 * and post a GetLigatusEnableSucceedEvent carrying the value. Requesters only post and listen;
 * they never call it directly.
 */
package com.talviren.radio.franceinter.android.domain.ligatus;

import android.util.Log;

import com.talviren.radio.franceinter.android.data.ligatus.LigatusDatastore;
import com.talviren.radio.franceinter.android.domain.ligatus.event.GetLigatusEnableCallEvent;
import com.talviren.radio.franceinter.android.domain.ligatus.event.GetLigatusEnableSucceedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LigatusDomain {

    private static final String LOG_TAG = "LigatusDomain";


    private final EventBus eventBus;
    private final LigatusDatastore ligatusDatastore;


    public LigatusDomain(EventBus eventBus, LigatusDatastore ligatusDatastore) {
        this.eventBus = eventBus;
        this.ligatusDatastore = ligatusDatastore;

        // register to EventBus
        eventBus.register(this);
    }

    /**
     * Gets whether Ligatus is enabled and posts the result.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetLigatusEnableCallEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        // ASYNC mode runs this handler on a background thread, so this datastore read does not
        // block whoever posted the request.
        boolean enableRemote = ligatusDatastore.isLugatusEnable();

        eventBus.post(new GetLigatusEnableSucceedEvent(enableRemote));
    }
}
