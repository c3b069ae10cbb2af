package com.talviren.player.view.autobinder.extension

import kotlin.math.abs

/**
 * Return the closest value from [target] inside the [Array<Long>],
 * return [target] if the Array<Long> is empty
 */
internal fun Array<Long>.closest(target: Long): Long {
    if (this.isEmpty()) return target

    var bestIndex = 0
    var bestDiff = abs(target - this[0])

    // Ties keep the earlier element because the comparison is strict, so for [250, 500] and target
    // 375 the result is 250.
    for (currIndex in 1..lastIndex) {
        val currDiff = abs(target - this[currIndex])
        if (bestDiff > currDiff) {
            bestDiff = currDiff
            bestIndex = currIndex
        }
    }

    return this[bestIndex]
}
