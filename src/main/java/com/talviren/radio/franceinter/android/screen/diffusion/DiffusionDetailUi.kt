/*
 * Turns a DiffusionDto into a flat, display-ready DiffusionDetailUi. Mapper.fromDiffusionDto
 * builds image URLs through PictureUtils, formats the date and duration strings, and picks titles,
 * tag visibility and placeholders. It also builds an optional Dailymotion block from the
 * diffusion's manifestations. The Mapper's only state is the injected Context, used for string
 * resources and URL building, and the source DTO is kept on the result as diffusionDto.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.domain.show.model.isNativePodcast
import com.talviren.radio.franceinter.android.domain.show.model.showComingSoon
import com.talviren.radio.franceinter.android.domain.show.model.truncateImage
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.AccessibilityUtils
import com.talviren.radio.franceinter.android.ui.utils.ManifestationUtils
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Only diffusionId and showLinkPlaceholderImageId have no default. Every other field defaults to
 * null or false, so a bare instance needs just those two.
 */
data class DiffusionDetailUi(
    val diffusionId: String,
    val diffusionTitle: String? = null,
    val diffusionToolbarTitle: String? = null,
    val diffusionChapo: String? = null,
    val diffusionDate: String? = null,
    val diffusionDuration: String? = null,
    val diffusionDailymotion: DiffusionDailymotionUi? = null,
    val diffusionShouldPlay: Boolean = false,
    val diffusionCoverImageUrl: String? = null,
    val diffusionCoverImageCopyright: String? = null,
    val diffusionTagLiveVisibility: Boolean = false,
    val diffusionTagComingSoonVisibility: Boolean = false,
    val diffusionPlayFabVisibility: Boolean = false,
    val diffusionPlayFabContentDescription: String? = null,
    val diffusionShowTitle: String? = null,
    val diffusionShowAuthors: String? = null,
    val diffusionShowCoverImageUrl: String? = null,
    val showLinkImageUrl: String? = null,
    val showLinkPlaceholderImageId: Int,
    val showLinkBackgroundColorFromShowImage: Boolean = false,
    val diffusionDto: DiffusionDto? = null,
) {
    /**
     * Holds no state besides context, so one instance can map any number of diffusions.
     */
    class Mapper @Inject constructor(
        val context: Context,
    ) {
        /**
         * externalApiBaseUrl is passed to every PictureUtils call. isDiffusionFullscreen only
         * decides the stand-first fallback.
         */
        fun fromDiffusionDto(
            diffusion: DiffusionDto,
            externalApiBaseUrl: String,
            isDiffusionFullscreen: Boolean,
        ): DiffusionDetailUi {
            // Computed before the constructor call because diffusionShowCoverImageUrl below
            // depends on whether this is null or empty.
            val diffusionCoverImageUrl = PictureUtils.getImageUrl(
                context,
                externalApiBaseUrl,
                diffusion.imageId,
                PicturePreset.DIFFUSION_COVER,
            )
            // The same getDiffusionTitle result fills both title fields. A startTimeMs or duration
            // of zero or less is treated as absent and yields null. A positive startTimeMs is
            // formatted with the French full-weekday pattern, then its first letter is
            // capitalized.
            return DiffusionDetailUi(
                diffusionId = diffusion.id,
                diffusionTitle = getDiffusionTitle(diffusion),
                diffusionToolbarTitle = getDiffusionTitle(diffusion),
                diffusionChapo = diffusion.standFirst
                    ?.takeIf { it.isNotEmpty() && it.length > LIMIT_BAD_STAND_FIRST }
                    ?.trim()
                    ?: if (!isDiffusionFullscreen) {
                        // The stand-first must exceed LIMIT_BAD_STAND_FIRST (5) characters before
                        // trimming. So "  ab  " (6 chars) passes and becomes "ab", while "abcde"
                        // fails. On failure, the non-fullscreen screen gets this placeholder text
                        // and the fullscreen one gets null.
                        context.getString(R.string.article_empty_standfirst)
                    } else {
                        null
                    },
                diffusionDate = diffusion.startTimeMs?.takeIf { it > 0 }
                    ?.let { DIFFUSION_DATE_FORMAT.format(Date(it)) }
                    ?.capitalizeFirstLetter(),
                diffusionDuration = diffusion.duration?.takeIf { it > 0 }
                    ?.let {
                        // Only reached for a positive duration, formatted with the spaced duration
                        // resource.
                        TimeFormatUtils.getDiffusionDurationTimeLabel(
                            it,
                            context,
                            R.string.diffusion_cell_duration_with_space,
                        )
                    },
                diffusionDailymotion = getDiffusionDailymotionUi(externalApiBaseUrl, diffusion),
                diffusionCoverImageUrl = diffusionCoverImageUrl,
                diffusionCoverImageCopyright = diffusion.mainImageCopyright
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { context.getString(R.string.diffusion_copyright, it) },
                diffusionTagComingSoonVisibility = tagComingSoonIsVisible(diffusion),
                diffusionTagLiveVisibility = tagLiveIsVisible(diffusion),
                diffusionPlayFabVisibility = diffusion.playableStatus.isPlayableInsideApp,
                diffusionPlayFabContentDescription = AccessibilityUtils
                    .createAodPlayContentDescription(context, diffusion),
                diffusionShowTitle = diffusion.show?.title,
                diffusionShowAuthors = StringFormatUtils.generatePersonalitiesText(context, diffusion),
                // the show cover is only used when the diffusion has no cover of its own
                diffusionShowCoverImageUrl = if (diffusionCoverImageUrl.isNullOrEmpty()) {
                    // Tries the banner image first. A null or empty URL falls through to the
                    // show's own image, which may itself still be null.
                    PictureUtils.getImageUrl(
                        context,
                        externalApiBaseUrl,
                        diffusion.bannerImageId,
                        PicturePreset.DIFFUSION_SHOW_COVER,
                    ).takeIf { !it.isNullOrEmpty() }
                        // fall back to show image if needed
                        ?: PictureUtils.getImageUrl(
                            context,
                            externalApiBaseUrl,
                            diffusion.show?.imageId,
                            PicturePreset.DIFFUSION_SHOW_COVER,
                        )
                } else {
                    // A diffusion with its own cover never gets a show cover.
                    null
                },
                showLinkImageUrl = PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    diffusion.show?.imageId,
                    PicturePreset.PROGRAMS_SHOW_COVER,
                ),
                showLinkPlaceholderImageId = (diffusion.show?.id?.takeIf { it.isNotEmpty() }
                    ?.let { PlaceHolderResIds.withId(diffusion.show?.id) }
                    ?: PlaceHolderResIds.random)
                    .run {
                        // The placeholder set comes from PlaceHolderResIds.withId when the show id
                        // is non-empty, otherwise from PlaceHolderResIds.random. A truncating
                        // template then picks the rectangular variant; a missing show or template
                        // picks the square one.
                        if (diffusion.show?.showTemplate?.truncateImage() == true) {
                            rectSmallResId
                        } else {
                            squareSmallResId
                        }
                    },
                showLinkBackgroundColorFromShowImage = isPodcastNatif(diffusion),
                diffusionDto = diffusion,
            )
        }

        /**
         * Returns null for an empty title, or for one equal to a non-empty show title. The
         * comparison uses the untrimmed title, so "Le Journal" against show title "Le Journal"
         * gives null, but "Le Journal " does not.
         */
        private fun getDiffusionTitle(diffusion: DiffusionDto): String? =
            if (diffusion.title.isEmpty()) {
                null
            } else if (diffusion.show?.title?.takeIf { it.isNotEmpty() }
                    ?.let { showTitle -> diffusion.title == showTitle } == true
            ) {
                null
            } else {
                diffusion.title.trim()
            }

        /**
         * False when the show or its template is missing.
         */
        private fun isPodcastNatif(diffusion: DiffusionDto): Boolean =
            diffusion.show?.showTemplate?.isNativePodcast() == true

        /**
         * A missing show or template counts as true, so the tag then depends only on the status
         * being UNAVAILABLE. Elvis binds tighter than &&, so the default applies before the
         * conjunction.
         */
        private fun tagComingSoonIsVisible(diffusion: DiffusionDto): Boolean =
            diffusion.show?.showTemplate?.showComingSoon() ?: true &&
                diffusion.playableStatus == PlayableStatus.UNAVAILABLE

        /**
         * Same showComingSoon gate as the coming-soon tag, but for LIVE status. The two tags
         * therefore never show together.
         */
        private fun tagLiveIsVisible(diffusion: DiffusionDto): Boolean =
            diffusion.show?.showTemplate?.showComingSoon() ?: true &&
                diffusion.playableStatus == PlayableStatus.LIVE

        /**
         * Returns null unless both a video id and a thumbnail URL exist.
         */
        private fun getDiffusionDailymotionUi(
            externalApiBaseUrl: String,
            diffusion: DiffusionDto,
        ): DiffusionDailymotionUi? {
            val videoId = diffusionDailymotionVideoId(diffusion) ?: return null
            val thumbnailUrl =
                diffusionDailymotionVideoThumbnailUrl(context, externalApiBaseUrl, diffusion)
                    ?: return null

            // Span between end and start times. If either is missing, the label is null but the
            // block is still built.
            val duration =
                if (diffusion.endTimeMs != null && diffusion.startTimeMs != null) {
                    TimeFormatUtils.getVideoDurationTimeLabel(
                        diffusion.endTimeMs - diffusion.startTimeMs,
                        context,
                    )
                } else {
                    null
                }

            return DiffusionDailymotionUi(
                videoId = videoId,
                durationLabel = duration,
                imageUrl = thumbnailUrl,
                placeholderImageId = R.drawable.ic_placeholder_small,
            )
        }

        /**
         * Null when no Dailymotion manifestation is found or no id can be extracted from it.
         */
        private fun diffusionDailymotionVideoId(diffusion: DiffusionDto): String? {
            return ManifestationUtils.extractDailymotionManifestation(diffusion.manifestations)
                ?.let { dailymotionManifestation ->
                    ManifestationUtils.extractDailyMotionVideoId(dailymotionManifestation)
                }
        }

        /**
         * Requires a non-empty mediaPreview and a non-empty video id. The manifestation is
         * extracted again here, independent of the lookup in diffusionDailymotionVideoId.
         */
        private fun diffusionDailymotionVideoThumbnailUrl(
            context: Context,
            externalApiBaseUrl: String,
            diffusion: DiffusionDto,
        ): String? = ManifestationUtils.extractDailymotionManifestation(diffusion.manifestations)
            ?.takeIf { !it.mediaPreview.isNullOrEmpty() }
            ?.let {
                // Re-runs the id extraction, so a manifestation with a preview but no id yields no
                // thumbnail.
                val videoId = diffusionDailymotionVideoId(diffusion)
                if (videoId.isNullOrEmpty()) {
                    null
                } else {
                    // The mediaPreview value is passed where other calls pass an image id, using
                    // the video thumbnail preset.
                    PictureUtils.getImageUrl(
                        context,
                        externalApiBaseUrl,
                        it.mediaPreview,
                        PicturePreset.DIFFUSION_VIDEO_THUMBNAIL,
                    )
                }
            }
    }

    companion object {
        /**
         * Stand-first texts of this length or shorter are replaced by the fallback in
         * fromDiffusionDto.
         */
        private const val LIMIT_BAD_STAND_FIRST = 5
        /**
         * Full weekday, two-digit day, full month name and four-digit year, in French.
         */
        private val DIFFUSION_DATE_FORMAT = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE)
    }
}
