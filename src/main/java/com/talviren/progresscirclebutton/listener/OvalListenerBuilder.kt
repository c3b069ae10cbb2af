package com.talviren.progresscirclebutton.listener

import com.talviren.progresscirclebutton.ProgressOvalButton

/**
 * Builds the lambda to execute depending on the display state of the button.
 */
class OvalListenerBuilder {
    /**
     * Each action is optional; an unset one leaves that click ignored.
     */
    private var clickOnPlay: ((ProgressOvalButton) -> Unit)? = null
    private var clickOnStop: ((ProgressOvalButton) -> Unit)? = null
    private var clickOnLoad: ((ProgressOvalButton) -> Unit)? = null

    /**
     * Sets the action to perform when the user click when the button displays the PLAY state.
     */
    fun clickOnPlay(block: ProgressOvalButton.() -> Unit) {
        // A receiver lambda fits the plain function type, with the button as its argument. A
        // second call replaces the first block.
        this.clickOnPlay = block
    }

    /**
     * Sets the action to perform when the user click when the button displays the STOP state.
     */
    fun clickOnStop(block: ProgressOvalButton.() -> Unit) {
        this.clickOnStop = block
    }

    /**
     * Sets the action to perform when the user click when the button displays the LOADING state.
     */
    fun clickOnLoad(block: ProgressOvalButton.() -> Unit) {
        this.clickOnLoad = block
    }

    /**
     * Snapshots the current actions; later setter calls do not change the built listener.
     */
    internal fun build(): ButtonOvalOnClickListener {
        return ButtonOvalOnClickListener(
            clickOnPlay = clickOnPlay,
            clickOnStop = clickOnStop,
            clickOnLoad = clickOnLoad
        )
    }
}
