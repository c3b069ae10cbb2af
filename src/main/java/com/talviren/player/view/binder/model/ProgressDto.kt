/*
 * Holds what a progress bar view shows. Subclasses supply the values and may override the open
 * flags, whose defaults fit non-ad progress.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle

/**
 * Progress state shown by the collapsed and expanded players: a live, timeshiftable live, on-demand
 * or ad progress, each on its own 0..[max] scale with its start and end labels.
 */
abstract class ProgressDto {
    abstract val extras: Bundle?
    abstract val isVisible: Boolean
    abstract val isDraggable: Boolean
    /**
     * trimProgress reads max: with max 100, 130 becomes 100 and -5 becomes 0. A negative max makes
     * coerceIn throw.
     */
    abstract val max: Int
    abstract val progress: Int
    abstract val secondaryProgress: Int
    abstract val startLabel: String
    abstract val endLabel: String

    /** Only an ad progress shows the skip button. */
    open val isSkipButtonEnable: Boolean
        get() = false

    /** Only an ad progress may disable the custom actions. */
    open val isCustomActionEnable: Boolean
        get() = true

    /**
     * Off unless a subclass overrides it.
     */
    open val isAdTimeEndPrefixVisible: Boolean
        get() = false

    /** Keeps a computed progress inside 0..[max]. */
    protected fun trimProgress(progress: Int): Int = progress.coerceIn(0, max)
}
