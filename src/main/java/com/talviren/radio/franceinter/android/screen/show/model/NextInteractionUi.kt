/*
 * Builds the show-screen list row for an upcoming interaction. Its Mapper copies fields from the
 * InteractionDto and DiffusionDto without validation and throws nothing of its own. Both the cover
 * and the popin image take the interaction's imageUrl, and the date is formatted only when the
 * interaction has one.
 */
package com.talviren.radio.franceinter.android.screen.show.model

import android.content.Context

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.utils.toDateString

import javax.inject.Inject

/**
 * Row of type NEXT_INTERACTION; its id is the interaction's Int id, unlike the String diffusion id
 * used by NextDiffusionUi.
 */
data class NextInteractionUi(
    val id: Int,
    val title: String? = null,
    val topic: String? = null,
    val coverImageUrl: String?,
    val interactionPopinImageUrl: String? = null,
    val interaction: InteractionDto,
    val diffusionDto: DiffusionDto,
    val diffusionDate: String? = null,
) : ShowListItemUi(ShowListItemUi.Type.NEXT_INTERACTION) {
    class Mapper @Inject constructor(val context: Context) {

        fun fromDto(
            interactionDto: InteractionDto,
            diffusionDto: DiffusionDto,
        ): NextInteractionUi {
            return NextInteractionUi(
                id = interactionDto.id,
                title = diffusionDto.title,
                topic = interactionDto.question,
                diffusionDate = interactionDto.diffusionDate?.toDateString(context),
                coverImageUrl = interactionDto.imageUrl,
                interactionPopinImageUrl = interactionDto.imageUrl,
                interaction = interactionDto,
                diffusionDto = diffusionDto,
            )
        }
    }
}
