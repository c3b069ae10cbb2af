/*
 * Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm): the base
 * service that the push cloud would wake. There is no push cloud; an intent that reaches the
 * service through the receiver is handed on by its action: a received message to onMessage, a
 * registration answer to onRegistered (its id kept for GCMRegistrar.getRegistrationId),
 * onUnregistered (the id forgotten) or onError.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    /** A retryable error: true lets the client retry. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            onMessage(getApplicationContext(), intent);
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            if (intent.getStringExtra("registration_id") != null) {
                GCMRegistrar.setRegistrationId(this, intent.getStringExtra("registration_id"));
                onRegistered(getApplicationContext(), intent.getStringExtra("registration_id"));
            } else if (intent.getStringExtra("unregistered") != null) {
                GCMRegistrar.setRegistrationId(this, null);
                onUnregistered(getApplicationContext(), intent.getStringExtra("unregistered"));
            } else if (intent.getStringExtra("error") != null) {
                onError(getApplicationContext(), intent.getStringExtra("error"));
            }
        }
    }
}
