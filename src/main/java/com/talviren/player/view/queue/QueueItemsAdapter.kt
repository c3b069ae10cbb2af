/*
 * Shows a RecyclerView list that mixes section headers with playable queue rows, and lets DiffUtil
 * work out the row changes through DifferCallback. A touch helper reports swipes, moves and drops
 * to this adapter. Each of these edits a copy of currentList, submits the copy, and tells
 * actionListener using the media id tag stored on the row's view. During a drag, moves only swap
 * rows locally. onItemDropped reports the final move, and before doing so it turns adapter
 * positions into queue indices by subtracting the section rows found by getSectionCountUntilIndex.
 */
package com.talviren.player.view.queue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.extension.getQueueItemMediaBrowserIdTag
import com.talviren.player.view.listener.OnQueueActionListener
import com.talviren.player.view.queue.callback.SimpleItemTouchHelperCallback.ItemTouchHelperAdapter
import com.talviren.player.view.queue.listener.OnStartDragListener
import com.talviren.player.view.queue.viewholder.QueueItemViewHolder
import com.talviren.player.view.queue.viewholder.SectionViewHolder
import java.util.Collections

/**
 * [ListAdapter] used for display current player queue.
 * It supports swiping and moving.
 */
internal class QueueItemsAdapter(
    var queueAppearance: QueueAppearanceDto,
    var actionListener: OnQueueActionListener?,
    private val onStartDragListener: OnStartDragListener
) : ListAdapter<QueueDto.ItemDto, RecyclerView.ViewHolder>(DifferCallback), ItemTouchHelperAdapter {

    /**
     * Sections match by title. Items match only when both mediaBrowserId and isDraggable agree, so
     * a change in isDraggable is animated as a removal plus an insertion. A section paired with an
     * item falls to the class comparison, which is false because the classes differ.
     */
    private object DifferCallback : DiffUtil.ItemCallback<QueueDto.ItemDto>() {
        /**
         * Check if 2 [QueueDto.ItemDto] are the same.
         */
        override fun areItemsTheSame(
            oldItem: QueueDto.ItemDto,
            newItem: QueueDto.ItemDto
        ): Boolean = when {
            oldItem is QueueDto.ItemDto.Section && newItem is QueueDto.ItemDto.Section ->
                oldItem.title == newItem.title
            oldItem is QueueDto.ItemDto.Item && newItem is QueueDto.ItemDto.Item ->
                oldItem.mediaBrowserId == newItem.mediaBrowserId &&
                        oldItem.isDraggable == newItem.isDraggable
            else -> oldItem::class.java == newItem::class.java
        }

        /**
         * Check if a visual refresh must be performed.
         */
        override fun areContentsTheSame(oldItem: QueueDto.ItemDto, newItem: QueueDto.ItemDto) =
            oldItem == newItem
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * The when has no else branch, so it compiles only while these two cases cover every ItemDto.
     * Any new subtype also needs a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is QueueDto.ItemDto.Section -> TYPE_SECTION
        is QueueDto.ItemDto.Item -> TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // adapterPosition is negative (NO_POSITION) while the holder is not tied to a current
        // position. Such binds, and positions past the end, are skipped.
        if (holder.adapterPosition < 0 || holder.adapterPosition >= itemCount) {
            return
        }

        // The safe casts leave a holder unbound, instead of throwing, when its row type does not
        // match the item at that position.
        if (holder is SectionViewHolder) {
            (currentList[position] as? QueueDto.ItemDto.Section)?.let { sectionItem ->
                holder.bind(sectionItem)
            }
        } else if (holder is QueueItemViewHolder) {
            (currentList[position] as? QueueDto.ItemDto.Item)?.let { queueItem ->
                holder.bind(queueItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // queueAppearance and actionListener are handed over when a holder is created.
            // Reassigning these vars therefore reaches only holders inflated afterwards.
            TYPE_SECTION -> SectionViewHolder(
                queueAppearance,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_queue_section,
                    parent,
                    false
                )
            )
            TYPE_ITEM -> QueueItemViewHolder(
                queueAppearance,
                onStartDragListener,
                actionListener,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_queue_item,
                    parent,
                    false
                )
            )
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    /**
     * Removes the row at the holder's current position from a copy of the list. Only queue item
     * rows that carry a media id tag report the deletion to the listener.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        val mutableCurrentList = currentList.toMutableList().apply {
            removeAt(viewHolder.adapterPosition)
        }
        submitList(mutableCurrentList)

        (viewHolder as? QueueItemViewHolder)?.let {
            it.itemView.getQueueItemMediaBrowserIdTag()?.let { itemId ->
                actionListener?.onQueueItemDelete(itemId)
            }
        }
    }

    /**
     * Each call swaps the two positions in a copy. When the touch helper passes neighbouring
     * positions, a chain of swaps carries the dragged item along. The listener hears nothing until
     * onItemDropped.
     */
    override fun onItemMoved(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        val mutableCurrentList = currentList.toMutableList()
        try {
            Collections.swap(mutableCurrentList, fromPosition, toPosition)
            submitList(mutableCurrentList)
        } catch (e: IndexOutOfBoundsException) {
            // Positions out of range: the list is left unchanged.
        }
    }

    override fun onItemDropped(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        (viewHolder as? QueueItemViewHolder)?.let {
            // Section rows are not part of the player queue, so each position is shifted by the
            // number of sections before it. With a section at 0 and a drop from 3 to 2,
            // one section comes before index 2, and the listener receives 2 to 1.
            val sectionCountUntilTargetPosition = getSectionCountUntilIndex(toPosition)
            // The list already holds the moved item at toPosition, so when it moved up the rows
            // that preceded its original position now end one index later.
            val sectionCountUntilOriginalPosition = getSectionCountUntilIndex(
                if (fromPosition > toPosition) fromPosition + 1 else fromPosition
            )
            with(it.itemView.getQueueItemMediaBrowserIdTag()) {
                if (this != null) {
                    actionListener?.onQueueItemMove(
                        this,
                        fromPosition - sectionCountUntilOriginalPosition,
                        toPosition - sectionCountUntilTargetPosition
                    )
                }
            }
        }
    }

    /**
     * ListAdapter diffs the new list asynchronously, so currentList changes only once the diff has
     * finished.
     */
    fun setData(newItems: List<QueueDto.ItemDto>) {
        submitList(newItems)
    }

    /**
     * Returns how many sections are present from `0` to [targetIndex] of [currentList].
     */
    private fun getSectionCountUntilIndex(targetIndex: Int): Int {
        // take(targetIndex) looks at indices 0 to targetIndex - 1 and stops at the list size. For
        // [Section, Item, Section, Item], a targetIndex of 3 counts 2 sections.
        return currentList
            .take(targetIndex).fold(0) { count, item -> count + if (item is QueueDto.ItemDto.Section) 1 else 0 }
    }

    /**
     * These constants are the view type values shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val TYPE_SECTION = 1
        const val TYPE_ITEM = 2
    }
}
