package com.talviren.android.rfengage.ui.extension

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts [dp] density-independent pixels to pixels on this context's screen.
 */
internal fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()
