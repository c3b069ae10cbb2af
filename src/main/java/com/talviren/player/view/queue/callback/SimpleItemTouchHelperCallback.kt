/*
 * Drives an ItemTouchHelper for the queue list. Rows implementing ItemTouchHelperViewHolder get
 * vertical drag, and queue rows that allow it also get horizontal swipe. Each drag step and each
 * swipe goes to the ItemTouchHelperAdapter, and the row is told when touch handling starts and
 * ends. onMove and clearView share the two drag position fields: onMove records where the drag
 * began and where it is now, and clearView turns them into one drop report and resets them to
 * NO_POSITION.
 */
package com.talviren.player.view.queue.callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talviren.player.view.queue.listener.ItemTouchHelperViewHolder
import com.talviren.player.view.queue.viewholder.QueueItemViewHolder

/**
 * Drag (up and down, started from a row's handle) and swipe (to delete) of the queue rows,
 * reported to an [ItemTouchHelperAdapter]: each step of a drag as a move, the whole drag as a drop
 * from its first to its last position once released.
 */
class SimpleItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter
) : ItemTouchHelper.Callback() {

    /**
     * Adapter position of the row at the first move of the current drag; NO_POSITION means no move
     * since the last clearView.
     */
    private var dragFromPosition = RecyclerView.NO_POSITION
    /**
     * Latest target position of the current drag, only meaningful while dragFromPosition is set.
     */
    private var dragToPosition = RecyclerView.NO_POSITION

    /**
     * A long press never starts a drag, so a drag has to be started explicitly with
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    /**
     * Swipe is enabled for the helper as a whole; getMovementFlags narrows it row by row.
     */
    override fun isItemViewSwipeEnabled(): Boolean = true

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only the rows that take part in drag and drop (the queue items) move.
        if (viewHolder !is ItemTouchHelperViewHolder) return makeMovementFlags(0, 0)
        // A row is swiped away only when its item allows deletion.
        val swipeFlags = if ((viewHolder as? QueueItemViewHolder)?.isItemSwipeable == true) {
            ItemTouchHelper.START or ItemTouchHelper.END
        } else {
            0
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Refusing a target that is not a drag-and-drop row keeps dragged items from swapping with
        // other kinds of rows. Returning false leaves the adapter untouched.
        if (target !is ItemTouchHelperViewHolder) return false
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Only the first move of a drag sets the start. A drag going 2→3→4→5 keeps
        // dragFromPosition at 2 while dragToPosition ends at 5.
        if (dragFromPosition == RecyclerView.NO_POSITION) dragFromPosition = from
        dragToPosition = to
        adapter.onItemMoved(viewHolder, from, to)
        // True tells ItemTouchHelper the move was applied, so it keeps tracking the dragged row at
        // its new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Every swipe direction leads to the same removal; the direction is not used.
        adapter.onItemSwiped(viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The row is told only when a drag or swipe starts. The idle change that ends an
        // interaction (with a null holder) is handled in clearView, which calls onItemClear.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
        // A drop is reported only if at least one move happened and the row did not end where it
        // started: 3→4→3 reports nothing, and 3→4→5 reports a drop from 3 to 5.
        if (dragFromPosition != RecyclerView.NO_POSITION && dragFromPosition != dragToPosition) {
            adapter.onItemDropped(viewHolder, dragFromPosition, dragToPosition)
        }
        // Reset so the next drag starts fresh; a swipe never sets these fields, so its clearView
        // reports no drop.
        dragFromPosition = RecyclerView.NO_POSITION
        dragToPosition = RecyclerView.NO_POSITION
    }

    /**
     * The list behind the rows.
     */
    interface ItemTouchHelperAdapter {
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)
        fun onItemMoved(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)
        fun onItemDropped(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)
    }
}
