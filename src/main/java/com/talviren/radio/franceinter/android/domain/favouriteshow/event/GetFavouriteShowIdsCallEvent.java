/*
 * Request event with no parameters. GetFavouritesShowIdsUseCase posts a fresh one on each exec.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetFavouriteShowIdsCallEvent extends AbstractBaseEvent {
    public GetFavouriteShowIdsCallEvent() {
        super();
    }
}
