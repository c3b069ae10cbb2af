package com.talviren.radio.franceinter.android.domain.diffusion.utils

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Manifestation
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.utils.isBefore

/**
 * This class handles diffusion and manifestation parsing
 *
 * - Find the manifestation matching the right criteria
 * - Get the tags of a diffusion and its show
 * - Compute the duration of a diffusion
 * - Get the first theme of a diffusion
 * - Find if a diffusion is on live
 *
 */
object DiffusionUtils {
    /**
     * Zero stands for an unknown duration. It is returned for a null diffusion or for missing or
     * non-positive times.
     */
    private const val UNDEFINED_DURATION = 0L

    /**
     * Every AOD lookup and manifestation duration check must match all four of these filters and
     * have a non-empty URL.
     */
    private const val MANIFESTATION_FILTER_TYPE = "complet"
    private const val MANIFESTATION_FILTER_MEDIA_TYPE = "mp3"
    /**
     * These are boxed Booleans compared with ==, so a null principal or isDeleted value never
     * matches either filter.
     */
    private val MANIFESTATION_FILTER_IS_NOT_DELETED = java.lang.Boolean.FALSE
    private val MANIFESTATION_FILTER_PRINCIPAL = java.lang.Boolean.TRUE

    /**
     * Append the show tags to the diffusion tags
     */
    @JvmStatic
    fun getDiffusionAndShowTags(diffusion: Diffusion): List<Taxonomy> {
        // When the diffusion has tags, the returned list is that same list, so show tags are added
        // to the diffusion's own tags.
        val tags: MutableList<Taxonomy> = diffusion.tags ?: ArrayList()
        if (diffusion.show != null && diffusion.show.tags != null) {
            tags.addAll(diffusion.show.tags)
        }
        return tags
    }

    /****
     * Find the first diffusion theme (or the show theme if no theme found)
     *
     * @return Taxonomy of the first element or null if none
     */
    @JvmStatic
    fun getMainTheme(diffusion: Diffusion?): Taxonomy? {
        if (diffusion == null) {
            return null
        }
        // Diffusion themes take precedence. Show themes are used only when the diffusion has none
        // or an empty list.
        return if (diffusion.themes != null && diffusion.themes.size > 0) {
            diffusion.themes[0]
        } else if (diffusion.show != null && diffusion.show.themes != null && diffusion.show.themes.size > 0) {
            diffusion.show.themes[0]
        } else {
            null
        }
    }

    /**
     * Get the AOD (Audio On Demand version of a diffusion) from a list of manifestations
     *
     * @param manifestations List of manifestations used to find the right AOD
     * @return Manifestation matching [MANIFESTATION_FILTER_TYPE] or null
     */
    @JvmStatic
    fun getAodManifestation(manifestations: List<Manifestation>?): Manifestation? {
        // Returns the first match in list order. If several manifestations match, the earlier one
        // wins.
        return manifestations?.firstOrNull { manifestation ->
            manifestation.principal == MANIFESTATION_FILTER_PRINCIPAL &&
                manifestation.type == MANIFESTATION_FILTER_TYPE &&
                manifestation.mediaType == MANIFESTATION_FILTER_MEDIA_TYPE &&
                manifestation.isDeleted == MANIFESTATION_FILTER_IS_NOT_DELETED &&
                !TextUtils.isEmpty(manifestation.url)
        }
    }

    /**
     * Get the AOD (Audio On Demand version of a diffusion) from a list of manifestation DTOs
     *
     * @param manifestations List of manifestations used to find the right AOD
     * @return Manifestation matching [MANIFESTATION_FILTER_TYPE] or null
     */
    @JvmStatic
    fun getAodManifestation(manifestations: List<ManifestationDto>?): ManifestationDto? {
        // Uses the same filters as the Manifestation overload. Keep the two in step.
        return manifestations?.firstOrNull { manifestation ->
            manifestation.isPrincipal == MANIFESTATION_FILTER_PRINCIPAL &&
                manifestation.type == MANIFESTATION_FILTER_TYPE &&
                manifestation.mediaType == MANIFESTATION_FILTER_MEDIA_TYPE &&
                manifestation.isDeleted == MANIFESTATION_FILTER_IS_NOT_DELETED &&
                !TextUtils.isEmpty(manifestation.url)
        }
    }

    /**
     * Get the duration and check the conditions from a manifestation.
     *
     * @param manifestation One entry from a list of manifestations to filter on
     * @return the duration or null
     */
    @JvmStatic
    fun getDuration(manifestation: Manifestation): Long? =
        manifestation
            .duration
            ?.toInt()
            ?.takeIf {
                // The duration is converted to Int before the positive check. Any zero, negative
                // or non-matching manifestation gives null.
                MANIFESTATION_FILTER_PRINCIPAL == manifestation.principal &&
                    MANIFESTATION_FILTER_IS_NOT_DELETED == manifestation.isDeleted &&
                    it > 0 &&
                    MANIFESTATION_FILTER_TYPE == manifestation.type &&
                    MANIFESTATION_FILTER_MEDIA_TYPE == manifestation.mediaType &&
                    !manifestation.url.isNullOrEmpty()
            }?.toLong()

