package com.talviren.radio.franceinter.android.domain.diffusion.model

/**
 * Result item returned when fetching for a list of diffusions
 *
 * @param diffusions Diffusions list
 * @param serverClockDeltaMillis Delta between the local/device clock and the server clock in milliseconds
 * @param hasNext Whether more diffusions are available for fetching or not (pagination support)
 */
class OtherDiffusionsResult(
    val diffusions: List<DiffusionDto>,
    val serverClockDeltaMillis: Long,
    val hasNext: Boolean,
)
