/*
 * Posts a new GetFavouriteShowIdsCallEvent on the EventBus each time exec is called. exec returns
 * nothing and does no lookup of ids itself.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetFavouriteShowIdsCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetFavouritesShowIdsUseCase extends AbstractUseCase {
    @Inject public FavouriteShowDomain favouriteShowDomain;

    @Inject
    public GetFavouritesShowIdsUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * There is no de-duplication, so two calls post two separate events.
     */
    public void exec() {
        post(new GetFavouriteShowIdsCallEvent());
    }
}
