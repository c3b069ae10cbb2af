/*
 * Carries the descriptive data for one media tracking event, split into live, on-demand and
 * preroll variants. Each subclass takes its own constructor values and passes them to the base,
 * fixing `type` to its own kind and filling any field it doesn't accept with null or false. Code
 * holding a `MediaTrackerInfo` can read every shared field without knowing the subclass, and can
 * use a `when` over the sealed variants to reach extras such as `durationMs`.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

/**
 * Base properties are open so each data subclass can redeclare them as constructor parameters.
 * Only those redeclared parameters count in the generated `equals`, `hashCode` and `copy`; fields
 * a subclass doesn't redeclare keep the values it passed to this constructor.
 */
sealed class MediaTrackerInfo(
    open val state: InterMediaTracker.MediaTrackerState,
    open val type: Type,
    open val name: String,
    open val chapter1: String?,
    open val chapter2: String?,
    open val chapter3: String?,
    open val mediaPlaybackPositionMs: Long?,
    open val magnetothequeId: String?,
    open val diffusionId: String?,
    open val diffusionName: String?,
    open val showId: String?,
    open val showName: String?,
    open val isTimeShifting: Boolean,
    open val businessReference: String?,
    open val label: String?,
    open val seekFromPositionSec: Long?,
    open val seekToPositionSec: Long?,
    open val sourcePath: String?
) {

    /**
     * Always passes null for `magnetothequeId`. `isTimeShifting` has no default, so every caller
     * must choose it explicitly.
     */
    data class LiveTrackerInfo(
        override val state: InterMediaTracker.MediaTrackerState,
        override val name: String,
        override val chapter1: String? = null,
        override val chapter2: String? = null,
        override val chapter3: String? = null,
        override val mediaPlaybackPositionMs: Long? = null,
        override val diffusionId: String? = null,
        override val diffusionName: String? = null,
        override val showId: String? = null,
        override val showName: String? = null,
        override val isTimeShifting: Boolean,
        override val businessReference: String? = null,
        override val label: String? = null,
        override val seekFromPositionSec: Long? = null,
        override val seekToPositionSec: Long? = null,
        override val sourcePath: String? = null
    ) : MediaTrackerInfo(
        state,
        Type.LIVE,
        name,
        chapter1,
        chapter2,
        chapter3,
        mediaPlaybackPositionMs,
        null,
        diffusionId,
        diffusionName,
        showId,
        showName,
        isTimeShifting,
        businessReference,
        label,
        seekFromPositionSec,
        seekToPositionSec,
        sourcePath
    )

    /**
     * Adds `isExtract` and `durationMs`, which can be read only after narrowing to this type.
     * `isTimeShifting` defaults to false. Because it is placed after the required `isExtract` and
     * `durationMs`, callers who rely on the default must pass the later arguments by name.
     */
    data class AodTrackerInfo(
        override val state: InterMediaTracker.MediaTrackerState,
        override val name: String,
        override val chapter1: String? = null,
        override val chapter2: String? = null,
        override val chapter3: String? = null,
        override val mediaPlaybackPositionMs: Long? = null,
        override val magnetothequeId: String? = null,
        override val diffusionId: String? = null,
        override val diffusionName: String? = null,
        override val showId: String? = null,
        override val showName: String? = null,
        override val businessReference: String? = null,
        override val label: String? = null,
        override val seekFromPositionSec: Long? = null,
        override val seekToPositionSec: Long? = null,
        override val sourcePath: String? = null,
        val isExtract: Boolean,
        val durationMs: Long,
        override val isTimeShifting: Boolean = false
    ) : MediaTrackerInfo(
        state,
        Type.AOD,
        name,
        chapter1,
        chapter2,
        chapter3,
        mediaPlaybackPositionMs,
        magnetothequeId,
        diffusionId,
        diffusionName,
        showId,
        showName,
        isTimeShifting,
        businessReference,
        label,
        seekFromPositionSec,
        seekToPositionSec,
        sourcePath
    )

    /**
     * Always passes false for `isTimeShifting` and null for `magnetothequeId` and both seek
     * positions. These fields are not redeclared here, so `copy` cannot change them and they play
     * no part in equality.
     */
    data class PrerollTrackerInfo(
        override val state: InterMediaTracker.MediaTrackerState,
        override val name: String,
        override val chapter1: String? = null,
        override val chapter2: String? = null,
        override val chapter3: String? = null,
        override val mediaPlaybackPositionMs: Long? = null,
        override val diffusionId: String? = null,
        override val diffusionName: String? = null,
        override val showId: String? = null,
        override val showName: String? = null,
        override val businessReference: String? = null,
        override val label: String? = null,
        override val sourcePath: String? = null,
        val durationMs: Long
    ) : MediaTrackerInfo(
        state,
        Type.PREROLL,
        name,
        chapter1,
        chapter2,
        chapter3,
        mediaPlaybackPositionMs,
        null,
        diffusionId,
        diffusionName,
        showId,
        showName,
        false,
        businessReference,
        label,
        null,
        null,
        sourcePath
    )

    /**
     * Each subclass sets its own constant, so `type` always matches the runtime subclass.
     */
    enum class Type {
        LIVE,
        AOD,
        PREROLL
    }
}
