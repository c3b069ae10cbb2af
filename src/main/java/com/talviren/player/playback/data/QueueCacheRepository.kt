/*
 * Holds the playing queue and the current index in memory, and all public reads and writes go
 * through both the instance monitor and a private lock object. setCurrentQueue swaps in a new
 * list, notifies the listener, then moves to the item that QueueHelper finds for the given media
 * browser id. setCurrentItemFromQueueId and setCurrentItemFromMediaBrowserId move within the
 * current list by lookup, and skipQueuePosition moves by offset and wraps at the ends. An index
 * that QueueHelper rejects is logged and ignored, so currentIndex keeps its previous value.
 */
package com.talviren.player.playback.data

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.playback.model.queue.QueueItemWithPosition
import com.talviren.player.utils.QueueHelper

/**
 * Caches the values about the queue
 */
class QueueCacheRepository(
    private val logger: Logger,
    private val queueCacheRepositoryListener: QueueCacheRepositoryListener
) {
    /**
     * This list is replaced whole by setCurrentQueue, never changed in place, and currentIndex is
     * not reset when it is replaced. If the lookup for the new queue gives an invalid index, the
     * old index stays and may point at a different item.
     */
    private var playingQueue: List<QueueItem> = ArrayList()
    private var currentIndex = 0
    private val lockQueue = Any()

    /**
     * The monitor is taken first and lockQueue second, the same order in every locked method. Both
     * locks are reentrant, so nested calls such as setCurrentQueue calling
     * setCurrentItemFromMediaBrowserId do not block themselves.
     */
    @Synchronized
    fun getCurrentQueueItem(): QueueItem? = synchronized(lockQueue) {
        if (!QueueHelper.isValidIndex(currentIndex, playingQueue)) {
            null
        } else {
            playingQueue[currentIndex]
        }
    }

    @Synchronized
    fun getCurrentQueueItemWithPosition(): QueueItemWithPosition? = synchronized(lockQueue) {
        if (QueueHelper.isValidIndex(currentIndex, playingQueue)) {
            // With 3 items at index 2 the two flags come out false and true. A single-item queue
            // gives true and true.
            QueueItemWithPosition(
                playingQueue[currentIndex],
                currentIndex,
                currentIndex == 0,
                currentIndex == playingQueue.size - 1
            )
        } else {
            null
        }
    }

    /**
     * The JVM getter is renamed because its default name, getCurrentQueueItem, would clash with
     * the function above, to which it simply delegates.
     */
    @get:JvmName("currentQueueItem")
    val currentQueueItem: QueueItem?
        get() = getCurrentQueueItem()

    @get:JvmName("currentQueueItemWithPosition")
    val currentQueueItemWithPosition: QueueItemWithPosition?
        get() = getCurrentQueueItemWithPosition()

    /**
     * This method takes only lockQueue, not the monitor. It is reached only from methods that
     * already hold both, so the lock order stays the same.
     */
    private fun setCurrentQueueIndex(index: Int) {
        logger.d(TAG, "setCurrentQueueIndex: $index")
        synchronized(lockQueue) {
            if (QueueHelper.isValidIndex(index, playingQueue)) {
                currentIndex = index
            } else {
                logger.w(
                    TAG,
                    "Impossible to setCurrentQueueIndex: $index (playingQueue.size=${playingQueue.size})"
                )
            }
        }
    }

    @Synchronized
    fun setCurrentItemFromQueueId(queueId: Long) = synchronized(lockQueue) {
        setCurrentQueueIndex(
            QueueHelper.getMusicIndexOnQueue(
                playingQueue,
                queueId,
                0
            )
        )
    }

    @Synchronized
    fun setCurrentItemFromMediaBrowserId(mediaBrowserId: String?) = synchronized(lockQueue) {
        setCurrentQueueIndex(
            QueueHelper.getMusicIndexOnQueue(
                playingQueue,
                mediaBrowserId,
                0
            )
        )
    }

    @Synchronized
    @JvmOverloads
    fun setCurrentQueue(
        queue: Queue,
        initialMediaBrowserId: String? = null
    ) = synchronized(lockQueue) {
        playingQueue = queue.items
        // The listener runs before the index moves and while both locks are held, so during
        // onQueueUpdated the current index still has its old value.
        queueCacheRepositoryListener.onQueueUpdated(queue)
        setCurrentItemFromMediaBrowserId(initialMediaBrowserId)
    }

    @Synchronized
    fun skipQueuePosition(amount: Int): Boolean {
        synchronized(lockQueue) {
            var index = currentIndex + amount
            // Size 5 at index 4 with amount 1 gives 5 % 5 = 0. Any negative result jumps to the
            // last item, so index 1 with amount -3 gives 4. An empty queue yields 0, which still
            // goes through the validity check below.
            index = when {
                playingQueue.isEmpty() -> 0
                index < 0 -> playingQueue.size - 1
                else -> index % playingQueue.size
            }
            if (!QueueHelper.isValidIndex(index, playingQueue)) {
                logger.w(
                    TAG,
                    "Cannot increment queue index by $amount. Current=$currentIndex queue length=${playingQueue.size}"
                )
                return false
            }
            currentIndex = index
            return true
        }
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(QueueCacheRepository::class.java)
    }
}
