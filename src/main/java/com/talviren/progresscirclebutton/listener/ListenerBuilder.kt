package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressButton

/**
 * Builds the lambda to execute depending on the display state of the button.
 */
class ListenerBuilder {
    /**
     * All actions are optional; a null one makes ButtonOnClickListener fall back to doOtherwise
     * for that state.
     */
    private var doOnPlay: ((ProgressButton<*>) -> Unit)? = null
    private var doOnStop: ((ProgressButton<*>) -> Unit)? = null
    private var doOnPause: ((ProgressButton<*>) -> Unit)? = null
    private var doOtherwise: ((ProgressButton<*>, Enum<*>) -> Unit)? = null

    /**
     * Sets the action to perform when this button displays the PLAY state.
     */
    fun doOnPlay(block: ProgressButton<*>.() -> Unit) {
        // A receiver lambda is assignable to the plain function type, so the button becomes the
        // first argument. Calling again replaces the earlier block.
        doOnPlay = block
    }

    /**
     * Sets the action to perform when this button displays the STOP state.
     */
    fun doOnStop(block: ProgressButton<*>.() -> Unit) {
        doOnStop = block
    }

    /**
     * Sets the action to perform when this button displays the PAUSE state.
     */
    fun doOnPause(block: ProgressButton<*>.() -> Unit) {
        doOnPause = block
    }

    /**
     * Sets the action to perform otherwise.
     */
    fun doOtherwise(block: ProgressButton<*>.(type: Enum<*>) -> Unit) {
        // Also runs for PLAY, PAUSE or STOP when their own action is unset.
        doOtherwise = block
    }

    /**
     * Captures the current actions; setters called after build do not affect the returned
     * listener.
     */
    internal fun build(): ButtonOnClickListener {
        return ButtonOnClickListener(
            doOnPlay = doOnPlay,
            doOnStop = doOnStop,
            doOnPause = doOnPause,
            doOtherwise = doOtherwise
        )
    }
}
