package com.talviren.player.view.extension

import com.talviren.player.view.R
import com.talviren.player.view.binder.model.ProgressAodDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.ProgressLiveTimeshiftableDto
import com.talviren.player.view.components.ProgressBar

/**
 * Returns null when the tag is unset or holds another DTO type, rather than throwing.
 */
internal fun ProgressBar.getAodDtoTag() = getTag(R.id.tag_progress_bar_dto) as? ProgressAodDto

internal fun ProgressBar.getLiveTimeshiftableDtoTag() =
    getTag(R.id.tag_progress_bar_dto) as? ProgressLiveTimeshiftableDto

/**
 * Returns current progress position in millis according to player capabilities.
 * - AOD : position within media
 * - Live Timeshift : current time
 * - Other : null
 */
internal fun ProgressBar.getPositionInMillis(): Long? =
    when {
        // The AOD tag is checked first; a tag holds only one DTO type, so both branches never
        // match at once.
        getAodDtoTag() != null -> getAodDtoTag()?.positionInMillis
        getLiveTimeshiftableDtoTag() != null -> getLiveTimeshiftableDtoTag()?.currentTimeInMillis
        else -> null
    }

internal fun ProgressBar.setDtoTag(progressDto: ProgressDto) {
    // All DTO getters read this same tag id, so setting one DTO type replaces any other.
    setTag(R.id.tag_progress_bar_dto, progressDto)
}

/**
 * Property forms of the DTO getters above, as the expanded player reads them.
 */
internal val ProgressBar.aodDtoTag: ProgressAodDto?
    @JvmName("aodDtoTagProperty") get() = getAodDtoTag()

internal val ProgressBar.liveTimeshiftableDtoTag: ProgressLiveTimeshiftableDto?
    @JvmName("liveTimeshiftableDtoTagProperty") get() = getLiveTimeshiftableDtoTag()

internal val ProgressBar.positionInMillis: Long?
    @JvmName("positionInMillisProperty") get() = getPositionInMillis()
