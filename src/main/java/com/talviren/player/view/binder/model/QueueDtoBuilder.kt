package com.talviren.player.view.binder.model

import android.graphics.drawable.Drawable

/**
 * Builder for [QueueDto].
 */
class QueueDtoBuilder {

    /**
     * Nullable so callers may assign null; build turns null into an empty title, so the built
     * queue never holds a null title.
     */
    var title: CharSequence? = ""
    /**
     * Kept in insertion order: items and sections render exactly in the order the add calls were
     * made, and duplicates are not filtered.
     */
    private val items = ArrayList<QueueDto.ItemDto>()

    /**
     * Adds [item] to the items list.
     */
    fun add(item: QueueDto.ItemDto) = items.add(item)

    /**
     * Builds a DTO item containing the passed values and adds it to the items list.
     */
    fun addItem(
        queueId: Long,
        mediaBrowserId: String,
        title: CharSequence,
        subtitle: CharSequence,
        artUri: String? = null,
        isClickable: Boolean = true,
        isSwipeableToDelete: Boolean = true,
        isDraggable: Boolean = true,
        showSeparator: Boolean = true,
        isPersisted: Boolean = false,
        rightIconDrawable: Drawable? = null,
        rightIconText: String? = null
    ) = add(
        QueueDto.ItemDto.Item(
            queueId,
            mediaBrowserId,
            title,
            subtitle,
            artUri,
            isClickable,
            isSwipeableToDelete,
            isDraggable,
            showSeparator,
            isPersisted,
            rightIconDrawable,
            rightIconText
        )
    )

    /**
     * Adds the [item] to the items list.
     */
    fun addItem(item: QueueDto.ItemDto.Item) = add(item)

    /**
     * Adds [items] to items.
     */
    fun addItems(items: List<QueueDto.ItemDto>) = this.items.addAll(items)

    /**
     * Adds the [section] to the items list.
     */
    fun addSection(
        section: QueueDto.ItemDto.Section
    ) = add(section)

    /**
     * Builds a DTO Section containing the passed values and adds it to the items list.
     */
    fun addSection(
        title: CharSequence,
        subTitle: CharSequence
    ) = add(QueueDto.ItemDto.Section(title, subTitle = subTitle))

    /**
     * Builds the [QueueDto] from the builder parameters.
     */
    internal fun build(): QueueDto = QueueDto(
        title = title ?: "",
        items = items
    )
}
