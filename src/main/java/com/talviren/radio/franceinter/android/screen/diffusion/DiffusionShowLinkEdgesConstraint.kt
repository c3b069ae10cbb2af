/*
 * Links only the element's top and bottom to the parent, so it keeps its own height and sits
 * vertically centred.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import androidx.constraintlayout.compose.ConstrainScope

internal object DiffusionShowLinkEdgesConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
