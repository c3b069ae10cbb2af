/*
 * Wraps the launching intent in an event; the intent reference is stored as given, without a
 * check, and cannot be replaced afterwards.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.event;

import android.content.Intent;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Asks for the start context of the intent that started the app.
 */
public final class GetAppStartContextEvent extends AbstractBaseEvent {

    public final Intent startIntent;

    public GetAppStartContextEvent(Intent startIntent) {
        this.startIntent = startIntent;
    }
}
