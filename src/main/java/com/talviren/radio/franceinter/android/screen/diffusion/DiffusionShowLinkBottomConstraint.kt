/*
 * Stretches an element over the lower half, from the given horizontal guideline down to the
 * parent's bottom edge, using a reusable constrainAs lambda.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DiffusionShowLinkBottomConstraint(private val guidelineMiddle: ConstraintLayoutBaseScope.HorizontalAnchor) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        linkTo(guidelineMiddle, parent.bottom)
        // Without fillToConstraints the element keeps its own height and is centred between the
        // two anchors.
        height = Dimension.fillToConstraints
    }
}
