/*
 * Turns a request for one day's steps into a GetStepsForOneDayCallEvent and hands it to the
 * inherited post method. The event carries the day, a page number and a fixed page size. Dagger
 * constructs the class with an EventBus and then sets stepDomain.
 */
package com.talviren.radio.franceinter.android.domain.step.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.step.event.GetStepsForOneDayCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetStepsForOneDayUseCase extends AbstractUseCase {
    /**
     * Every request asks for 100 items per page. Callers choose the page but never its size.
     */
    private static final int PAGE_SIZE = 100;
    @Inject
    public StepDomain stepDomain;

    @Inject
    public GetStepsForOneDayUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * exec(day) behaves exactly like exec(day, 0), so the first page is page 0.
     */
    public void exec(String day) {
        exec(day, 0);
    }

    public void exec(String day, int page) {
        post(new GetStepsForOneDayCallEvent(day, page, PAGE_SIZE));
    }
}
