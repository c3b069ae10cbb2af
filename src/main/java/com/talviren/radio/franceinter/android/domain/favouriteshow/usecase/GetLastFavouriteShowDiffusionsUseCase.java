/*
 * Posts a GetLastFavouriteShowDiffusionsCallEvent with no parameters on the EventBus whenever exec
 * is called. The request carries no show id or limit.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetLastFavouriteShowDiffusionsCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetLastFavouriteShowDiffusionsUseCase extends AbstractUseCase {
    @Inject public FavouriteShowDomain favouriteShowDomain;

    @Inject
    public GetLastFavouriteShowDiffusionsUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * A new event object is created for every call.
     */
    public void exec() {
        post(new GetLastFavouriteShowDiffusionsCallEvent());
    }
}
