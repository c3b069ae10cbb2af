/*
 * Pairs one diffusion with the list of player-more action types offered for it.
 */
package com.talviren.radio.franceinter.android.domain.playermore.model

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

data class PlayerMoreActionsDto(
    val diffusionDto: DiffusionDto,
    val playerMoreActions: List<PlayerMoreActionType>,
)
