/*
 * Carries one day tab's label, text color, day value and today flag.
 */
package com.talviren.radio.franceinter.android.screen.programs

import androidx.annotation.ColorInt

data class ProgramsDayUi(
    @ColorInt val color: Int,
    val label: String,
    val day: String,
    val isToday: Boolean
)
