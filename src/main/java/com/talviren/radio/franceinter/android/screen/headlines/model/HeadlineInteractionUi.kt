/*
 * Builds a headline card model for a show's interaction from an InteractionHeadlineDto. Identity
 * and titles come from the show, and the question comes from the interaction. Two image URLs are
 * built from separate show image ids with different presets, each falling back to an error
 * placeholder.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import android.content.Context
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.headline.model.InteractionHeadlineDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

/**
 * UI specific data class mapped from [InteractionHeadlineDto].
 */
data class HeadlineInteractionUi(
    override val id: String,
    val title: String?,
    val question: String?,
    val rectImageUrl: String? = null,
    val smallSquareImageUrl: String? = null,
    val interaction: InteractionDto,
    val showId: String,
    val interactionTitle: String,
) : ActualityUi(id) {
    class Mapper(val context: Context) {
        /**
         * id and showId both come from showDto.id, and title and interactionTitle both from
         * showDto.title, so two interaction headlines for the same show get equal ids. The
         * rectangular image uses imageId and the square image uses mainImageId; because a null id
         * is replaced by ERROR_IMAGE_URL, this mapper never leaves either URL null despite the
         * nullable types.
         */
        fun fromDto(
            interactionHeadlineDto: InteractionHeadlineDto,
            externalApiBaseUrl: String,
        ) = HeadlineInteractionUi(
            id = interactionHeadlineDto.showDto.id,
            title = interactionHeadlineDto.showDto.title,
            question = interactionHeadlineDto.interactionDto.question,
            rectImageUrl = interactionHeadlineDto.showDto.imageId?.let { imageId ->
                PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    imageId,
                    PicturePreset.HEADLINE_INTERACTION_COVER,
                )
            } ?: ERROR_IMAGE_URL,
            smallSquareImageUrl = interactionHeadlineDto.showDto.mainImageId?.let { mainImageId ->
                PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    mainImageId,
                    PicturePreset.INTERACTION_NATIVE_VIEW_COVER,
                )
            } ?: ERROR_IMAGE_URL,
            interaction = interactionHeadlineDto.interactionDto,
            showId = interactionHeadlineDto.showDto.id,
            interactionTitle = interactionHeadlineDto.showDto.title,
        )
    }

    companion object {
        /**
         * Used as the image URL whenever the show lacks the matching image id.
         */
        private const val ERROR_IMAGE_URL = "https://error.state"
    }
}
