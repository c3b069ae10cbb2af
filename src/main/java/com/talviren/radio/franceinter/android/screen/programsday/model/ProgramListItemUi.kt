/*
 * Models the rows of a day's program list as a sealed hierarchy in which each variant passes one
 * fixed Type to the base class, so a list adapter can switch on it. Step and chronic rows are
 * built from a StepDto by injected mappers. These pick a display title, keep a subtitle only when
 * it adds something, choose a placeholder drawable seeded by the show id and shaped by the show
 * template, and build a cover URL from the external API base URL. The promote row is built the
 * same way from a ShowDto, and the limit-content row carries no data. The mappers hold only a
 * Context, so their calls share no state.
 */
package com.talviren.radio.franceinter.android.screen.programsday.model

import android.content.Context
import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.show.model.truncateImage
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import javax.inject.Inject

/**
 * Each of the four Type values is used by exactly one subclass, through that subclass's
 * constructor call.
 */
sealed class ProgramListItemUi(val type: Type) {

    enum class Type {
        PROGRAM_STEP,
        PROGRAM_STEP_CHRONIC,
        PROGRAM_LIMIT_CONTENT_INFORMATION,
        PROGRAM_PROMOTE_INTERACTION_SHOW
    }

    /**
     * The isExpanded and hasChronic flags are copied from the caller unchanged. The interaction
     * default of null only matters when a StepUi is built directly, because the mapper always
     * passes step.interaction.
     */
    data class StepUi(
        val title: String?,
        val subtitle: String?,
        val authors: String?,
        @DrawableRes val coverPlaceHolderRes: Int,
        val coverUrl: String?,
        val startTime: String,
        val interaction: InteractionDto? = null,
        val step: StepDto,
        val isExpanded: Boolean,
        val hasChronic: Boolean
    ) : ProgramListItemUi(Type.PROGRAM_STEP) {

        class Mapper @Inject constructor(val context: Context) {

            fun fromStepDto(
                step: StepDto,
                isExpanded: Boolean,
                hasChronic: Boolean,
                externalApiBaseUrl: String): StepUi {
                // The show title is used as-is when non-empty. Otherwise the step title is
                // trimmed: with show.title "" and step.title " News ", the title becomes "News".
                // It is null only when the show title is null or empty and the step title is null.
                val show = step.show
                val showTitle = show?.title?.takeIf { it.isNotEmpty() }
                    ?: step.title?.trim()
                // The subtitle is derived from the chosen title, so it must be computed after it.
                val diffusionTitle = extractSubtitle(step, showTitle)
                val personalitiesText = StringFormatUtils.generatePersonalitiesText(context, step)
                // TextUtils.isEmpty treats null and "" alike, so a missing show or a blank id
                // falls back to a random placeholder set. Any real id gets a set picked by that
                // id.
                val placeHolderResIds = if (TextUtils.isEmpty(show?.id)) {
                    PlaceHolderResIds.random
                } else {
                    PlaceHolderResIds.withId(show?.id)
                }
                val showTemplate = show?.showTemplate
                // A null template or one whose truncateImage() is false gives the square
                // placeholder. Only a template that truncates images gives the rectangular one.
                val coverPlaceHolder = if (showTemplate != null
                    && showTemplate.truncateImage()
                ) {
                    placeHolderResIds.rectSmallResId
                } else {
                    placeHolderResIds.squareSmallResId
                }

                // The cover URL depends on whether a show is attached, not on whether an image id
                // exists. A step without a show has no cover URL even if it has its own imageId.
                val coverUrl =
                    if (step.show != null) {
                        PictureUtils.getImageUrl(
                            context,
                            externalApiBaseUrl,
                            extractDefaultImageId(
                                step
                            ),
                            PicturePreset.PROGRAMS_STEP_COVER
                        )
                    } else {
                        null
                    }

                // The start time is formatted from startTimeMs for display.
                val startTime = TimeFormatUtils.getSimpleTime(step.startTimeMs)
                val interaction = step.interaction

                return StepUi(
                    title = showTitle,
                    subtitle = diffusionTitle,
                    authors = personalitiesText,
                    coverPlaceHolderRes = coverPlaceHolder,
                    coverUrl = coverUrl,
                    startTime = startTime,
                    interaction = interaction,
                    step = step,
                    isExpanded = isExpanded,
                    hasChronic = hasChronic
                )
            }

            /**
             * Returns the trimmed diffusion title unless it is empty, or unless it equals the
             * displayed title while both the show title and the displayed title are non-empty.
             * With show title "Le Jeu" and diffusion "Épisode 3", the result is "Épisode 3". With
             * diffusion "Le Jeu", the result is null. With no show title, the diffusion title is
             * kept even if it matches the step title. The comparison uses the untrimmed diffusion
             * title.
             */
            private fun extractSubtitle(step: StepDto, displayTitle: String?): String? {
                // No subtitle when the diffusion title is the one already displayed
                return step.diffusion?.title?.let { title ->
                    if (title.isNotEmpty()
                        && (step.show?.title.isNullOrEmpty()
                                || displayTitle.isNullOrEmpty()
                                || step.diffusion?.title != displayTitle)) {
                        title.trim()
                    } else {
                        null
                    }
                }
            }

            /**
             * Prefers the diffusion banner image id when it is non-empty. Otherwise it falls back
             * to step.imageId, which may be null.
             */
            private fun extractDefaultImageId(step: StepDto): String? =
                if (!TextUtils.isEmpty(step.diffusion?.bannerImageId)) step.diffusion?.bannerImageId else step.imageId
        }
    }

