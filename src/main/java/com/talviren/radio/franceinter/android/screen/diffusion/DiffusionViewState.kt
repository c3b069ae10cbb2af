package com.talviren.radio.franceinter.android.screen.diffusion

import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.components.tracklist.TrackItemUi
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.screen.base.MVIViewState

/**
 * The diffusion screen's state: the detail first built from the navigation arguments, then the
 * parts loaded one after the other.
 */
data class DiffusionViewState(
    val diffusion: DiffusionDetailUi,
    val isLoading: Boolean = false,
    val bodyMarkdown: DiffusionBodyMardownUi? = null,
    val interaction: InteractionDto? = null,
    val tracks: List<TrackItemUi>? = null,
    val othersDiffusions: List<DiffusionListItemUi>? = null
) : MVIViewState
