/*
 * Clamping for Float and Int, plus fraction, which places 15 between 10 and 20 at 0.5 and 25 at
 * 1.5.
 */
package com.talviren.player.view.extension

/**
 * [value] kept inside [min]..[max].
 */
fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

/**
 * coerceIn throws when min exceeds max.
 */
fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

/**
 * Where [value] stands between [startValue] (0) and [endValue] (1), not limited to 0..1.
 */
fun fraction(value: Float, startValue: Float, endValue: Float): Float =
    (value - startValue) / (endValue - startValue)
