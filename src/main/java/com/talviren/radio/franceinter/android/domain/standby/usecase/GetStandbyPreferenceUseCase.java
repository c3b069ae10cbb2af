/*
 * Wraps a preference name in a GetStandbyPreferenceCallEvent and hands it to the inherited post,
 * so the lookup is done by whatever handles that event.
 */
package com.talviren.radio.franceinter.android.domain.standby.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.standby.event.GetStandbyPreferenceCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetStandbyPreferenceUseCase extends AbstractUseCase {

    /**
     * Package-private so the members injector in this package can assign it after construction.
     */
    @Inject
    StandbyDomain standbyDomain;

    @Inject
    public GetStandbyPreferenceUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(String preferenceName) {
        post(new GetStandbyPreferenceCallEvent(preferenceName));
    }
}
