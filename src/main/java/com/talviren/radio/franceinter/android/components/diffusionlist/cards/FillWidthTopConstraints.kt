/*
 * Pins the thumbnail to the parent's top edge and stretches it across the parent's width.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class FillWidthTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            linkTo(start = parent.start, end = parent.end)
            top.linkTo(parent.top)
            // The width fills the span between the parent's edges, not the image's own size.
            width = Dimension.fillToConstraints
        }
    }
}
