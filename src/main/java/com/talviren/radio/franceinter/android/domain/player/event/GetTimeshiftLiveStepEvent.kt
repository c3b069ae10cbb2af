package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Called when timeshift time change, requests the current and next step.
 */
class GetTimeshiftLiveStepEvent(
    /** Current timeshift time in ms  */
    val timeMs: Long,
    /** Current timeshift playable id  */
    val currentPlayableItemId: String
) : AbstractBaseEvent()
