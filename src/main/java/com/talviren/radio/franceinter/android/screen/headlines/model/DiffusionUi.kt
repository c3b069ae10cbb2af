/*
 * Turns a DiffusionDto into a display model for headline lists, with author text, a formatted
 * date, an optional duration label and three image URLs sized by presets. The Mapper picks the
 * best image id and its transparency flag once, and derives every image URL and isTransparentImage
 * from that single pair so they stay consistent. The source DTO is kept on the model next to the
 * formatted fields.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.screen.extension.getBestImageIdAndTransparency
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.utils.toDateString
import javax.inject.Inject

data class DiffusionUi(
    override val id: String,
    val diffusionTitle: String? = null,
    val type: String? = null,
    val showTitle: String? = null,
    val authors: String? = null,
    val dateAsString: String? = null,
    val dateMs: Long?,
    val smallImageUrl: String,
    val bigImageUrl: String,
    val horizontalListItemImageUrl: String,
    val isTransparentImage: Boolean,
    val duration: String? = null,
    val diffusionDto: DiffusionDto,
) : ActualityUi(id) {
    /**
     * Needs an Android Context both for string resources (authors, date, duration) and for
     * building image URLs.
     */
    class Mapper @Inject constructor(val context: Context) {
        fun fromDto(
            diffusionDto: DiffusionDto,
            externalApiBaseUrl: String,
        ): DiffusionUi {
            // Fails fast with DomainException instead of producing a model without the identity
            // that ActualityUi relies on.
            if (diffusionDto.id.isEmpty()) {
                throw DomainException("Diffusion with empty or null id cannot be mapped to DiffusionDto: $diffusionDto")
            }

            // The first value of the pair is the image id, which may be null; the second tells
            // whether the image is transparent.
            val diffusionImage = diffusionDto.getBestImageIdAndTransparency()

            // Captures context and externalApiBaseUrl, and returns ERROR_IMAGE_URL when the id is
            // null, so the three URL fields are never null.
            fun Pair<String?, Boolean>.formatImageUrlWithPreset(
                preset: PicturePreset,
            ): String {
                return first?.let {
                    PictureUtils.getImageUrl(context, externalApiBaseUrl, it, preset)
                } ?: ERROR_IMAGE_URL
            }

            // Transparency changes the presets: when second is true, the small URL uses
            // SHOW_LINK_VIEW_COVER and both big and horizontal use DIFFUSION_OTHER_SHOW_COVER;
            // when false, each URL gets its own preset.
            return DiffusionUi(
                id = diffusionDto.id,
                diffusionTitle = diffusionDto.title,
                type = diffusionDto.type,
                showTitle = diffusionDto.show?.title,
                authors = StringFormatUtils.generatePersonalitiesText(
                    context = context,
                    diffusionDto = diffusionDto,
                ),
                dateAsString = diffusionDto.toDateString(context),
                dateMs = diffusionDto.startTimeMs,
                smallImageUrl = diffusionImage.formatImageUrlWithPreset(
                    if (diffusionImage.second) PicturePreset.SHOW_LINK_VIEW_COVER else PicturePreset.DYNAMIC_BLOCK_DIFFUSION_SMALL_COVER,
                ),
                bigImageUrl = diffusionImage.formatImageUrlWithPreset(
                    if (diffusionImage.second) PicturePreset.DIFFUSION_OTHER_SHOW_COVER else PicturePreset.DYNAMIC_BLOCK_DIFFUSION_BIG_COVER,
                ),
                horizontalListItemImageUrl = diffusionImage.formatImageUrlWithPreset(
                    if (diffusionImage.second) PicturePreset.DIFFUSION_OTHER_SHOW_COVER else PicturePreset.DIFFUSION_OTHER_COVER,
                ),
                isTransparentImage = diffusionImage.second,
                duration = formatDuration(diffusionDto),
                diffusionDto = diffusionDto,
            )
        }

        /**
         * Returns null when duration is missing or not above zero (a duration of 0 gives no
         * label); otherwise passes the value as a Long to the label formatter with the
         * diffusion_cell_duration string.
         */
        private fun formatDuration(diffusionDto: DiffusionDto): String? {
            return diffusionDto
                .duration
                ?.takeIf { it.toLong() > 0 }
                ?.let {
                    TimeFormatUtils.getDiffusionDurationTimeLabel(
                        it.toLong(),
                        context,
                        R.string.diffusion_cell_duration,
                    )
                }
        }

        companion object {
            /**
             * Placeholder URL that keeps image fields non-null when no image id is available.
             */
            private const val ERROR_IMAGE_URL = "https://error.state"
        }
    }
}
