/*
 * exec builds a request event with no payload and hands it to the inherited post. No reply follows
 * in the negative case, so a caller must treat silence as "no" rather than wait for an answer.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetHuaweiProtectActivityAvailableEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether the protected apps screen should be offered; a succeed event follows only if so.
 */
public class GetHuaweiProtectActivityAvailableUseCase extends AbstractUseCase {

    @Inject
    public AppContextDomain appContextDomain;

    @Inject
    public GetHuaweiProtectActivityAvailableUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new GetHuaweiProtectActivityAvailableEvent());
    }
}
