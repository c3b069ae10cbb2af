/*
 * Looks up one diffusion by id and reports a view screen for it, then one batch of impressions for
 * its taxonomy labels. exec reads the external API endpoint from BuildConfigRepository, fetches
 * the diffusion through DiffusionRepository and stops without sending anything if none comes back.
 * Otherwise it sends the view screen built from the slugified title, category and show title, and
 * passes the same DiffusionDto on to trackTaxonomies. DataException and DomainException from
 * either step are logged as warnings and swallowed, while any other exception reaches the caller.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import android.util.Log

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.utils.empty
import com.talviren.radio.franceinter.android.utils.timestampToString

import java.util.Date

import javax.inject.Inject

class TrackDiffusionViewScreenUseCase @Inject constructor(
    val analyticDomain: AnalyticDomain,
    val buildConfigRepository: BuildConfigRepository,
    val diffusionRepository: DiffusionRepository
) : AbstractUseCase(null) {

    fun exec(diffusionId: String) {
        try {
            val externalApiEndPoint = buildConfigRepository.externalApiEndPoint
            val diffusion = diffusionRepository.getDiffusionById(
                diffusionId,
                null,
                externalApiEndPoint
            ) ?: return
            // The diffusion name carries its broadcast date when known
            var diffusionName = AnalyticUtils.slugify(diffusion.title)
            // Without a start time the name is the bare slug, with no suffix.
            diffusion.startTimeMs?.let { startTimeMs ->
                diffusionName += AnalyticDomain.ANALYTIC_DIFFUSION_NAME_SUFFIX_FORMAT.format(Date(startTimeMs))
            }
            // getOrNull yields null both for an empty theme list and, through the safe call, for a
            // null one, and either case selects the default content category label.
            val firstTheme = diffusion.themes?.getOrNull(0)
            analyticDomain.sendViewScreen(
                FeatureDomain.PROGRAMS,
                diffusionName ?: String.empty(),
                AnalyticUtils.slugify(
                    if (firstTheme != null) firstTheme.name else analyticDomain.defaultContentCategoryLabel
                ),
                AnalyticUtils.slugify(diffusion.show?.title),
                diffusionId,
                null
            )
            // Runs after the view screen inside the same try, so a failure here is logged but the
            // view screen has already been sent.
            trackTaxonomies(diffusion)
        } catch (exception: DataException) {
            Log.w(LOG_TAG, "Error when trying to track diffusion view screen: ", exception)
        } catch (exception: DomainException) {
            Log.w(LOG_TAG, "Error when trying to track diffusion view screen: ", exception)
        }
    }

    /**
     * Theme, sub-theme and tag names are joined in that order and slugified without removing
     * duplicates, and when all three are null or empty nothing is sent. The format carries the
     * start time as a yyyyMMdd string, or an empty string when the time is unknown.
     */
    private fun trackTaxonomies(diffusion: DiffusionDto) {
        (diffusion.themes.orEmpty() + diffusion.subThemes.orEmpty() + diffusion.tags.orEmpty())
            .map { AnalyticUtils.slugify(it.name) }
            .takeIf { it.isNotEmpty() }
            ?.let { taxonomies ->
                analyticDomain.sendImpressions(
                    taxonomies,
                    FeatureDomain.EMPTY,
                    AdEmplacementDetail.Empty,
                    Format.CustomFormat(diffusion.startTimeMs?.let { timestampToString(it, pattern = "yyyyMMdd") } ?: String.empty()),
                    DIFFUSIONS_VARIANT,
                    AnalyticUtils.slugify(diffusion.title),
                    String.empty()
                )
            }
    }

    companion object {
        private const val DIFFUSIONS_VARIANT = "diffusions"
        const val LOG_TAG = "TrackDiffViewScreenUC"
    }
}
