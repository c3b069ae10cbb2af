/*
 * The immutable state of the programs day page. Its defaults describe the first render: no
 * program, a list still loading, no expanded steps, needScrollToLive set to true and no loading
 * timestamp.
 */
package com.talviren.radio.franceinter.android.screen.programsday

import com.talviren.radio.franceinter.android.domain.programs.model.ProgramDto
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi

/**
 * As a data class, it is updated with copy(), which keeps every field that is not named.
 */
data class ProgramsDayPageViewState(
    val programDto: ProgramDto? = null,
    val programListItemUis: Result<List<ProgramListItemUi>> = Result.Loading,
    val expandedSteps: List<StepDto> = emptyList(),
    val needScrollToLive: Boolean = true,
    val timestampLoading: Long? = null
) : MVIViewState
