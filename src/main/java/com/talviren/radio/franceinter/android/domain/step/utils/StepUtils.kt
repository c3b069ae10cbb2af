/*
 * Builds playback playlists from a timeline of steps and provides stateless helpers for step
 * lists. getPlayList finds the list that holds the selected diffusion, which is either the
 * top-level steps or one parent's children. It passes that list to
 * extractDiffusionPlaylistFromSteps, which sorts a copy and locates the selected and live indices.
 * getFilterType then picks the playlist kind from those indices, and filterDiffusions keeps the
 * matching playable diffusions. The other helpers match steps by id or depth, drop blank steps, or
 * find the step covering a given time.
 */
package com.talviren.radio.franceinter.android.domain.step.utils

import com.talviren.android.cruiserapi.livedata.model.StepTimelineSection
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.Playlist
import java.util.Date

object StepUtils {
    /**
     * Depth 2 marks child steps and depth 1 marks parent steps for getChildrenSteps,
     * getParentSteps and getFirstValidNextStep; -1 means no index was found.
     */
    private const val DEPTH_STEP_CHRONIC = 2
    private const val DEPTH_STEP = 1
    private const val STEP_NO_FOUND = -1
    private const val EMBED_TYPE_BLANK = "blank"

    enum class FilterType {
        TYPE_CHRONIC,
        TYPE_DIFFUSION_BEFORE_LIVE,
        TYPE_DIFFUSION_AFTER_LIVE
    }

    /**
     * Keeps steps on the chosen side of liveIndex, then keeps only those whose diffusion is
     * playable inside the app and that are either the selected step or not yet started. Example:
     * with liveIndex 3, BEFORE keeps indices 0 to 2 and AFTER keeps 4 onward, so the live step
     * itself is kept by neither.
     */
    private fun filterDiffusions(
        steps: List<StepDto>,
        type: FilterType,
        liveIndex: Int,
        selectedStep: StepDto,
    ): List<DiffusionDto> {
        return steps
            .filterIndexed { index, _ ->
                when (type) {
                    FilterType.TYPE_DIFFUSION_BEFORE_LIVE -> index < liveIndex
                    FilterType.TYPE_DIFFUSION_AFTER_LIVE -> index > liveIndex
                    // Every index is greater than -1, so chronic lists apply no position filter.
                    FilterType.TYPE_CHRONIC -> index > STEP_NO_FOUND
                }
            }
            .filter { step ->
                (step.diffusion?.playableStatus?.isPlayableInsideApp() == true)
                    .and(
                        isStepSelected(selectedStep, step).or(
                            isStepDiffusionStarted(step).not(),
                        ),
                    )
            }
            .mapNotNull(StepDto::diffusion)
    }

    /**
     * Chronic mode always wins; otherwise the selected index is compared with the live index.
     * Example: with no live step (liveIndex -1) and the selected step at index 0, 0 <= -1 is
     * false, so AFTER is chosen and every index above -1 passes.
     */
    private fun getFilterType(
        stepIndexInList: Int,
        liveIndex: Int,
        isChronic: Boolean,
    ): FilterType {
        return when {
            isChronic -> FilterType.TYPE_CHRONIC
            stepIndexInList <= liveIndex -> FilterType.TYPE_DIFFUSION_BEFORE_LIVE
            else -> FilterType.TYPE_DIFFUSION_AFTER_LIVE
        }
    }

    /**
     * Returns the first step whose diffusion is LIVE together with its index, or (-1, null) when
     * there is none.
     */
    private fun getLiveStep(steps: List<StepDto>): Pair<Int, DiffusionDto?> {
        steps.forEachIndexed { index, stepDto ->
            if (stepDto.diffusion?.playableStatus == PlayableStatus.LIVE) return Pair(index, stepDto.diffusion)
        }
        return Pair(STEP_NO_FOUND, null)
    }

