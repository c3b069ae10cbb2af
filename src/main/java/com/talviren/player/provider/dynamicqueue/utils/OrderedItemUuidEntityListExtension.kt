/*
 * Positions and reorders a playlist's uuid entries, placing persisted entries after the playing
 * item; each successful reorder ends in resetIndexes so every index matches its list position,
 * while early returns leave indexes as they were.
 */
package com.talviren.player.provider.dynamicqueue.utils

import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidEntity

/**
 * The duplicate check uses data-class equality on all four fields, and the function returns false
 * when the element is skipped.
 */
fun MutableList<OrderedItemUuidEntity>.addIfNotContained(
    element: OrderedItemUuidEntity,
) = if (!contains(element)) add(element) else false

// Empty list: position after the playing auto item, or 1 when none is given.
fun List<OrderedItemUuidEntity>.getIndexToInsertPersistedItem(
    indexPlayingAutoItem: Int? = null,
) = when {
    isEmpty() -> indexPlayingAutoItem?.plus(1) ?: 1
    else -> lastOrNull()?.let { it.index + 1 } ?: 0
}

fun List<OrderedItemUuidEntity>.insertUuidAtIndex(
    itemUuid: String,
    insertAtIndex: Int,
): List<OrderedItemUuidEntity> {
    val newList = this.toMutableList()
    val auto = newList.toMutableList().firstOrNull { it.uuid == itemUuid }?.also {
        // A missing uuid or a target index at or past the size returns an unchanged copy without
        // renumbering.
        if (insertAtIndex >= this.size) return newList
    } ?: return newList
    newList.remove(auto)
    // For example, [a,b,c] with c moved to 0 gives [c,a,b] with indexes 0,1,2.
    newList.add(insertAtIndex, auto)
    return newList.resetIndexes()
}

private fun List<OrderedItemUuidEntity>.reorderItems(
    auto: OrderedItemUuidEntity,
    persisted: List<OrderedItemUuidEntity>,
): List<OrderedItemUuidEntity> {
    val newOrderedList: MutableList<OrderedItemUuidEntity> = mutableListOf()
    fun orderList(item: OrderedItemUuidEntity) {
        // A persisted item already appended earlier stays at that earlier spot rather than after
        // the played item.
        newOrderedList.addIfNotContained(item)
        // Persisted items are placed right after the played item
        if (item.uuid == auto.uuid) {
            persisted.forEach { subItem ->
                newOrderedList.addIfNotContained(subItem)
            }
        }
    }
    this.forEach { orderList(it) }
    return newOrderedList
}

fun List<OrderedItemUuidEntity>.reorderItemsDependingOnMediaPlayed(
    mediaItemUuid: String,
): List<OrderedItemUuidEntity> {
    val persisted: List<OrderedItemUuidEntity> = this.filter { it.persisted == true }
    val notPersisted: List<OrderedItemUuidEntity> = this.filter { it.persisted == false }
    // An unknown uuid returns the receiver as is, with indexes untouched.
    val auto = this.firstOrNull { it.uuid == mediaItemUuid } ?: return this
    val newOrderedList: List<OrderedItemUuidEntity> = when {
        auto.persisted == true -> {
            this.reorderItems(auto, persisted)
        }

        else -> {
            // Playing a non-persisted item moves persisted ones out of their spots, so [A,P,B]
            // playing B gives [A,B,P].
            notPersisted.reorderItems(auto, persisted)
        }
    }
    return newOrderedList.resetIndexes()
}

fun List<OrderedItemUuidEntity>.resetIndexes(): List<OrderedItemUuidEntity> =
    mapIndexed { index, orderedItemUuidEntity ->
        orderedItemUuidEntity.copy(index = index)
    }
