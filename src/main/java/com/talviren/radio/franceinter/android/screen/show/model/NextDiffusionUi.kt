/*
 * Builds the show-screen list row for an upcoming diffusion paired with an interaction. The nested
 * Mapper rejects a diffusion with an empty id and picks the diffusion's best image id. It resolves
 * that id to a URL through PictureUtils with the small diffusion-show block preset. Finally it
 * copies the titles, the interaction question and the formatted start time into the row. The row
 * keeps both source DTOs next to the derived display fields.
 */
package com.talviren.radio.franceinter.android.screen.show.model

import android.content.Context

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.screen.extension.getBestImageIdAndTransparency
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.utils.toDateString

import javax.inject.Inject

/**
 * Row of type NEXT_DIFFUSION; coverImageUrl is non-null, so a missing image is held as an empty
 * string rather than null.
 */
data class NextDiffusionUi(
    val id: String,
    val diffusionTitle: String? = null,
    val showTitle: String? = null,
    val coverImageUrl: String,
    val interactionPopinImageUrl: String? = null,
    val diffusionDto: DiffusionDto,
    val voxm: InteractionDto,
    val standFirst: String? = null,
    val startTime: String? = null,
) : ShowListItemUi(ShowListItemUi.Type.NEXT_DIFFUSION) {
    class Mapper @Inject constructor(val context: Context) {

        @Throws(DomainException::class)
        fun fromDto(
            diffusionDto: DiffusionDto,
            interactionDto: InteractionDto,
            externalApiBaseUrl: String,
        ): NextDiffusionUi {
            // Only a zero-length id is refused; any non-empty id, even whitespace, is mapped.
            if (diffusionDto.id.isEmpty()) {
                throw DomainException("Diffusion with empty or null id cannot be mapped to DiffusionDto: $diffusionDto")
            }

            // Only the first element of the pair, the image id, is used below; the transparency
            // part is ignored.
            val diffusionImageIdAndTransparency = diffusionDto.getBestImageIdAndTransparency()
            val imageId = diffusionImageIdAndTransparency.first
            val diffusionShow = diffusionDto.show
            val diffusionImageUrl = PictureUtils.getImageUrl(
                context,
                externalApiBaseUrl,
                imageId,
                PicturePreset.BLOCK_ITEM_SMALL_DIFFUSION_SHOW,
            )
            return NextDiffusionUi(
                id = diffusionDto.id,
                diffusionTitle = diffusionDto.title,
                showTitle = diffusionShow?.title,
                coverImageUrl = diffusionImageUrl ?: "",
                interactionPopinImageUrl = diffusionShow?.interactionImageUrl,
                diffusionDto = diffusionDto,
                voxm = interactionDto,
                standFirst = interactionDto.question,
                startTime = diffusionDto.toDateString(context),
            )
        }
    }
}
