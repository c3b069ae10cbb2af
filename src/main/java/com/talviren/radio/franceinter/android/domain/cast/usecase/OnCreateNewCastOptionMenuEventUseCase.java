/*
 * exec posts an event with no payload. The injected cast domain field ensures a CastDomain has
 * been built, and its init registers it on the bus, so something is subscribed to receive that
 * event.
 */
package com.talviren.radio.franceinter.android.domain.cast.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.cast.CastDomain;
import com.talviren.radio.franceinter.android.domain.cast.event.OnCreateNewCastOptionMenuEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the cast domain a screen created its cast menu item, so that it reports an available device.
 */
public class OnCreateNewCastOptionMenuEventUseCase extends AbstractUseCase {

    @Inject
    public CastDomain castDomain;

    @Inject
    public OnCreateNewCastOptionMenuEventUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new OnCreateNewCastOptionMenuEvent());
    }
}