    /**
     * Each step covers the time from its own start up to the next step's start, so at least two
     * steps are needed and the last step is never returned. Example: starts 0, 1000 and 2000 with
     * time 1500 give the second step, while time 2500 gives null. The steps are assumed to be in
     * ascending start order.
     */
    @JvmStatic
    fun getStepForTime(
        steps: ArrayList<StepDto>?,
        currentTimeMs: Long
    ): StepDto? {
        // 1) init :
        if (steps == null || steps.size < 2 || currentTimeMs <= 0) {
            return null
        }

        // 2) Browsing :
        for (i in steps.indices) {
            val currentStep = steps[i]
            // The last index has no following step to bound its range, so it is skipped.
            val nextStep = steps.getOrNull(i + 1) ?: continue

            // 3) Matching :
            if (currentTimeMs >= currentStep.startTimeMs && currentTimeMs < nextStep.startTimeMs) {
                return currentStep
            }
        }

        // 4) Not found :
        return null
    }

    private fun getStepIndexInList(step: StepDto, steps: List<StepDto>): Int {
        for (i in steps.indices) {
            if (steps[i].id == step.id) {
                return i
            }
        }
        return STEP_NO_FOUND
    }

    private fun isStepSelected(stepSelected: StepDto?, step: StepDto?): Boolean {
        // Steps are compared by id only; two null steps count as selected.
        return stepSelected?.id == step?.id
    }

    /**
     * Returns a new list, so the caller's list is left unchanged; a step whose id is already
     * present is not added again.
     */
    fun addStepInStepList(step: StepDto, expandedSteps: List<StepDto>): List<StepDto> {
        val stepList = ArrayList<StepDto>()
        stepList.addAll(expandedSteps)
        if (!isStepInStepList(step, stepList)) {
            stepList.add(step)
        }
        return stepList
    }

    /**
     * Drops every entry sharing the step's id and returns a new list.
     */
    fun removeStepInStepList(step: StepDto, expandedSteps: List<StepDto>): List<StepDto> {
        val stepList = ArrayList<StepDto>()
        expandedSteps.forEach {
            if (it.id != step.id) {
                stepList.add(it)
            }
        }
        return stepList
    }

    fun extractDiffusionPlaylistFromSteps(
        slug: String,
        dayTag: String,
        selectedStep: StepDto,
        steps: List<StepDto>,
        isChronic: Boolean
    ): Playlist {
        // Sorting works on a copy, so the caller's list keeps its order. The selected and live
        // indices are taken from the sorted copy.
        val sortedSteps = ArrayList(steps).apply { sort() }
        val stepIndexInList = getStepIndexInList(selectedStep, sortedSteps)
        val (liveIndex, liveStep) = getLiveStep(sortedSteps)
        // In the BEFORE case the live diffusion is passed separately so the playlist can
        // time-shift into the live stream.
        return when (getFilterType(stepIndexInList, liveIndex, isChronic)) {
            FilterType.TYPE_DIFFUSION_BEFORE_LIVE -> Playlist.Program.WithLiveTimeShift(
                originLabel = slug,
                dayTag = dayTag,
                diffusions = filterDiffusions(sortedSteps, FilterType.TYPE_DIFFUSION_BEFORE_LIVE, liveIndex, selectedStep),
                timeshiftLiveDiffusion = liveStep
            )
            FilterType.TYPE_DIFFUSION_AFTER_LIVE -> Playlist.Program.WithoutLiveTimeShift(
                originLabel = slug,
                dayTag = dayTag,
                diffusions = filterDiffusions(sortedSteps, FilterType.TYPE_DIFFUSION_AFTER_LIVE, liveIndex, selectedStep)
            )
            FilterType.TYPE_CHRONIC -> {
                Playlist.Program.Chronics(
                    originLabel = slug,
                    dayTag = selectedStep.parentStep?.show?.title ?: dayTag,
                    diffusions = filterDiffusions(sortedSteps, FilterType.TYPE_CHRONIC, liveIndex, selectedStep)
                )
            }
        }
    }

    /**
     * Diffusions are matched by id; steps without a diffusion never match.
     */
    fun isDiffusionInStepList(diffusionDto: DiffusionDto, stepList: List<StepDto>): Boolean {
        return stepList
            .filter { it.diffusion?.id == diffusionDto.id }
            .any()
    }

