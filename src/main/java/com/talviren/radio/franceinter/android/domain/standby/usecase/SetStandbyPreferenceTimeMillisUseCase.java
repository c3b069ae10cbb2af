/*
 * Passes a time in milliseconds, unchanged and unchecked, inside a
 * SetStandbyPreferenceTimeMillisCallEvent to the inherited post. Any range check or scheduling is
 * left to the event's subscriber.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.standby.event.SetStandbyPreferenceTimeMillisCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SetStandbyPreferenceTimeMillisUseCase extends AbstractUseCase {

    /**
     * Package-private so the injector in this package can assign it.
     */
    @Inject
    StandbyDomain standbyDomain;

    @Inject
    public SetStandbyPreferenceTimeMillisUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(long timeMillis) {
        post(new SetStandbyPreferenceTimeMillisCallEvent(timeMillis));
    }
}
