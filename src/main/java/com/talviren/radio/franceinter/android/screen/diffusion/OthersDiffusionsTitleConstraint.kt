/*
 * Vertically aligns an element with the referenced title by matching both edges, so it is centred
 * on the title, and pins its end to the parent's end.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OthersDiffusionsTitleConstraint(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(title.top)
        bottom.linkTo(title.bottom)
        end.linkTo(parent.end)
    }
}
