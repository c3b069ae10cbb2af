/*
 * Keeps the headlines screen state as a single Result of headline items, which is Loading when
 * built without arguments.
 */
package com.talviren.radio.franceinter.android.screen.headlines

import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi

data class HeadlinesViewState(
    val headlines: Result<List<HeadlineUi>> = Result.Loading,
) : MVIViewState