    fun isStepInStepList(step: StepDto, steps: List<StepDto>): Boolean {
        return steps
            .filter { it.id == step.id }
            .any()
    }

    fun isStepDiffusionStarted(step: StepDto?): Boolean {
        return step?.diffusion?.diffusionHistory?.isStarted ?: false
    }

    /**
     * A step counts as live once the server sync time has reached a non-negative start time.
     * Example: start 1000 with sync time 1000 gives true.
     */
    fun isStepLive(startTime: Long?, serverSyncDate: Date): Boolean {
        return startTime != null &&
            startTime >= 0 &&
            serverSyncDate.time >= startTime
    }

    fun getStartTime(steps: List<Step>): Long? {
        return steps.firstOrNull()?.startTime
    }

    /**
     * Sections are scanned in order, null sections are skipped, and the depth-1 step is read again
     * from the first section that matches.
     */
    fun getFirstValidNextStep(sections: Array<StepTimelineSection?>?): Step? {
        return if (sections.isNullOrEmpty()) {
            null
        } else {
            // We find the first step whose diffusion exists
            sections.find { it?.getStepByDepth(DEPTH_STEP)?.diffusion != null }?.getStepByDepth(DEPTH_STEP)
        }
    }

    fun getChildrenSteps(childrenSteps: List<StepDto>): List<StepDto> =
        childrenSteps.filter { it.depth == DEPTH_STEP_CHRONIC }

    fun getParentSteps(childrenSteps: List<StepDto>): List<StepDto> =
        childrenSteps.filter { it.depth == DEPTH_STEP }

    fun getChildrenStepsSorted(childrenSteps: List<StepDto>): List<StepDto> =
        getChildrenSteps(childrenSteps).sorted()

    /**
     * The returned top-level list is a copy, but the children lists of the caller's non-blank
     * steps are changed in place through the MutableList cast.
     */
    fun filterBlankSteps(steps: List<StepDto>): MutableList<StepDto> {
        val stepList = ArrayList<StepDto>().apply { addAll(steps) }
        if (stepList.isEmpty()) return stepList

        // On enlève les steps blanc présentes dans la liste principal des steps,
        // et celles présentes dans la liste des steps enfants de chaque step non blanc
        val blankSteps = ArrayList<StepDto>()
        steps.forEach { step ->
            if (step.embedType == EMBED_TYPE_BLANK) {
                blankSteps.add(step)
            } else {
                val blankChildren = step.childrenSteps.filter { it.embedType == EMBED_TYPE_BLANK }
                (step.childrenSteps as? MutableList)?.removeAll(blankChildren)
            }
        }

        // removeAll drops the collected blank steps, which are the same instances taken from the
        // input.
        stepList.removeAll(blankSteps)
        return stepList
    }

    /**
     * Returns null when the selected step has no diffusion or when its diffusion appears neither
     * in the top-level steps nor in any step's children.
     */
    fun getPlayList(
        selectedStep: StepDto,
        steps: List<StepDto>,
        dayTag: String,
        isChronics: Boolean,
    ): Playlist? {
        val selectedDiffusion = selectedStep.diffusion ?: return null
        val slug = MediaIdHelper.createProgramSlug(dayTag, selectedDiffusion)

        var isChronicStep = isChronics
        // Cas classique
        val stepList = if (isDiffusionInStepList(selectedDiffusion, steps)) {
            steps
        } else {
            // Cas tribu ou chronique : la diffusion est dans les steps enfants
            val parentStep = steps.find { isDiffusionInStepList(selectedDiffusion, it.childrenSteps) }
            if (parentStep != null) {
                // A diffusion found among a parent's children forces chronic mode, and those
                // children become the list used for the playlist.
                isChronicStep = true
                parentStep.childrenSteps
            } else {
                return null
            }
        }

        return extractDiffusionPlaylistFromSteps(
            slug = slug,
            dayTag = dayTag,
            selectedStep = selectedStep,
            steps = stepList,
            isChronic = isChronicStep,
        )
    }
}
