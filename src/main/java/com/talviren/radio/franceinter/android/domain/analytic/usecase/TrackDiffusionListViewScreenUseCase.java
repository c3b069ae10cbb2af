/*
 * Turns a show id into a TrackDiffusionListViewScreenEvent and hands it to the inherited post
 * method; the EventBus it is built with goes straight to the superclass constructor.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackDiffusionListViewScreenEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TrackDiffusionListViewScreenUseCase extends AbstractUseCase {

    /**
     * Filled by field injection after the constructor runs, so it is still null during
     * construction.
     */
    @Inject
    public AnalyticDomain analyticDomain;

    @Inject
    public TrackDiffusionListViewScreenUseCase(final EventBus bus) {
        super(bus);
    }

    /**
     * Each call builds a new event and passes the id on unchecked.
     */
    public void exec(final String showId) {
        post(new TrackDiffusionListViewScreenEvent(showId));
    }
}
