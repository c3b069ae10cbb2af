/*
 * Tracks how far each diffusion has been listened to by reacting to player events on the event
 * bus. Two player events fill shared state: one stores the media controller and the other the
 * latest metadata. A playback state change is handled only when both are already set and the event
 * has a positive position, a known duration and a stopped, skipping, paused or playing state. It
 * is then saved to the datastore as a DiffusionHistory and reposted as a sticky
 * DiffusionHistoryUpdatedEvent carrying the mapped DTO.
 */
package com.talviren.radio.franceinter.android.domain.history

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import com.talviren.radio.franceinter.android.domain.history.event.DiffusionHistoryUpdatedEvent
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMediaControllerOnReadyEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryDomain(
    private val historyDatastore: HistoryDatastore,
    private val eventBus: EventBus
) {
    /**
     * Only checked for null below: its presence is required before any progress is stored.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Written on one bus thread and read in the playback handler, which may run on another.
     */
    @Volatile
    private var currentPlayerMetadata: PlayerMetadata? = null

    init {
        eventBus.register(this)
    }

    /**
     * ASYNC delivery runs this handler on a bus thread pool, never on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerMediaControllerOnReadyEvent) {
        mediaController = event.mediaController
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: PlayerMetadataChangedEvent) {
        currentPlayerMetadata = event.playerMetadata
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: PlayerPlaybackStateChangedEvent) {
        // Events arriving before both the controller and the metadata have been received are
        // dropped.
        if (mediaController == null || currentPlayerMetadata == null) {
            return
        }

        // A null or zero position, or a null duration, is skipped, so a fresh start never
        // overwrites earlier progress with zero.
        if (event.mediaCurrentPositionMs != null && event.mediaCurrentPositionMs > 0 && event.mediaDuration != null) {
            // Other states, such as buffering or error, never produce a history entry.
            if (event.playbackState == PlaybackStateCompat.STATE_STOPPED ||
                event.playbackState == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT ||
                event.playbackState == PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS ||
                event.playbackState == PlaybackStateCompat.STATE_PAUSED ||
                event.playbackState == PlaybackStateCompat.STATE_PLAYING
            ) {
                // Nothing to store while the current media has no diffusion id
                val diffusionId = currentPlayerMetadata?.diffusionId ?: return
                // Duration and position are stored as received.
                val history = DiffusionHistory(
                    diffusionId,
                    event.mediaDuration,
                    event.mediaCurrentPositionMs
                )

                // The store call returns before the event is posted.
                historyDatastore.storeDiffusionHistory(history)

                val mapper: DiffusionHistoryDto.Mapper = DiffusionHistoryDto.Mapper()
                // For duration 600000 and position 590000, only 10 s remain, under 25 s, so it is
                // listened; 590000 is over 15000, so it is also started.
                val diffusionHistory = mapper.fromDiffusionHistory(history)
                // Sticky posting keeps this last update on the bus, so a subscriber that registers
                // later still receives the latest progress.
                eventBus.postSticky(DiffusionHistoryUpdatedEvent(diffusionHistory))
            }
        }
    }
}
