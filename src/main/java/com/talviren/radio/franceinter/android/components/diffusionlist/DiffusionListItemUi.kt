/*
 * Turns a list of diffusion DTOs into rows for a diffusion list. Each diffusion becomes either an
 * available row or a restricted row, depending on its playable status, and one restriction-notice
 * row goes before the first restricted one. Mapper holds the injected Context, which every label
 * and image URL helper needs. Labels come only from positive start times and durations, and the
 * row image prefers the diffusion's own picture over its show's. toDiffusionListItemsUi is the
 * entry point, and the private helpers run once per item.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.screen.extension.getBestImageIdAndTransparency
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset.DIFFUSION_OTHER_COVER
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset.DIFFUSION_OTHER_SHOW_COVER
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import javax.inject.Inject

/**
 * A sealed hierarchy, so a when over the row kinds can be exhaustive without an else branch.
 */
sealed class DiffusionListItemUi {

    /**
     * Row for a diffusion whose playable status is OUTSIDE; besides the normal image it carries a
     * promotion image URL that is never null.
     */
    data class RestrictedDiffusion(
        val diffusionId: String,
        val showId: String?,
        val title: String,
        val dateLabel: String?,
        val durationLabel: String?,
        val urlImage: String?,
        val appRFPromotionUrlImage: String,
        val placeholderImageId: Int
    ) : DiffusionListItemUi()

    /**
     * Row for any diffusion not OUTSIDE; it keeps the whole DTO so the consumer of the row can act
     * on the diffusion itself.
     */
    data class AvailableDiffusion(
        val diffusionId: String,
        val showId: String?,
        val title: String,
        val dateLabel: String?,
        val durationLabel: String?,
        val urlImage: String?,
        val placeholderImageId: Int,
        val diffusion: DiffusionDto
    ) : DiffusionListItemUi()

    /**
     * A stateless notice row; being an object, every list shares the same instance.
     */
    object RestrictionInfo : DiffusionListItemUi()

    class Mapper @Inject constructor(
        val context: Context
    ) {
        /**
         * Null when the start time is missing or not above zero, so a zero timestamp shows no date
         * label at all.
         */
        private fun DiffusionDto.dateLabel(): String? = startTimeMs
            ?.takeIf { it > 0L }
            ?.let { TimeFormatUtils.getDiffusionTimeLabel(it, context) }

        /**
         * Same rule as the date label: a missing or zero duration gives null, so no duration text
         * is shown.
         */
        private fun DiffusionDto.durationLabel(): String? = duration
            ?.takeIf { it > 0L }
            ?.let {
                TimeFormatUtils.getDiffusionDurationTimeLabel(
                    it,
                    context,
                    R.string.diffusion_cell_duration_with_space
                )
            }

        /**
         * Returns a fixed fallback URL string when imageId is null, which keeps the returned value
         * non-null.
         */
        private fun formatImageUrlWithPreset(
            context: Context,
            baseUrl: String,
            imageId: String?,
            preset: PicturePreset
        ): String {
            return imageId?.let {
                PictureUtils.getImageUrl(
                    context = context,
                    baseUrl = baseUrl,
                    imageId = it,
                    preset = preset
                )
            }
                ?: "https://error.state"
        }

        private fun DiffusionDto.toDiffusion(baseUrl: String) = AvailableDiffusion(
            diffusionId = id,
            showId = show?.id,
            title = title,
            dateLabel = dateLabel(),
            durationLabel = durationLabel(),
            urlImage = urlImageShow(baseUrl),
            diffusion = this,
            placeholderImageId = R.drawable.ic_placeholder_small,
        )

        private fun DiffusionDto.toDiffusionRestricted(baseUrl: String): RestrictedDiffusion {
            // The flag picks the show cover preset when true and the diffusion cover preset
            // otherwise, for the promotion image only.
            val (imageId, isOtherShow) = getBestImageIdAndTransparency()
            return RestrictedDiffusion(
                diffusionId = id,
                showId = show?.id,
                title = title,
                dateLabel = dateLabel(),
                durationLabel = durationLabel(),
                urlImage = urlImageShow(baseUrl),
                appRFPromotionUrlImage = formatImageUrlWithPreset(
                    context = context,
                    baseUrl = baseUrl,
                    imageId = imageId,
                    preset = if (isOtherShow) DIFFUSION_OTHER_SHOW_COVER else DIFFUSION_OTHER_COVER
                ),
                placeholderImageId = R.drawable.ic_placeholder_small
            )
        }

        private fun DiffusionDto.urlImageShow(baseUrl: String): String? {
            // Falls back to bannerImageId when the diffusion's imageId is empty by
            // TextUtils.isEmpty.
            val imageUrlDiffusion = PictureUtils.getImageUrl(
                context = context,
                baseUrl = baseUrl,
                imageId = if (TextUtils.isEmpty(imageId)) bannerImageId else imageId,
                preset = DIFFUSION_OTHER_COVER
            )
            val imageUrlShow = PictureUtils.getImageUrl(
                context = context,
                baseUrl = baseUrl,
                imageId = show?.imageId,
                preset = DIFFUSION_OTHER_SHOW_COVER
            )

            // The diffusion image wins; the show image is used only when the diffusion URL is
            // null, and both null gives null.
            return when {
                imageUrlDiffusion != null -> imageUrlDiffusion
                imageUrlShow != null -> imageUrlShow
                else -> null
            }
        }

        fun toDiffusionListItemsUi(
            diffusions: List<DiffusionDto>,
            externalApiBaseUrl: String
        ): List<DiffusionListItemUi> {
            val diffusionList = mutableListOf<DiffusionListItemUi>()
            // The restriction notice is inserted once, before the first restricted diffusion
            var sendMessage = true
            // Keeps input order and maps each diffusion to exactly one row, plus at most one
            // RestrictionInfo, so n inputs give n or n+1 rows. Example: [available, OUTSIDE,
            // OUTSIDE] gives [AvailableDiffusion, RestrictionInfo, RestrictedDiffusion,
            // RestrictedDiffusion].
            diffusions.forEach { diffusion ->
                val diffusionProps =
                    if (diffusion.playableStatus == PlayableStatus.OUTSIDE) {
                        // The flag is cleared on the first OUTSIDE diffusion, so available
                        // diffusions after it add no second notice.
                        if (sendMessage) {
                            sendMessage = false
                            diffusionList.add(RestrictionInfo)
                        }
                        diffusion.toDiffusionRestricted(externalApiBaseUrl)
                    } else {
                        diffusion.toDiffusion(externalApiBaseUrl)
                    }
                diffusionList.add(diffusionProps)
            }
            return diffusionList
        }
    }
}
