/*
 * Constraint block for the play button, passed as a function to constrainAs.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndAlignedConstraints(private val thumbnail: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            end.linkTo(parent.end)
            // The bottom follows the thumbnail's bottom edge, so the button overlaps that corner.
            bottom.linkTo(thumbnail.bottom)
        }
    }
}
