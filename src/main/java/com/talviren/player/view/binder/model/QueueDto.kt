/*
 * Describes a queue screen as a title plus an ordered list of entries, each either a playable Item
 * or a Section header; because ItemDto is sealed, a when over it can cover both kinds
 * exhaustively.
 */
package com.talviren.player.view.binder.model

import android.graphics.drawable.Drawable

/**
 * Queue DTO.
 */
data class QueueDto(
    val title: CharSequence,
    val items: List<ItemDto>
) {
    /**
     * Queue item DTO
     */
    sealed class ItemDto {
        /**
         * Unless overridden, an Item is clickable, swipeable to delete, draggable and shows a
         * separator, and it is not persisted.
         */
        data class Item(
            val queueId: Long,
            val mediaBrowserId: String,
            val title: CharSequence,
            val subtitle: CharSequence,
            val artUri: String?,
            val isClickable: Boolean = true,
            val isSwipeableToDelete: Boolean = true,
            val isDraggable: Boolean = true,
            val showSeparator: Boolean = true,
            val isPersisted: Boolean = false,
            val rightIconDrawable: Drawable?,
            val rightIconText: String?
        ) : ItemDto()

        /**
         * A header row carrying only text, with no queue or browser id.
         */
        data class Section(
            val title: CharSequence,
            val subTitle: CharSequence
        ) : ItemDto()
    }
}
