/*
 * Requests dynamic blocks: exec posts a call event on the shared bus, and results come back later
 * as succeed or failed events, not as a return value.
 */
package com.talviren.radio.franceinter.android.domain.dynamicblock.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.dynamicblock.DynamicBlockDomain;
import com.talviren.radio.franceinter.android.domain.dynamicblock.event.GetDynamicBlockCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetDynamicBlockUseCase extends AbstractUseCase {

    /**
     * Injecting the domain ensures it is built, and so registered on the bus.
     */
    @Inject
    public DynamicBlockDomain dynamicBlockDomain;

    @Inject
    public GetDynamicBlockUseCase(final EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new GetDynamicBlockCallEvent());
    }

}
