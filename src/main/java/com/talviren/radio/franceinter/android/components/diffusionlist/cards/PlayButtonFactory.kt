/*
 * Builds the play button for a card as a DynamicProgressCircleButtonView and serves as the factory
 * for AndroidView, since it implements (Context) -> View. It loads the item's diffusion into the
 * view, sets all of its colours from resources and attaches a DiffusionPlayClickListener, so that
 * a tap forwards the diffusion to onPlayDiffusion.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import android.content.Context

import androidx.core.content.ContextCompat

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class PlayButtonFactory(
    private val diffusionItemUi: DiffusionListItemUi.AvailableDiffusion,
    private val onPlayDiffusion: ((DiffusionDto) -> Unit),
) : ((Context) -> DynamicProgressCircleButtonView) {
    override fun invoke(context: Context): DynamicProgressCircleButtonView {
        val playButton = DynamicProgressCircleButtonView(context)
        playButton.apply {
            // The view is given the DTO itself, so it shows that diffusion's state.
            setDiffusion(diffusionItemUi.diffusion)
            setSize(4)
            // Colours are resolved against the passed context, so that context's theme and
            // configuration apply.
            setBackgroundColorDuringLoading(
                ContextCompat.getColor(
                    context,
                    R.color.player_button_loading_background
                )
            )
            setBackgroundColorWithProgress(
                ContextCompat.getColor(
                    context,
                    R.color.redFranceInter
                )
            )
            // The background colour with and without progress is the same resource, so only the
            // loading state shows a different background.
            setBackgroundColorWithoutProgress(
                ContextCompat.getColor(
                    context,
                    R.color.redFranceInter
                )
            )
            setImageTintColorWithProgress(ContextCompat.getColor(context, R.color.white))
            setImageTintColorWithoutProgress(ContextCompat.getColor(context, R.color.white))
            setLoadingColor(ContextCompat.getColor(context, R.color.redFranceInter))
            setProgressColor(ContextCompat.getColor(context, R.color.redFranceInter))
            // The listener holds the callback and item captured when this factory was created.
            setOnPlayClickListener(DiffusionPlayClickListener(onPlayDiffusion, diffusionItemUi))
        }
        return playButton
    }
}
