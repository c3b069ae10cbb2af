/*
 * Places an element directly under the referenced title by linking its top to the title's bottom,
 * with no horizontal constraint set.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OthersDiffusionsBelowTitleConstraint(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(title.bottom)
    }
}
