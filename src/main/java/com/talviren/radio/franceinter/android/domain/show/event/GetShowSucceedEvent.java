/*
 * Event that carries a show lookup that succeeded: the show data, plus the favourite type supplied
 * alongside it by whoever builds the event.
 */
package com.talviren.radio.franceinter.android.domain.show.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

public class GetShowSucceedEvent extends AbstractBaseEvent {

    public final ShowDto show;
    public final FavouriteShowType favouriteShowType;

    public GetShowSucceedEvent(ShowDto show, FavouriteShowType favouriteShowType) {
        this.show = show;
        this.favouriteShowType = favouriteShowType;
    }
}