    /**
     * Get the duration from a diffusion object by analyzing each manifestation.
     * If none matching [getDuration] conditions we fallback to [getDurationByDiffusionTimes]
     *
     * @param diffusion Diffusion object to analyze and extract a duration
     * @param endTimeShiftInSec Extra seconds added to the duration computed from the diffusion times
     * @return The manifestation duration if found, or the calculated one using [getDurationByDiffusionTimes]
     */
    @Suppress("ReturnCount")
    @JvmStatic
    fun getDuration(
        diffusion: Diffusion?,
        endTimeShiftInSec: Int,
    ): Long {
        if (diffusion == null) {
            return UNDEFINED_DURATION
        }

        // Check all manifestations to find the right "duration" matching filters set in [getDuration]
        val durations = diffusion.manifestations?.mapNotNull(::getDuration)
        // The first manifestation that passes the filters supplies the duration. Later ones are
        // ignored.
        val duration = durations?.firstOrNull()
        if (duration != null) {
            return duration
        }

        // No manifestation matching filter, so calculate the duration from the diffusion times
        return getDurationByDiffusionTimes(diffusion, endTimeShiftInSec)
    }

    /**
     * Fallback if no manifestation has been found.
     *
     * @param diffusion Diffusion object extracting the start/end times
     * @param endTimeShiftInSec Extra seconds added to the difference
     * @return Difference between endTime and startTime
     */
    private fun getDurationByDiffusionTimes(
        diffusion: Diffusion,
        endTimeShiftInSec: Int,
    ): Long {
        val startTime = diffusion.startTime
        val endTime = diffusion.endTime
        // Both times must be positive. For example, start 1000 and end 4600 with a 30 s shift give
        // 3630. Otherwise the result is 0.
        return if (startTime != null && startTime > 0 && endTime != null && endTime > 0) {
            endTime - startTime + endTimeShiftInSec
        } else {
            UNDEFINED_DURATION
        }
    }

    /**
     * Parse manifestations to find if there are some available Audio On Demand (AOD)
     *
     * @param manifestations Manifestation list to find the AOD
     * @return True if there are some available AOD or false
     */
    @JvmStatic
    fun hasAodManifestationAvailable(manifestations: List<Manifestation>?): Boolean {
        return getAodManifestation(manifestations) != null
    }

    /**
     * Can the diffusion be listened to on demand at the given server time: it has an AOD
     * manifestation, or it is still available for timeshift. A null diffusion never is.
     *
     * @param diffusion Diffusion to check
     * @param serverTimeMillis Server time in milliseconds
     */
    @JvmStatic
    fun isAodAvailable(diffusion: DiffusionDto?, serverTimeMillis: Long): Boolean {
        if (diffusion == null) return false
        return getAodManifestation(diffusion.manifestations) != null ||
            isAodAvailableForTimeshift(
                diffusion.startTimeMs?.div(1000),
                diffusion.endTimeMs?.div(1000),
                serverTimeMillis,
            )
    }

    /**
     * Determine if the current live diffusion can be used in away from home
     *
     * @param audioManifestations List of object audio diffusions
     * @param isInAwayFromHome Whether the user is in away from home or not
     * @return [PlayableStatus]
     */
    @JvmStatic
    fun getPlayableStatus(
        awayFromHomeStartDate: Long?,
        awayFromHomeEndDate: Long?,
        audioManifestations: List<Manifestation>?,
        serverTimeMillis: Long,
        isInAwayFromHome: Boolean,
    ): PlayableStatus {
        // The away-from-home start and end dates are in seconds, like the diffusion times these
        // helpers expect.
        val isLiveDiffusion =
            isDiffusionOnLive(
                awayFromHomeStartDate,
                awayFromHomeEndDate,
                serverTimeMillis,
            )

        // The diffusion has not started yet
        if (awayFromHomeStartDate != null &&
            serverTimeMillis.isBefore(
                awayFromHomeStartDate * 1000L,
            )
        ) {
            // Not started yet: playable as PAD only when an AOD exists and the user is not away from home
            return if (hasAodManifestationAvailable(audioManifestations)) {
                // Before the diffusion starts, being away from home makes an existing AOD OUTSIDE
                // rather than PAD.
                if (!isInAwayFromHome) {
                    PlayableStatus.PAD
                } else {
                    PlayableStatus.OUTSIDE
                }
            } else {
                PlayableStatus.UNAVAILABLE
            }
        }

        // This runs after the not-started branch. Away from home, only a live diffusion stays
        // playable.
        if (isInAwayFromHome && !isLiveDiffusion) {
            return PlayableStatus.OUTSIDE
        }

        // The diffusion is on Live
        if (isLiveDiffusion) return PlayableStatus.LIVE

        // Not on live, try to get a manifestation
        if (hasAodManifestationAvailable(audioManifestations)) {
            // AOD is checked before timeshift, so a finished diffusion with a matching
            // manifestation is never reported as TIMESHIFT.
            return PlayableStatus.AOD
        }

        // Maybe available for timeshift
        if (isAodAvailableForTimeshift(
                awayFromHomeStartDate,
                awayFromHomeEndDate,
                serverTimeMillis,
            )
        ) {
            return PlayableStatus.TIMESHIFT
        }

        return PlayableStatus.UNAVAILABLE
    }

