/*
 * Carries a page of a show's diffusions, a server clock delta in milliseconds, and whether more
 * pages follow.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

class GetDiffusionsByShowSucceedEvent(
    @JvmField val diffusions: List<DiffusionDto>,
    @JvmField val serverClockDeltaMillis: Long,
    @JvmField val hasNext: Boolean
) : AbstractBaseEvent()
