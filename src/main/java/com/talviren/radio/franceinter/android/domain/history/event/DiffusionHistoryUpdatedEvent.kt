package com.talviren.radio.franceinter.android.domain.history.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto

/**
 * An updated [DiffusionHistoryDto]
 */
class DiffusionHistoryUpdatedEvent(
    val diffusionHistory: DiffusionHistoryDto
) : AbstractBaseEvent() {
}
