/*
 * Routes a click on an oval progress button to the action set for its current PLAY, STOP or LOAD
 * image type.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressOvalButton

class ButtonOvalOnClickListener internal constructor(
    private val clickOnPlay: ((ProgressOvalButton) -> Unit)? = null,
    private val clickOnStop: ((ProgressOvalButton) -> Unit)? = null,
    private val clickOnLoad: ((ProgressOvalButton) -> Unit)? = null
) : (ProgressOvalButton) -> Unit {

    override fun invoke(progressOvalButton: ProgressOvalButton) {
        val imageType = progressOvalButton.getImageType()
        // The type is read on each click, and any other type or an unset action does nothing
        // because there is no fallback.
        when {
            (imageType == ProgressOvalButton.Type.TYPE_PLAY) -> clickOnPlay?.invoke(progressOvalButton)
            (imageType == ProgressOvalButton.Type.TYPE_STOP) -> clickOnStop?.invoke(progressOvalButton)
            (imageType == ProgressOvalButton.Type.TYPE_LOAD) -> clickOnLoad?.invoke(progressOvalButton)
        }
    }
}
