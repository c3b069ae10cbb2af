/*
 * Starts a Ligatus enable check by passing a GetLigatusEnableCallEvent to the inherited post
 * method. The answer arrives later as a separate event.
 */
package com.talviren.radio.franceinter.android.domain.ligatus.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.ligatus.LigatusDomain;
import com.talviren.radio.franceinter.android.domain.ligatus.event.GetLigatusEnableCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetLigatusEnableUseCase extends AbstractUseCase {

    /**
     * Injecting this builds the domain, which registers itself on the bus, so a subscriber exists
     * before exec posts.
     */
    @Inject
    public LigatusDomain ligatusDomain;


    @Inject
    public GetLigatusEnableUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new GetLigatusEnableCallEvent());
    }
}
