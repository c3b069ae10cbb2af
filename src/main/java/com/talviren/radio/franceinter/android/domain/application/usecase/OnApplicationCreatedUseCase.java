/*
 * Use case that only posts an OnApplicationCreatedEvent; the injected ApplicationDomain field is
 * never read here, but injecting it ensures an ApplicationDomain exists, and its constructor
 * registers it on the bus as the event's subscriber.
 */
package com.talviren.radio.franceinter.android.domain.application.usecase;

import com.talviren.radio.franceinter.android.domain.application.ApplicationDomain;
import com.talviren.radio.franceinter.android.domain.application.event.OnApplicationCreatedEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OnApplicationCreatedUseCase extends AbstractUseCase {

    @Inject
    public ApplicationDomain applicationDomain;

    @Inject
    public OnApplicationCreatedUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        // Simply post the event, ApplicationDomain will receive it and do things
        post(new OnApplicationCreatedEvent());
    }
}
