/*
 * Turns a diffusion DTO into display-ready values for a last-diffusion row: a required id, titles,
 * a cover URL, formatted date and duration labels, and whether on-demand audio can be played. The
 * nested injectable Mapper builds the result in fromDto, which calls one public helper per derived
 * field, so each helper can also be used on its own. Image lookups and text labels go through the
 * injected context. Availability is judged against a server-synced time built from the caller's
 * clock delta. The source DTO is carried along on the result.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.content.Context
import android.text.format.DateUtils

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils

import javax.inject.Inject

data class LastDiffusionUi(
        val id: String,
        val title: String,
        val showTitle: String?,
        val coverImageUrl: String?,
        val isLoadingShowCover: Boolean,
        val date: String? = null,
        val duration: String? = null,
        val isAodAvailable: Boolean,
        val diffusionDto: DiffusionDto,
) {
    class Mapper @Inject constructor(
            val context: Context,
    ) {

        fun fromDto(diffusion: DiffusionDto, serverClockDeltaMillis: Long): LastDiffusionUi = LastDiffusionUi(
                id =  if (diffusion.id.isNullOrEmpty()) {
                    // A null or empty id aborts the whole mapping with DomainException instead of
                    // producing a row; callers mapping several diffusions must catch it or lose
                    // the rest.
                    throw DomainException("Diffusion with empty or null id cannot be mapped to DiffusionDto: $diffusion")
                } else {
                    diffusion.id
                },
                title = diffusion.title,
                showTitle = diffusion.show?.title,
                coverImageUrl = getCover(diffusion),
                isLoadingShowCover = isLoadingShowCover(diffusion),
                isAodAvailable = isAodAvailable(diffusion, serverClockDeltaMillis),
                date = getDate(diffusion),
                duration = getDuration(diffusion),
                diffusionDto = diffusion
        )

        /**
         * True when the show's image id resolves to a URL under the show-cover preset. This is the
         * same lookup getCover uses as its fallback, but it does not check whether getCover
         * actually chose that URL.
         */
        fun isLoadingShowCover(diffusion: DiffusionDto) =
                ImageUrlTools.getImageUrl(
                        context,
                        diffusion.show?.imageId,
                        ImageUrlTools.Preset.DIFFUSION_OTHER_SHOW_COVER
                ) != null

        /**
         * Prefers the diffusion's own image, with bannerImageId standing in when imageId is null
         * or empty. Example: imageId "" and a banner id present gives the banner URL under the
         * diffusion-cover preset.
         */
        fun getCover(diffusion: DiffusionDto): String? {
            val diffusionCover = ImageUrlTools.getImageUrl(
                    context,
                    if (diffusion.imageId.isNullOrEmpty()) diffusion.bannerImageId else diffusion.imageId,
                    ImageUrlTools.Preset.DIFFUSION_OTHER_COVER
            )
            val showCover = ImageUrlTools.getImageUrl(
                    context,
                    diffusion.show?.imageId,
                    ImageUrlTools.Preset.DIFFUSION_OTHER_SHOW_COVER
            )
            // Falls back to the show cover only when the diffusion lookup gives null; the result
            // is null when neither lookup resolves.
            return diffusionCover ?: showCover
        }

        /**
         * A null duration counts as 0. Only a positive duration gets a label, so 0 or a negative
         * value leaves the duration null.
         */
        fun getDuration(diffusion: DiffusionDto): String? =
                if ((diffusion.duration ?: 0L) > 0) {
                    TimeFormatUtils.getDiffusionDurationTimeLabel(
                            diffusion.duration ?: 0L,
                            context,
                            R.string.diffusion_cell_duration_with_space
                    )
                } else {
                    null
                }

        /**
         * Same rule as getDuration: a null, zero or negative start time gives no date label.
         */
        fun getDate(diffusion: DiffusionDto): String? =
                if ((diffusion.startTimeMs ?: 0L) > 0) {
                    // startTimeMs is already in milliseconds, as the label takes it.
                    TimeFormatUtils.getDiffusionTimeLabel(diffusion.startTimeMs ?: 0L, context)
                } else {
                    null
                }

        /**
         * The time passed to DiffusionUtils comes from ServerClockUtils applied to
         * serverClockDeltaMillis, not from the delta itself.
         */
        fun isAodAvailable(diffusion: DiffusionDto, serverClockDeltaMillis: Long): Boolean =
                DiffusionUtils.isAodAvailable(
                        diffusion,
                        ServerClockUtils.getServerSyncTimeMillis(serverClockDeltaMillis)
                )
    }
}
