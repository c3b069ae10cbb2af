package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.step.model.StepDto

/**
 * Called when timeshift time change, comes from domain layer.
 */
class UpdateTimeshiftLiveStepDataEvent(
    /** Current step during timeshift  */
    val step: StepDto,
    /** Next step during timeshift  */
    val nextStep: StepDto,
    /** Current timeshift time in ms  */
    val timeMs: Long,
    /** Current timeshift playable item id  */
    val currentPlayableItemId: String
) : AbstractBaseEvent()
