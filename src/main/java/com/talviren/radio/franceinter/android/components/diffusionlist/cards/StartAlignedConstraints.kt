/*
 * Constraint block for the date label, passed as a function to constrainAs.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAlignedConstraints(private val thumbnail: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            start.linkTo(parent.start)
            // Its bottom lines up with the thumbnail's bottom, mirroring the play button on the
            // start side.
            bottom.linkTo(thumbnail.bottom)
        }
    }
}
