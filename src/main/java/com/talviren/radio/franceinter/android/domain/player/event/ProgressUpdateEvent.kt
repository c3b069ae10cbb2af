package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Receive information to update progress.
 *
 */
class ProgressUpdateEvent(
    /**
     * Get the media type of the [StepDto]
     *
     * @return media type
     */
    val mediaType: Int,
    /**
     * Get the label that will be shown during progress at left.
     *
     * @return Start label
     */
    val progressStartLabel: String?,
    /**
     * Get the label that will be shown during progress at right.
     *
     * @return End label
     */
    val progressEndLabel: String?, val progressMax: Int, val progressValue: Int,
    val progressSecondary: Int
) : AbstractBaseEvent()
