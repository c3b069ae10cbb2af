/*
 * Describes the player's controls: main button state, extra actions, cast and swipe-to-dismiss
 * switches, and an optional Bundle of extras.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle

data class ControlsDto(
    val mainActionButton: MainActionButton,
    val optionalActions: List<OptionalAction>,
    val enableCastButton: Boolean,
    val swipeToDismissEnable: Boolean,
    val extras: Bundle?
) {

    /**
     * Objects differ only by isLoading: the three Loading objects set it true, the rest false.
     */
    sealed class MainActionButton(val isLoading: Boolean = false) {
        object Play : MainActionButton(isLoading = false)
        object PlayLoading : MainActionButton(isLoading = true)
        object Pause : MainActionButton(isLoading = false)
        object PauseLoading : MainActionButton(isLoading = true)
        object Stop : MainActionButton(isLoading = false)
        object StopLoading : MainActionButton(isLoading = true)
    }


}
