/*
 * Builds a Playlist from a day's program steps. The steps are sorted, then the live step is found
 * using the local clock plus serverClockDelta. Where the selected step sits relative to live picks
 * a filter type. That type decides which steps' diffusions are kept and which Playlist.Program
 * variant wraps them.
 */
package com.talviren.radio.franceinter.android.ui.utils

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.service.player.Playlist
import java.util.Calendar
import java.util.Collections

/**
 * Utility class to extract something from [StepDto]s.
 */
object StepUtils {

    /**
     * Live window for the last step, counted from the first step's start.
     */
    private const val MAX_PROGRAM_GUIDE_PLAYLIST_DURATION_SEC = 24 * 60 * 60

    fun getCurrentTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis
    }

    @JvmStatic
    fun isDiffusionInStepList(diffusion: DiffusionDto?, stepList: List<StepDto>?): Boolean {
        if (diffusion?.id.isNullOrEmpty() || stepList.isNullOrEmpty()) return false
        // Compares by id, so a separately loaded copy of the diffusion also counts.
        return stepList.any { it.diffusion?.id == diffusion?.id }
    }

    /**
     * Needs a non-empty list ordered by start time, since first() throws on an empty one, and it
     * compares whole seconds. Example with steps at 0 s, 3600 s and 7200 s: at 5000 s it returns
     * index 1, because 7200 > 5000. At 9000 s the loop finds nothing, and the last step (index 2)
     * is live because 9000 < 0 + 86400. At 90000 s it returns -1 with no diffusion.
     */
    fun getLiveStep(stepList: List<StepDto>, currentTimeMillis: Long): Pair<Int, DiffusionDto?> {
        val currentTimeSeconds = currentTimeMillis / 1000
        for (i in 0..stepList.size - 2) {
            if (stepList[i + 1].startTimeMs / 1000 > currentTimeSeconds) {
                return i to stepList[i].diffusion
            }
        }
        if (currentTimeSeconds < stepList.first().startTimeMs / 1000 + MAX_PROGRAM_GUIDE_PLAYLIST_DURATION_SEC) {
            return (stepList.size - 1) to stepList.last().diffusion
        }
        return -1 to null
    }

    private fun filterDiffusions(
        steps: List<StepDto>,
        filterType: FilterType,
        liveIndex: Int,
        serverClockDelta: Long,
        selectedStep: StepDto,
    ): List<DiffusionDto> =
        steps.filterIndexed { index, _ ->
            when (filterType) {
                // Both live filters leave out the live step itself, while chronic mode keeps every
                // index.
                FilterType.TYPE_DIFFUSION_BEFORE_LIVE -> index < liveIndex
                FilterType.TYPE_DIFFUSION_AFTER_LIVE -> index > liveIndex
                FilterType.TYPE_CHRONIC -> index > -1
            }
        }
            .filter {
                // Drops steps with no on-demand audio at the server-corrected time. Then drops
                // diffusions that have already started, unless they belong to the selected step.
                DiffusionUtils.isAodAvailable(
                    it.diffusion,
                    getCurrentTimeMillis() + serverClockDelta,
                )
            }
            .filter { isStepSelected(selectedStep, it) || !isStepDiffusionStarted(it) }
            .mapNotNull { it.diffusion }

    internal fun isStepDiffusionStarted(step: StepDto?) =
        step?.diffusion?.diffusionHistory?.isStarted ?: false

    internal fun isStepSelected(step1: StepDto?, step2: StepDto?) =
        step1?.diffusion?.id == (step2?.diffusion?.id ?: false)

    private fun getFilterType(
        steps: List<StepDto>,
        selectedStep: StepDto,
        liveIndex: Int,
        isChronic: Boolean,
    ): FilterType {
        return when {
            isChronic -> FilterType.TYPE_CHRONIC
            // A selection not in the list gives -1, which is never above liveIndex, so it falls
            // into before-live. When liveIndex is also -1, any selection found in the list goes to
            // after-live.
            steps.indexOf(selectedStep) <= liveIndex -> FilterType.TYPE_DIFFUSION_BEFORE_LIVE
            else -> FilterType.TYPE_DIFFUSION_AFTER_LIVE
        }
    }

    /**
     * Extracts diffusion playlist from series of steps.
     */
    @JvmStatic
    fun extractDiffusionPlaylistFromSteps(
        slug: String,
        dayTag: String,
        selectedStep: StepDto,
        steps: List<StepDto>?,
        isChronic: Boolean,
        serverClockDelta: Long,
    ): Playlist? {
        if (steps.isNullOrEmpty()) return null
        // Sorts the caller's list in place, because getLiveStep's scan and the index-based filters
        // depend on that order.
        Collections.sort(steps)
        val liveStep = getLiveStep(steps, getCurrentTimeMillis() + serverClockDelta)
        val liveIndex = liveStep.first
        val liveDiffusion = liveStep.second

        val filterType = getFilterType(
            steps = steps,
            selectedStep = selectedStep,
            liveIndex = liveIndex,
            isChronic = isChronic,
        )

        val playlist = filterDiffusions(
            steps = steps,
            filterType = filterType,
            liveIndex = liveIndex,
            serverClockDelta = serverClockDelta,
            selectedStep = selectedStep,
        )

        return when (filterType) {
            FilterType.TYPE_CHRONIC -> {
                val title = selectedStep.parentStep?.show?.title ?: dayTag
                Playlist.Program.Chronics(slug, title, playlist)
            }

            FilterType.TYPE_DIFFUSION_BEFORE_LIVE -> {
                // Only this variant carries the live diffusion, which is null when no step is
                // live.
                Playlist.Program.WithLiveTimeShift(slug, dayTag, playlist, liveDiffusion)
            }

            FilterType.TYPE_DIFFUSION_AFTER_LIVE -> {
                Playlist.Program.WithoutLiveTimeShift(slug, dayTag, playlist)
            }
        }
    }

    enum class FilterType {
        TYPE_CHRONIC,
        TYPE_DIFFUSION_BEFORE_LIVE,
        TYPE_DIFFUSION_AFTER_LIVE,
    }
}
