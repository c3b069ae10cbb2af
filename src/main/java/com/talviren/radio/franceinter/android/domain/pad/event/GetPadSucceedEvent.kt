/*
 * Success reply for a pad request, holding at most MAX_RANDOM_ITEMS randomly picked diffusions.
 */
package com.talviren.radio.franceinter.android.domain.pad.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

class GetPadSucceedEvent(
    val diffusions: List<DiffusionDto>,
) : AbstractBaseEvent()
