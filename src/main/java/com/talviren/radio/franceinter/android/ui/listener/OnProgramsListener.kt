package com.talviren.radio.franceinter.android.ui.listener

import android.view.View

/**
 * Listen to the programs events
 */
interface OnProgramsListener {

    /**
     * Called when the play button of a step is clicked.
     * @param view the clicked view.
     * @param isLive true if the step is live.
     */
    fun onStepPlayButtonClick(view: View, isLive: Boolean)

    /**
     * Called when a step itself is clicked, apart from its play button.
     */
    fun performStepClick(view: View)

    /**
     * Called to expand a step's chronicles; the hide call below reverses it.
     */
    fun onStepShowChronicButtonClick(view: View)

    fun onStepHideChronicButtonClick(view: View)
}
