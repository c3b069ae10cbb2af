package fr.talviren.franceinfo.presentation;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

/**
 *
 * @description Receiver pour l'acheminement aux notifications push GCM.
 *
 */
public class GCMReceiver extends GCMBroadcastReceiver {

    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        // This service class must also be declared in the manifest, or push intents are never
        // delivered.
        return GCMIntentService_.class.getName();
    }

}
