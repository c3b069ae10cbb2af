/*
 * Holds a list of steps with its current size, next-page and restricted-content flags, an external
 * base URL and an optional promotion.
 */
package com.talviren.radio.franceinter.android.domain.programs.model

import com.talviren.radio.franceinter.android.domain.step.model.StepDto

data class ProgramDto(
    val steps: List<StepDto>,
    val currentSize: Int,
    val hasNext: Boolean,
    val hasRestrictContent: Boolean,
    val externalApiBaseUrl: String,
    val promoteInteraction: PromoteInteractionDto? = null
)
