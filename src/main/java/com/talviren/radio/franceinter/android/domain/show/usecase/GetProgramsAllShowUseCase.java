/*
 * Starts paged loading of all shows by posting a GetAllShowCallEvent through the base class's
 * post, always asking for PAGE_SIZE items.
 */
package com.talviren.radio.franceinter.android.domain.show.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.show.ShowDomain;
import com.talviren.radio.franceinter.android.domain.show.event.GetAllShowCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetProgramsAllShowUseCase extends AbstractUseCase {

    public static final int PAGE_SIZE = 40;

    @Inject public ShowDomain showDomain;

    @Inject
    public GetProgramsAllShowUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        // The first page starts from a currentSize of zero.
        exec(0);
    }

    public void exec(int currentSize) {
        // For example exec(40) posts an event with currentSize 40 and pageSize 40.
        post(new GetAllShowCallEvent(currentSize, PAGE_SIZE));
    }
}
