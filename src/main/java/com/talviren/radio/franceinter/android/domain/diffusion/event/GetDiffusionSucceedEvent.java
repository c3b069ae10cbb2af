/*
 * Success event for a diffusion request, carrying the DiffusionDto, its FavouriteShowType and a
 * serverDeltaMillis value. All three are fixed at construction and exposed as public final fields.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType;

public class GetDiffusionSucceedEvent extends AbstractBaseEvent {

	public final DiffusionDto diffusion;
	public final FavouriteShowType favouriteShowType;
	/**
	 * This is a primitive long, so unlike the other two fields it can never be null.
	 */
	public final long serverDeltaMillis;

	public GetDiffusionSucceedEvent(DiffusionDto diffusion, FavouriteShowType favouriteShowType,
	                                long serverDeltaMillis) {
		this.diffusion = diffusion;
		this.favouriteShowType = favouriteShowType;
		this.serverDeltaMillis = serverDeltaMillis;
	}
}
