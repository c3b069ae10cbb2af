/*
 * Lets a row's drag handle ask the owner of the ItemTouchHelper to start dragging that row
 * explicitly.
 */
package com.talviren.player.view.queue.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Asked to start dragging a queue row (from its drag handle).
 */
interface OnStartDragListener {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
