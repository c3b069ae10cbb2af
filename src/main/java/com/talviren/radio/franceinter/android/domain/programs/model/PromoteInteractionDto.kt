/*
 * Pairs a show with a list of integer segment ids.
 */
package com.talviren.radio.franceinter.android.domain.programs.model

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

data class PromoteInteractionDto(
    val segmentIds: List<Int>,
    val show: ShowDto
)
