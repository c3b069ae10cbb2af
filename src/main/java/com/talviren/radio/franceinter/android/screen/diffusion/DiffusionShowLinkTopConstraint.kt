/*
 * Mirrors the bottom variant: the element spans from the parent's top edge down to the guideline,
 * as a constrainAs lambda.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DiffusionShowLinkTopConstraint(private val guidelineMiddle: ConstraintLayoutBaseScope.HorizontalAnchor) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        linkTo(parent.top, guidelineMiddle)
        // The height comes from the anchors, so moving the guideline resizes the element.
        height = Dimension.fillToConstraints
    }
}
