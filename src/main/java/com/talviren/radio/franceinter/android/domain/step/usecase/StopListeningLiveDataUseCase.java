/*
 * Requests the end of live data by posting a StopListeningLiveDataEvent through the inherited post
 * method. The event is tagged with the fixed client name "MAIN_ACTIVITY_CLIENT". Dagger constructs
 * the class with an EventBus and then sets stepDomain.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.step.event.StopListeningLiveDataEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StopListeningLiveDataUseCase extends AbstractUseCase {
    @Inject
    public StepDomain stepDomain;

    /**
     * Constructor
     *
     * @param eventBus EventBus
     */
    @Inject
    public StopListeningLiveDataUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * The tag matches the one StartListeningLiveDataUseCase posts, so a stop corresponds to a
     * start made from that class.
     */
    public void exec() {
        post(new StopListeningLiveDataEvent("MAIN_ACTIVITY_CLIENT"));
    }
}
