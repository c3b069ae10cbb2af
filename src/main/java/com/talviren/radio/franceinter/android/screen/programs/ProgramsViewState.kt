/*
 * Holds the programs screen state: header days, the selected page, the date the headers were built
 * from, and a rebuild flag.
 */
package com.talviren.radio.franceinter.android.screen.programs

import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import java.util.Date

data class ProgramsViewState(
    val programsHeaderDays: List<ProgramsDayUi> = ArrayList(),
    val currentDayIndexSelected: Int = 7, /* 7 is current day*/
    val currentLastTimeUpdate: Date = Date(),
    val updateUi: Boolean = false
) : MVIViewState
