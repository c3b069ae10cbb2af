/*
 * Holds the list of items being played and the index of the current one, and answers queries about
 * the current item. setCurrentQueue swaps the list, notifies the Callback and then moves the index
 * to the item matching a media browser id. The id-based setters and skipQueuePosition change the
 * index only when the result is a valid position according to QueueHelper. Every public method
 * holds both the instance monitor and lockQueue.
 */
package com.talviren.player.playback

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.Queue
import com.talviren.player.playback.model.QueueItem
import com.talviren.player.playback.model.QueueItemWithPosition
import com.talviren.player.utils.QueueHelper

internal class QueueManager(
    private val logger: Logger,
    private val callback: Callback
) {
    private var playingQueue: List<QueueItem> = listOf()
    /**
     * Not reset when the list is replaced, so it can point past a shorter new queue until a setter
     * succeeds; the getters then return null.
     */
    private var currentIndex = 0
    private val lockQueue = Any()

    @Synchronized
    fun getCurrentQueueItem(): QueueItem? {
        synchronized(lockQueue) {
            return if (!QueueHelper.isValidIndex(currentIndex, playingQueue)) {
                null
            } else {
                playingQueue[currentIndex]
            }
        }
    }

    /**
     * isFirst and isLast are both true when the queue has one item.
     */
    @Synchronized
    fun getCurrentQueueItemWithPosition(): QueueItemWithPosition? {
        synchronized(lockQueue) {
            return if (QueueHelper.isValidIndex(currentIndex, playingQueue)) {
                QueueItemWithPosition(
                    queueItem = playingQueue[currentIndex],
                    index = currentIndex,
                    isFirst = currentIndex == 0,
                    isLast = currentIndex == playingQueue.size - 1
                )
            } else {
                null
            }
        }
    }

    @Synchronized
    fun setCurrentQueue(queue: Queue) {
        setCurrentQueue(queue, null)
    }

    /**
     * The callback runs before the index is moved, so it observes the new list with the old index.
     */
    @Synchronized
    fun setCurrentQueue(
        queue: Queue,
        initialMediaBrowserId: String?
    ) {
        synchronized(lockQueue) {
            playingQueue = queue.items
            callback.onQueueUpdated(queue)
            setCurrentItemFromMediaBrowserId(initialMediaBrowserId)
        }
    }

    @Synchronized
    fun setCurrentItemFromQueueId(queueId: Long) {
        synchronized(lockQueue) {
            setCurrentQueueIndex(QueueHelper.getMusicIndexOnQueue(playingQueue, queueId, 0))
        }
    }

    @Synchronized
    fun setCurrentItemFromMediaBrowserId(mediaBrowserId: String?) {
        synchronized(lockQueue) {
            setCurrentQueueIndex(QueueHelper.getMusicIndexOnQueue(playingQueue, mediaBrowserId, 0))
        }
    }

    /**
     * Example with 5 items: from index 3, amount 4 gives 7 % 5 = 2; from index 1, amount -5 gives
     * -4, which jumps to the last item, 4, rather than wrapping by modulo. An empty queue gives 0,
     * which is invalid, so it returns false.
     */
    @Synchronized
    fun skipQueuePosition(amount: Int): Boolean {
        synchronized(lockQueue) {
            val index = currentIndex + amount
            val resultIndex = when {
                playingQueue.isEmpty() -> 0
                index < 0 -> playingQueue.size - 1
                else -> index % playingQueue.size
            }
            if (!QueueHelper.isValidIndex(resultIndex, playingQueue)) {
                logger.w(
                    TAG,
                    "Cannot increment queue index by $amount. " +
                        "Current=$currentIndex queue length=${playingQueue.size}"
                )
                return false
            }
            currentIndex = resultIndex
            return true
        }
    }

    /**
     * An invalid index leaves currentIndex unchanged and only logs a warning.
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

    /**
     * Receives the new Queue each time setCurrentQueue replaces the list.
     */
    interface Callback {
        fun onQueueUpdated(newQueue: Queue)
    }

    private companion object {
        private val TAG = LogHelper.makeLogTag(QueueManager::class.java)
    }
}
