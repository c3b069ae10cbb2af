/*
 * Reports a pad action. exec() wraps the given PadAction in a TrackPadActionEvent and hands it to
 * the inherited post(), which uses the EventBus passed to the constructor. The public
 * analyticDomain field is filled by field injection only after construction, so it is still unset
 * while the constructor runs.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.enums.PadAction;
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackPadActionEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TrackPadActionUseCase extends AbstractUseCase {
    @Inject
    public AnalyticDomain analyticDomain;

    @Inject
    public TrackPadActionUseCase(EventBus bus) {
        super(bus);
    }

    public void exec(PadAction action) {
        post(new TrackPadActionEvent(action));
    }

}
