/*
 * Models the rows of a recent-diffusions list as a sealed hierarchy: a diffusion row built from a
 * DiffusionDto, and an information row about limited content, each tagged with a Type and an
 * edit-mode flag. The nested Mapper turns a DTO into a diffusion row. It resolves cover URLs
 * through PictureUtils and formats date and duration through TimeFormatUtils, using its injected
 * Context. fromDto calls the other Mapper helpers, which are public and can also be called on
 * their own.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import javax.inject.Inject

/**
 * Each subclass passes its own fixed Type constant, so a row's kind can be read from type without
 * a type check.
 */
sealed class LastDiffusionItemUi(val type: Type) {

    data class LastDiffusionUi(
        val id: String,
        val title: String,
        val showTitle: String?,
        val coverImageUrl: String?,
        val isLoadingShowCover: Boolean,
        val date: String? = null,
        val duration: String? = null,
        val diffusionDto: DiffusionDto,
        val isEditMode: Boolean
    ) : LastDiffusionItemUi(Type.DIFFUSION) {
        class Mapper @Inject constructor(
            val context: Context
        ) {
            fun fromDto(
                diffusion: DiffusionDto,
                externalApiBaseUrl: String,
                isEditMode: Boolean
            ): LastDiffusionUi {
                // An empty id does not produce a row: the else branch throws DomainException
                // instead.
                return if (diffusion.id.isNotEmpty()) {
                    LastDiffusionUi(
                        id = diffusion.id,
                        title = diffusion.title,
                        showTitle = diffusion.show?.title,
                        coverImageUrl = getCover(diffusion, externalApiBaseUrl),
                        isLoadingShowCover = isLoadingShowCover(diffusion, externalApiBaseUrl),
                        date = getDate(diffusion),
                        duration = getDuration(diffusion),
                        diffusionDto = diffusion,
                        isEditMode = isEditMode
                    )
                } else {
                    throw DomainException("Diffusion with empty or null id cannot be mapped to DiffusionDto: $diffusion")
                }
            }

            /**
             * True when PictureUtils returns a URL for the show's imageId with the show-cover
             * preset; the diffusion's own cover is not considered here.
             */
            fun isLoadingShowCover(diffusion: DiffusionDto, externalApiBaseUrl: String) =
                PictureUtils.getImageUrl(
                    context = context,
                    baseUrl = externalApiBaseUrl,
                    imageId = diffusion.show?.imageId,
                    preset = PicturePreset.DIFFUSION_OTHER_SHOW_COVER
                ) != null

            fun getCover(diffusion: DiffusionDto, externalApiBaseUrl: String): String? {
                val coverUrl = PictureUtils.getImageUrl(
                    context = context,
                    baseUrl = externalApiBaseUrl,
                    imageId = if (diffusion.imageId.isNullOrEmpty()) diffusion.bannerImageId
                    else diffusion.imageId,
                    preset = PicturePreset.DIFFUSION_OTHER_COVER
                )

                // Computed every time, even when coverUrl is already non-null.
                val coverShowUrl = PictureUtils.getImageUrl(
                    context = context,
                    baseUrl = externalApiBaseUrl,
                    imageId = diffusion.show?.imageId,
                    preset = PicturePreset.DIFFUSION_OTHER_SHOW_COVER
                )

                // The diffusion's own cover wins. A diffusion without images whose show has one
                // gets the show URL, and null comes back when both lookups fail.
                return coverUrl ?: coverShowUrl
            }

            /**
             * A null, zero or negative start time gives null, so no date label is produced.
             */
            fun getDate(diffusion: DiffusionDto): String? = diffusion.startTimeMs
                ?.takeIf { timeMs -> timeMs > 0 }
                ?.let { timeMs -> TimeFormatUtils.getDiffusionTimeLabel(timeMs, context) }

            /**
             * Same rule as getDate: only a positive duration is formatted, using the duration
             * string resource.
             */
            fun getDuration(diffusion: DiffusionDto): String? =
                diffusion.duration?.takeIf { durationMs -> durationMs > 0 }
                    ?.let { durationMs ->
                        TimeFormatUtils.getDiffusionDurationTimeLabel(
                            durationMs,
                            context,
                            R.string.diffusion_cell_duration_with_space
                        )
                    }
        }
    }

    /**
     * Carries no content of its own beyond the edit-mode flag.
     */
    data class LastDiffusionLimitContentUi(
        val isEditMode: Boolean
    ) : LastDiffusionItemUi(Type.INFORMATION_LIMIT_CONTENT)

    enum class Type {
        DIFFUSION,
        INFORMATION_LIMIT_CONTENT
    }
}
