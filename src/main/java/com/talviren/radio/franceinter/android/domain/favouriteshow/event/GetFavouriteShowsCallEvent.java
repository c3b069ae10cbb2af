/*
 * Immutable request for one page of favourite shows. It holds a refresh flag, the count of items
 * already loaded, the page size and a diffusion count for each show.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetFavouriteShowsCallEvent extends AbstractBaseEvent {
    public final boolean isRefreshing;
    /**
     * Offset into the list. GetFavouriteShowsUseCase passes 0 from its one-argument exec.
     */
    public final int currentSize;
    public final int pageSize;
    public final int diffusionPageSize;

    public GetFavouriteShowsCallEvent(boolean isRefreshing, int currentSize, int pageSize, int diffusionPageSize) {
        super();
        this.isRefreshing = isRefreshing;
        this.currentSize = currentSize;
        this.pageSize = pageSize;
        this.diffusionPageSize = diffusionPageSize;
    }
}
