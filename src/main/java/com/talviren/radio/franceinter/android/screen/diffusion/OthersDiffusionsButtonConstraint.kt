/*
 * Pins an element to the parent's top and stretches it horizontally from the parent's start edge
 * to the start of the referenced button.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OthersDiffusionsButtonConstraint(private val button: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        linkTo(parent.start, button.start)
        // Width fills the gap, so the element ends where the button begins.
        width = Dimension.fillToConstraints
    }
}
