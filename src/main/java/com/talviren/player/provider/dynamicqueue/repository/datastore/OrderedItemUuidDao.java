/*
 * Declares suspend-style data access for ordered_item_uuid rows, each linking an item uuid to a
 * playlist id, a position index and a persisted flag. Every method takes a Continuation and
 * returns Object, which is how Kotlin suspend functions appear from Java. The result arrives
 * through the continuation.
 */
package com.talviren.player.provider.dynamicqueue.repository.datastore;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OrderedItemUuidDao {
    Object getAll(Continuation<? super List<OrderedItemUuidEntity>> continuation);

    Object getByPlaylistId(long playlistId, Continuation<? super List<OrderedItemUuidEntity>> continuation);

    Object getByUuid(String uuid, Continuation<? super OrderedItemUuidEntity> continuation);

    Object insertOrReplace(OrderedItemUuidEntity orderedItemUuidEntity, Continuation<? super Unit> continuation);

    Object insertOrReplaceAll(List<OrderedItemUuidEntity> list, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteByPlaylistIds(List<Long> list, Continuation<? super Unit> continuation);

    Object deleteByUuid(String uuid, Continuation<? super Unit> continuation);

    /**
     * Moves every stored position at or above index up by one, freeing that position for an
     * insert.
     */
    Object incrementIndexFrom(int index, Continuation<? super Unit> continuation);

    Object getOrderedUuids(List<Long> list, Continuation<? super List<String>> continuation);
}
