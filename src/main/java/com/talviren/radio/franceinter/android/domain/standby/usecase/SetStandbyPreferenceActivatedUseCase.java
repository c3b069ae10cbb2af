/*
 * Wraps the on/off standby flag in a SetStandbyPreferenceActivatedCallEvent and hands it to the
 * inherited post, so the change is carried out by whichever subscriber handles that event.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.standby.event.SetStandbyPreferenceActivatedCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SetStandbyPreferenceActivatedUseCase extends AbstractUseCase {

    /**
     * Package-private so the injector in this package can assign it.
     */
    @Inject
    StandbyDomain standbyDomain;

    @Inject
    public SetStandbyPreferenceActivatedUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(boolean activated) {
        post(new SetStandbyPreferenceActivatedCallEvent(activated));
    }
}
