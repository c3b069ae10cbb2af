/*
 * Turns a request for actualities of a section into a GetActualitiesBySectionCallEvent posted
 * through AbstractUseCase. The caller gives the section and how many items it already holds, plus
 * an optional next page link. The page size is always fixed at 20.
 */
package com.talviren.radio.franceinter.android.domain.actuality.usecase;

import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection;
import com.talviren.radio.franceinter.android.domain.actuality.event.GetActualitiesBySectionCallEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetActualitiesBySectionUseCase extends AbstractUseCase {

    /**
     * Sent as pageSize in every call event, so callers cannot choose another page size.
     */
    private final static int LIMIT_GET_ACTUALITIES_BY_SECTION = 20;

    @Inject
    public ActualityDomain actualityDomain;

    @Inject
    public GetActualitiesBySectionUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(ActualitySection actualitySection, int currentSize) {
        // Same as the three-argument form with a null next page link.
        exec(actualitySection, currentSize, null);
    }

    public void exec(ActualitySection actualitySection, int currentSize, String nextPageLink) {
        // The request is not run here; it is posted as an event through post from AbstractUseCase.
        post(new GetActualitiesBySectionCallEvent(actualitySection, currentSize, LIMIT_GET_ACTUALITIES_BY_SECTION, nextPageLink));
    }

}
