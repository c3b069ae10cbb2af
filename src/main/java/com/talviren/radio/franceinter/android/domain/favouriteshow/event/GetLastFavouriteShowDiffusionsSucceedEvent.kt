package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

/** Event class which contains last Diffusions from favourite Shows.  */
class GetLastFavouriteShowDiffusionsSucceedEvent(
    val lastFavouriteShowDiffusions: List<DiffusionDto>
) : AbstractBaseEvent()
