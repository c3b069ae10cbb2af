/*
 * Adapts the play callback to View.OnClickListener for the classic button view.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import android.view.View

import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

internal class DiffusionPlayClickListener(
    private val onPlayDiffusion: ((DiffusionDto) -> Unit),
    private val diffusionItemUi: DiffusionListItemUi.AvailableDiffusion,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every click, whatever view is passed, sends the DTO and not the UI item.
        onPlayDiffusion.invoke(diffusionItemUi.diffusion)
    }
}
