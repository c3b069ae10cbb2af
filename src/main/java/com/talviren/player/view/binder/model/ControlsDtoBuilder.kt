/*
 * Mutable collector for control settings; unset values stay at Play, cast off, swipe-to-dismiss on
 * and no extras.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle

class ControlsDtoBuilder {
    var mainActionButton: ControlsDto.MainActionButton = ControlsDto.MainActionButton.Play
    private val optionalActions: ArrayList<OptionalAction> = arrayListOf()

    var enableCastButton: Boolean = false
    var swipeToDismissEnable: Boolean = true
    var extras: Bundle? = null

    fun add(action: OptionalAction) {
        optionalActions.add(action)
    }

    /**
     * Passes the builder's own list, not a copy, so later add calls reach the result.
     */
    internal fun build() = ControlsDto(
        mainActionButton,
        optionalActions,
        enableCastButton,
        swipeToDismissEnable,
        extras
    )
}
