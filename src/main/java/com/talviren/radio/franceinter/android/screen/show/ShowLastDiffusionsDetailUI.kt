/*
 * Carries a show with a page of its latest diffusions and whether more pages follow, and its
 * nested Mapper only wraps its arguments without changing them.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem
import javax.inject.Inject

data class ShowLastDiffusionsDetailUI(
    val show: ShowDto? = null,
    val diffusions: List<ActualityBlockItem>? = null,
    val hasNext: Boolean = false,
) {
    class Mapper @Inject constructor() {
        fun fromDto(
            showDto: ShowDto?,
            diffusions: List<ActualityBlockItem>,
            hasNext: Boolean
        ): ShowLastDiffusionsDetailUI {
            // hasNext is passed by position as the third constructor parameter.
            return ShowLastDiffusionsDetailUI(show = showDto, diffusions = diffusions, hasNext)
        }
    }
}
