/*
 * The counterpart of the main-activity-started use case: exec posts an event with no payload
 * through the inherited post, and it should be called when the main activity ends so that the
 * started and destroyed notices stay balanced.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnMainActivityDestroyedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app context the main activity is gone.
 */
public class OnMainActivityDestroyedUseCase extends AbstractUseCase {

    @Inject
    public AppContextDomain appContextDomain;

    @Inject
    public OnMainActivityDestroyedUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new OnMainActivityDestroyedEvent());
    }
}
