/*
 * Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm): the
 * receiver that hands the push cloud's intents to the app's GCM service. With no push cloud no
 * such intent arrives; one that does is passed on to the service this receiver names.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(service);
        setResult(-1, null, null);
    }

    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