    /**
     * Holds the same display fields as StepUi but has no expansion flag or interaction. Instead,
     * isLastItem lets the row know it ends its group.
     */
    data class StepChronicUi(
        val title: String?,
        val subtitle: String?,
        val authors: String?,
        @DrawableRes val coverPlaceHolderRes: Int,
        val coverUrl: String?,
        val startTime: String,
        val isLastItem: Boolean,
        val step: StepDto,
    ) : ProgramListItemUi(Type.PROGRAM_STEP_CHRONIC) {

        class Mapper @Inject constructor(val context: Context) {
            /**
             * Applies the same title, subtitle, placeholder, cover and time rules as
             * StepUi.Mapper, so the same step yields identical shared fields in both row types.
             */
            fun fromStepDto(
                step: StepDto,
                isLastItem: Boolean,
                externalApiBaseUrl: String
            ): StepChronicUi {

                val showTitle =
                    step.show?.title?.takeIf { it.isNotEmpty() } ?: step.title?.trim()
                val diffusionTitle = extractSubtitle(step, showTitle)
                val personalitiesText = StringFormatUtils.generatePersonalitiesText(context, step)
                val placeHolderResIds = if (TextUtils.isEmpty(step.show?.id)) {
                    PlaceHolderResIds.random
                } else {
                    PlaceHolderResIds.withId(step.show?.id)
                }
                val showTemplate = step.show?.showTemplate
                val coverPlaceHolder = if (showTemplate != null
                    && showTemplate.truncateImage()
                ) {
                    placeHolderResIds.rectSmallResId
                } else {
                    placeHolderResIds.squareSmallResId
                }

                val coverUrl =
                    if (step.show != null) {
                        PictureUtils.getImageUrl(
                            context,
                            externalApiBaseUrl,
                            extractDefaultImageId(
                                step
                            ),
                            PicturePreset.PROGRAMS_STEP_COVER
                        )
                    } else {
                        null
                    }

                val startTime = TimeFormatUtils.getSimpleTime(step.startTimeMs)

                return StepChronicUi(
                    title = showTitle,
                    subtitle = diffusionTitle,
                    authors = personalitiesText,
                    coverPlaceHolderRes = coverPlaceHolder,
                    coverUrl = coverUrl,
                    startTime = startTime,
                    isLastItem = isLastItem,
                    step = step,
                )
            }

            /**
             * Uses the same rule as the step mapper's subtitle: a matching title is dropped only
             * when both the show title and the displayed title are non-empty.
             */
            private fun extractSubtitle(step: StepDto, displayTitle: String?): String? {
                // No subtitle when the diffusion title is the one already displayed
                return step.diffusion?.title?.let { title ->
                    if (title.isNotEmpty()
                        && (step.show?.title.isNullOrEmpty()
                                || displayTitle.isNullOrEmpty()
                                || step.diffusion?.title != displayTitle)) {
                        title.trim()
                    } else {
                        null
                    }
                }
            }

            /**
             * Uses the same banner-first, step-image-second choice as the step mapper.
             */
            private fun extractDefaultImageId(step: StepDto): String? =
                if (!TextUtils.isEmpty(step.diffusion?.bannerImageId)) step.diffusion?.bannerImageId else step.imageId
        }

    }


    /**
     * Holds the segment ids exactly as the caller passed them, for use with the promoted show.
     */
    data class PromoteInteractionShowUi(
        val showId: String,
        val segmentIds: List<Int>,
        val showTitle: String,
        @DrawableRes val coverPlaceHolderRes: Int,
        val coverUrl: String?,
    ) : ProgramListItemUi(Type.PROGRAM_PROMOTE_INTERACTION_SHOW) {

        class Mapper @Inject constructor(val context: Context) {
            fun fromShowDto(
                show: ShowDto,
                segmentIds: List<Int>,
                externalApiBaseUrl: String
            ): PromoteInteractionShowUi {

                val showTitle = show.title
                // The show id is non-null here, so only an empty string falls back to the random
                // placeholder set.
                val placeHolderResIds = if (show.id.isEmpty()) {
                    PlaceHolderResIds.random
                } else {
                    PlaceHolderResIds.withId(show.id)
                }
                // The template is read without a null check, unlike in the step mappers.
                val coverPlaceHolder = if (show.showTemplate.truncateImage()) {
                    placeHolderResIds.rectSmallResId
                } else {
                    placeHolderResIds.squareSmallResId
                }

                // The cover is always built from the show's own imageId. There is no diffusion
                // banner to prefer here, and no null-show case, because a ShowDto is required.
                val coverUrl = PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    show.imageId,
                    PicturePreset.PROGRAMS_STEP_COVER
                )

                return PromoteInteractionShowUi(
                    showId = show.id,
                    segmentIds = segmentIds,
                    showTitle = showTitle,
                    coverPlaceHolderRes = coverPlaceHolder,
                    coverUrl = coverUrl,
                )
            }
        }
    }

    /**
     * As an object, there is one shared instance with no fields. All such rows compare equal.
     */
    object ProgramLimitContentInformation : ProgramListItemUi(Type.PROGRAM_LIMIT_CONTENT_INFORMATION)
}
