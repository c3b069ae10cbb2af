/*
 * Pairs fetched diffusions with a server clock delta, expressed in milliseconds.
 */
package com.talviren.radio.franceinter.android.data.diffusion

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

class LastDiffusionsResultDto(
    val diffusions: List<DiffusionDto>,
    val serverClockDeltaMillis: Long
)
