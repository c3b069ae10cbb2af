/*
 * Result event that pairs a diffusion list with the show id it belongs to. Unlike its sibling
 * events it does not extend AbstractBaseEvent, and it stores the list reference as passed.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;

import java.util.List;

public class GetFavouriteShowDiffusionsSucceedEvent {
    public final List<DiffusionDto> diffusions;
    public final String showId;

    public GetFavouriteShowDiffusionsSucceedEvent(List<DiffusionDto> diffusions, String showId) {
        this.diffusions = diffusions;
        this.showId = showId;
    }
}
