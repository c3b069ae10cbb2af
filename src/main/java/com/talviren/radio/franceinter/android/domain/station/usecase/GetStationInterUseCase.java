package com.talviren.radio.franceinter.android.domain.station.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.station.StationDomain;
import com.talviren.radio.franceinter.android.domain.station.event.GetStationInterCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Use case GetStationInter
 */
public class GetStationInterUseCase extends AbstractUseCase {

    @Inject
    public StationDomain stationDomain;

    /**
     * Use case constructor.
     * All use cases are constructed by Dagger, dependencies are injected automatically.
     *
     * @param eventBus
     */
    @Inject
    public GetStationInterUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Executes use cases and post a call event.
     */
    public void exec() {
        // Only posts the call event; the work is done by whichever subscriber handles it on the
        // bus.
        post(new GetStationInterCallEvent());
    }

    /**
     * Posts the call event with the caller's choice of whether a resulting event may be raised;
     * the no-argument overload posts the event's default.
     */
    public void exec(boolean canRaiseEvent) {
        post(new GetStationInterCallEvent(canRaiseEvent));
    }
}
