/*
 * Immutable request event that names one show by id and gives a diffusion page size. Both values
 * are stored as given, with no validation.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetFavouriteShowDiffusionCallEvent extends AbstractBaseEvent {
    public final String showId;
    public final int diffusionPageSize;

    public GetFavouriteShowDiffusionCallEvent(String showId, int diffusionPageSize) {
        super();
        this.showId = showId;
        this.diffusionPageSize = diffusionPageSize;
    }
}
