/*
 * Row model for the top-yesterday list: a sealed pair of diffusion rows and date header rows.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday.model

import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import java.util.Calendar

sealed class TopYesterdayItemUi {
    data class Diffusion(
        val diffusion: DiffusionUi
    ) : TopYesterdayItemUi()

    data class Header(
        val date: Calendar
    ) : TopYesterdayItemUi()
}
