/*
 * Turns a request for favourite shows into a GetFavouriteShowsCallEvent posted on the EventBus.
 * The limits are fixed at 50 shows per page and 2 diffusions per show. exec fetches nothing
 * itself.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetFavouriteShowsCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetFavouriteShowsUseCase extends AbstractUseCase {
    private static final int LIMIT_GET_FAVOURITE_SHOW_DIFFUSIONS = 2;
    private static final int LIMIT_GET_FAVOURITE_SHOWS = 50;

    @Inject public FavouriteShowDomain favouriteShowDomain;

    @Inject
    public GetFavouriteShowsUseCase(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Shorthand for an offset of 0.
     */
    public void exec(boolean isRefreshing) {
        exec(isRefreshing, 0);
    }

    public void exec(boolean isRefreshing, int currentSize) {
        post(new GetFavouriteShowsCallEvent(isRefreshing, currentSize, LIMIT_GET_FAVOURITE_SHOWS, LIMIT_GET_FAVOURITE_SHOW_DIFFUSIONS));
    }
}