    /**
     * Does the diffusion last more than [TIMESHIFT_FILTER_MINIMUM_DURATION] seconds.
     *
     * @param startTime Diffusion start time in seconds
     * @param endTime Diffusion end time in seconds
     */
    @JvmStatic
    private fun hasMinimumDurationForTimeShift(
        startTime: Long?,
        endTime: Long?,
    ): Boolean {
        // Both times must be known, and the difference must be strictly greater than the minimum.
        // A duration of exactly 180 s fails.
        if (endTime != null) {
            val diff = startTime?.let { endTime - it }
            if (diff != null && diff > TIMESHIFT_FILTER_MINIMUM_DURATION) {
                return true
            }
        }
        return false
    }

    /**
     * Is the given time within the last 24h.
     *
     * @param startTimeInSec Time to check in seconds
     * @param serverTimeInMillis Server time in milliseconds
     */
    @JvmStatic
    private fun hasAodStartedLast24h(
        startTimeInSec: Long?,
        serverTimeInMillis: Long,
    ): Boolean {
        // Server time minus 24h, in seconds
        val maxDaySeconds = (serverTimeInMillis - 86400000) / 1000
        // For example, a server time of 90_000_000 ms gives a bound of (90_000_000 - 86_400_000) /
        // 1000 = 3600 s, so 3600 passes and 3599 fails.
        return startTimeInSec != null && startTimeInSec >= maxDaySeconds
    }

    /**
     * Is the diffusion finished?
     *
     * @param endDateInSec Diffusion end time in seconds
     * @param serverTimeInMillis Server time in milliseconds
     */
    @JvmStatic
    private fun isAodFinished(
        endDateInSec: Long?,
        serverTimeInMillis: Long,
    ) = endDateInSec != null && (endDateInSec < (serverTimeInMillis / 1000))

    /**
     * Is the diffusion available for Timeshift?
     *
     * @param startTimeInSec Diffusion start time in seconds
     * @param endTimeInSec Diffusion end time in seconds
     * @param serverTimeInMillis Server time in milliseconds
     */
    @JvmStatic
    fun isAodAvailableForTimeshift(
        startTimeInSec: Long?,
        endTimeInSec: Long?,
        serverTimeInMillis: Long,
    ): Boolean {
        // The checks short-circuit in order. All four must hold.
        return isAodTimeshiftEnabled() &&
            hasMinimumDurationForTimeShift(startTimeInSec, endTimeInSec) &&
            isAodFinished(endTimeInSec, serverTimeInMillis) &&
            hasAodStartedLast24h(endTimeInSec, serverTimeInMillis)
    }

    /**
     * Is the diffusion on Live at this time.
     *
     * @param startTime Start time in seconds
     * @param endTime End time in seconds
     * @param serverTimeInMillis Server time in milliseconds
     * @return True if the diffusion is on live (start < now < end)
     */
    @JvmStatic
    fun isDiffusionOnLive(
        startTime: Long?,
        endTime: Long?,
        serverTimeInMillis: Long,
    ): Boolean {
        // Integer division drops the milliseconds, so 12_999 ms counts as 12 s.
        val serverTimeInSeconds = serverTimeInMillis / 1000
        // Both bounds are exclusive. At exactly the start or end second, the diffusion is not
        // live.
        return startTime != null && endTime != null && startTime < serverTimeInSeconds && endTime > serverTimeInSeconds
    }

    /**
     * Filter diffusions to keep only those which are not finished
     */
    fun filterDiffusionsHasNotFinished(diffusions: List<DiffusionDto>) = diffusions.filter { !hasFinished(it) }

    /**
     * Is the diffusion finished
     */
    @JvmStatic
    fun hasFinished(diffusion: DiffusionDto): Boolean {
        // A diffusion without history, or one not started, never counts as finished.
        return hasStarted(diffusion) &&
            diffusion.diffusionHistory?.let {
                // A position equal to the duration counts as finished.
                it.currentPosition >= it.duration
            } ?: false
    }

    /**
     * Is the diffusion started
     */
    @JvmStatic
    fun hasStarted(diffusion: DiffusionDto): Boolean = diffusion.diffusionHistory?.isStarted ?: false

    /**
     * Returns true for every diffusion whose id differs from the current one.
     */
    fun isOtherDiffusionAndFinished(
        diffusion: DiffusionDto,
        currentDiffusionId: String,
    ): Boolean = diffusion.id != currentDiffusionId

    /**
     * The AOD timeshift is always enabled
     */
    fun isAodTimeshiftEnabled() = AOD_TIMESHIFT_ENABLED

    /**
     * Because this is a constant true, the first timeshift check never rejects a diffusion.
     */
    private const val AOD_TIMESHIFT_ENABLED = true

    /**
     * To determine that a stream is available for Timeshift,
     * we consider that a diffusion should last at least more than this value in seconds
     */
    private const val TIMESHIFT_FILTER_MINIMUM_DURATION = 180L
}
