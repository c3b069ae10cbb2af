/*
 * Names view changes: show, hide, expand, collapse, or collapse then run an action.
 */
package com.talviren.player.view.binder.model

sealed class ViewChangeDto {
    object Show : ViewChangeDto()
    object Hide : ViewChangeDto()
    object Expand : ViewChangeDto()
    object Collapse : ViewChangeDto()
    class CollapseThenExecute(val action: Runnable) : ViewChangeDto()
}
