/*
 * Result of a favourite-shows request. It carries a refresh flag, the shows list stored by
 * reference, and a millisecond difference between server and device clocks.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;

import java.util.List;

public class GetFavouriteShowsSucceedEvent extends AbstractBaseEvent {
    public final boolean isRefreshing;
    public final List<ShowDto> shows;
    /**
     * The event only carries this value and does no conversion on it.
     */
    public final long serverClockDeltaMillis;

    public GetFavouriteShowsSucceedEvent(boolean isRefreshing, List<ShowDto> shows, long serverClockDeltaMillis) {
        super();
        this.isRefreshing = isRefreshing;
        this.shows = shows;
        this.serverClockDeltaMillis = serverClockDeltaMillis;
    }
}
