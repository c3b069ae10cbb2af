/*
 * The request side of the start-context exchange: exec wraps the start intent in an event and
 * hands it to post, which is inherited from the base class that was given the bus. exec returns
 * nothing, so any answer can only arrive as a later event.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import android.content.Intent;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the start context (first launch, deep link) of the intent that started the app.
 */
public class GetAppStartContextUseCase extends AbstractUseCase {

    @Inject
    public AppContextDomain appContextDomain;

    @Inject
    public GetAppStartContextUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(Intent startIntent) {
        post(new GetAppStartContextEvent(startIntent));
    }
}
