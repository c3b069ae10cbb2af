/*
 * Requests the start of live data by posting a StartListeningLiveDataEvent through the inherited
 * post method. The event is tagged with the fixed client name "MAIN_ACTIVITY_CLIENT". Dagger
 * constructs the class with an EventBus and then sets stepDomain.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.step.event.StartListeningLiveDataEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StartListeningLiveDataUseCase extends AbstractUseCase {
    @Inject
    public StepDomain stepDomain;

    /**
     * Constructor
     *
     * @param eventBus EventBus
     */
    @Inject
    public StartListeningLiveDataUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * The client name is the same literal that StopListeningLiveDataUseCase sends, so a start and
     * a later stop carry matching tags.
     */
    public void exec() {
        post(new StartListeningLiveDataEvent("MAIN_ACTIVITY_CLIENT"));
    }
}
