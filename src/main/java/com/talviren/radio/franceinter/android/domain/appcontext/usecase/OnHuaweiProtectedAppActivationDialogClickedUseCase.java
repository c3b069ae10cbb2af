/*
 * exec posts an event with no payload through the inherited post. The event carries no details
 * about the click, so the receiver only learns that the dialog was answered.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnHuaweiProtectedAppActivationDialogClickedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Records that the protected apps dialog was answered, so it is not offered again.
 */
public class OnHuaweiProtectedAppActivationDialogClickedUseCase extends AbstractUseCase {

    @Inject
    public AppContextDomain appContextDomain;

    @Inject
    public OnHuaweiProtectedAppActivationDialogClickedUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Each call posts one more event, and nothing here filters out repeated calls.
     */
    public void exec() {
        post(new OnHuaweiProtectedAppActivationDialogClickedEvent());
    }
}
