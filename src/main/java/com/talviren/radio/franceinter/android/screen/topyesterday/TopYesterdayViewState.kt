/*
 * Screen state for top-yesterday; the defaults mean loading, with no diffusion list set yet.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday

import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.topyesterday.model.TopYesterdayItemUi

data class TopYesterdayViewState(
    val loading: Boolean = true,
    val diffusions: List<TopYesterdayItemUi>? = null
) : MVIViewState
