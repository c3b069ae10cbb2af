/*
 * Places the title directly under the thumbnail, spanning the parent's width.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillWidthBelowThumbnailConstraints(private val thumbnail: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            linkTo(start = parent.start, end = parent.end)
            top.linkTo(thumbnail.bottom)
            // fillToConstraints makes the width span between the start and end links instead of
            // wrapping the text.
            width = Dimension.fillToConstraints
        }
    }
}
