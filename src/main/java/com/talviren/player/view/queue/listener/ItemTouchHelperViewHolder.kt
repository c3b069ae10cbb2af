/*
 * Contract between SimpleItemTouchHelperCallback and a queue row, so the row can react to the
 * start and end of touch handling.
 */
package com.talviren.player.view.queue.listener

/**
 * A queue row told when a drag or swipe on it starts ([onItemSelected]) and ends ([onItemClear]).
 */
interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
