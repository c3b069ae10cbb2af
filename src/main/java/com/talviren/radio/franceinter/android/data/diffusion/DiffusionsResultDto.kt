/*
 * Holds one page of actuality items for a show, plus whether another page follows.
 */
package com.talviren.radio.franceinter.android.data.diffusion

import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem

data class DiffusionsResultDto(
    val diffusions: List<ActualityBlockItem>,
    val showId: String,
    val page: Int,
    val hasNext: Boolean,
)
