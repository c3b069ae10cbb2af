/*
 * Carries the mapped shows, the diffusions (empty for show-only searches) and the server sync time
 * for the latest search.
 */
package com.talviren.radio.franceinter.android.domain.search.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

class GetSearchResultSucceedEvent(
    val shows: List<ShowDto>,
    val diffusions: List<DiffusionDto>,
    val serverClockDeltaMillis: Long
) : AbstractBaseEvent()
