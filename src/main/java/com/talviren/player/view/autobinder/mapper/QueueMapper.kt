/*
 * Turns a media session's queue, playback state and session flags into a QueueDto for a queue
 * screen. from() sets the title and delegates to buildItemList, which cuts the queue to start at
 * the active item (or one item before the first persisted item). It then emits that item, a
 * history block of persisted items and a queue block of the rest, each block headed by an optional
 * section. mapItem derives icons, labels and click/drag flags from the playback state, using
 * lazily loaded drawables and strings shared across calls; items whose mapping throws
 * IllegalArgumentException are dropped.
 */
package com.talviren.player.view.autobinder.mapper

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.talviren.player.utils.getQueueItemSectionSubTitle
import com.talviren.player.utils.getQueueItemSectionTitle
import com.talviren.player.utils.isPersisted
import com.talviren.player.view.R
import com.talviren.player.view.autobinder.extension.addNotNull
import com.talviren.player.view.autobinder.extension.isPaused
import com.talviren.player.view.autobinder.extension.isPlayingOrBuffering
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.queue

internal class QueueMapper(
    private val context: Context,
    private val logEnable: Boolean = false,
) {

    /**
     * Each lazy resource is loaded on first access and then reused, so every playing row receives
     * the same drawable instance.
     */
    private val playingAnimatedDrawable by lazy {
        AnimatedVectorDrawableCompat.create(context, R.drawable.pv_ic_avd_equalizer)
    }
    private val pausedDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.pv_ic_paused)
    }
    private val dragDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.pv_vd_drag)
    }

    private val playerStateInProgressLabel by lazy {
        context.getString(R.string.pv_queue_item_player_state_in_progress_label)
    }

    private val playerStatePausedLabel by lazy {
        context.getString(R.string.pv_queue_item_player_state_paused_label)
    }

    internal fun buildItemList(
        items: List<MediaSessionCompat.QueueItem>?,
        playbackState: PlaybackStateCompat?,
        sessionFlags: Long?,
    ): List<QueueDto.ItemDto> {
        // A null queue yields no rows, but from() still sets the title.
        if (items == null) return emptyList()

        val isRemovable = sessionHandlesQueueCommands(sessionFlags)
        val lastIndex = findIndexLastPlayedItem(items, playbackState)
        // The list is a view starting at the anchor item, so earlier items are hidden; e.g. five
        // items with the active one at index 2 show indexes 2 to 4.
        val itemsToShow = items.subList(lastIndex, items.size)

        // This only happens for an empty input list, because the anchor index then falls back to 0
        // and the sublist is empty.
        if (itemsToShow.isEmpty()) {
            return emptyList()
        }

        val result = mutableListOf<QueueDto.ItemDto>()

        val upNext = itemsToShow.first()
        // The anchor item is excluded from both blocks by equality; each block keeps the original
        // queue order and is split on the persisted flag from extras.
        val history = itemsToShow
            .filter { it.description.extras.isPersisted && it != upNext }
        val queue = itemsToShow
            .filter { !it.description.extras.isPersisted && it != upNext }

        // The anchor row is never draggable or swipeable and has no separator, whatever the
        // session flags.
        result.addNotNull(
            mapItem(
                item = upNext,
                playbackState = playbackState,
                dragEnabled = false,
                isFirst = false,
            ),
        )
        // A section header is added only when the block's first item carries a section title in
        // its extras.
        result.addNotNull(mapSection(history))
        result.mapItemsAndAddAllNotNull(
            items = history,
            playbackState = playbackState,
            dragEnabled = isRemovable,
        )
        result.addNotNull(mapSection(queue))
        result.mapItemsAndAddAllNotNull(
            items = queue,
            playbackState = playbackState,
            dragEnabled = isRemovable,
        )

        return result
    }

    private fun mapItem(
        item: MediaSessionCompat.QueueItem,
        playbackState: PlaybackStateCompat?,
        dragEnabled: Boolean,
        isFirst: Boolean,
    ): QueueDto.ItemDto.Item? {
        try {
            // Both flags come from comparing this item against the playback state, and they decide
            // clickability, icon and label.
            val isPlaying = item.isPlayingOrBuffering(playbackState)
            val isPaused = item.isPaused(playbackState)
            val description = item.description
            // requireNotNull throws IllegalArgumentException for a missing media id, which the
            // catch below turns into a skipped row; a missing title or subtitle becomes an empty
            // string.
            return QueueDto.ItemDto.Item(
                queueId = item.queueId,
                mediaBrowserId = requireNotNull(description.mediaId),
                title = description.title ?: EMPTY,
                subtitle = description.subtitle ?: EMPTY,
                artUri = description.iconUri?.toString(),
                isClickable = !isPlaying && !isPaused,
                showSeparator = isFirst,
                isSwipeableToDelete = dragEnabled,
                isDraggable = dragEnabled,
                isPersisted = item.description.extras.isPersisted,
                rightIconDrawable =
                    when {
                        // Playing takes priority over paused, which takes priority over the drag
                        // handle.
                        isPlaying -> playingAnimatedDrawable
                        isPaused -> pausedDrawable
                        else -> {
                            // when drag is enabled, by default show the drawable
                            if (dragEnabled) {
                                dragDrawable
                            } else {
                                null
                            }
                        }
                    },
                rightIconText =
                    when {
                        isPlaying -> playerStateInProgressLabel
                        isPaused -> playerStatePausedLabel
                        else -> null
                    },
            )
        } catch (e: IllegalArgumentException) {
            // Failures are silent unless logging was enabled in the constructor.
            if (logEnable) Log.w(LOG_TAG, "Error when mapping queue item from mediaSession=$item", e)
        }
        return null
    }

    private fun MutableList<QueueDto.ItemDto>.mapItemsAndAddAllNotNull(
        items: List<MediaSessionCompat.QueueItem>,
        playbackState: PlaybackStateCompat?,
        dragEnabled: Boolean,
    ) {
        items.forEach {
            this.addNotNull(
                mapItem(it, playbackState, dragEnabled, isFirst = it == items.first()),
            )
        }
    }

    /**
     * Both title and subtitle are read from the first item's extras only; a missing subtitle
     * becomes an empty string.
     */
    private fun mapSection(items: List<MediaSessionCompat.QueueItem>): QueueDto.ItemDto.Section? {
        return items.firstOrNull()
            ?.description
            ?.extras
            ?.getQueueItemSectionTitle()
            ?.let {
                QueueDto.ItemDto.Section(
                    it,
                    items
                        .firstOrNull()
                        ?.description
                        ?.extras
                        ?.getQueueItemSectionSubTitle()
                        ?: EMPTY,
                )
            }
    }

    private fun findIndexLastPlayedItem(
        items: List<MediaSessionCompat.QueueItem>,
        playbackState: PlaybackStateCompat?,
    ): Int {
        val indexCurrentlyPlayed =
            items
                .indexOfFirst {
                    // With a null playback state nothing matches, so the search falls through to
                    // persisted items.
                    playbackState != null && it.queueId == playbackState.activeQueueItemId
                }

        if (indexCurrentlyPlayed >= 0) return indexCurrentlyPlayed

        // Example: no active item and the first persisted item at index 3 gives a start of 2;
        // persisted at index 0 is not greater than 0, so the start stays 0.
        val indexLastPlayedPersisted =
            items.indexOfFirst {
                it.description.extras.isPersisted
            }

        // start one item before the first persisted item
        if (indexLastPlayedPersisted > 0) return indexLastPlayedPersisted - 1

        // first item
        return 0
    }

    /**
     * Null flags count as 0, so rows are neither swipeable nor draggable.
     */
    private fun sessionHandlesQueueCommands(sessionFlags: Long?): Boolean {
        // only allow delete + reorder when the session handles queue commands
        return (sessionFlags ?: 0L) and MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS.toLong() != 0L
    }

    fun from(
        title: CharSequence?,
        items: List<MediaSessionCompat.QueueItem>?,
        playbackState: PlaybackStateCompat?,
        sessionFlags: Long?,
    ): QueueDto =
        queue {
            this.title = title ?: EMPTY
            addItems(
                buildItemList(items, playbackState, sessionFlags),
            )
        }

    private companion object {
        private val LOG_TAG = QueueMapper::class.java.simpleName
        private const val EMPTY = ""
    }
}
