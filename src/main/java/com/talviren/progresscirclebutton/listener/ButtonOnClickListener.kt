/*
 * Dispatches a click on a progress button to the action set for its displayed PLAY, PAUSE or STOP
 * type, and passes any other type to a fallback.
 */
package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressButton
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable

class ButtonOnClickListener internal constructor(
    private val doOnPlay: ((ProgressButton<*>) -> Unit)? = null,
    private val doOnStop: ((ProgressButton<*>) -> Unit)? = null,
    private val doOnPause: ((ProgressButton<*>) -> Unit)? = null,
    private val doOtherwise: ((ProgressButton<*>, Enum<*>) -> Unit)? = null
) : (ProgressButton<*>, Enum<*>) -> Unit {

    override fun invoke(progressButton: ProgressButton<*>, imageType: Enum<*>) {
        // Falls back to doOtherwise when no specific action handled the state
        when {
            // An unset action yields null here, so PLAY without doOnPlay still reaches
            // doOtherwise, while a set action returns non-null Unit and skips it.
            imageType == EasyAnimatedVectorDrawable.Type.PLAY -> doOnPlay?.invoke(progressButton)
            imageType == EasyAnimatedVectorDrawable.Type.PAUSE -> doOnPause?.invoke(progressButton)
            imageType == EasyAnimatedVectorDrawable.Type.STOP -> doOnStop?.invoke(progressButton)
            else -> null
        } ?: doOtherwise?.invoke(progressButton, imageType)
    }
}
