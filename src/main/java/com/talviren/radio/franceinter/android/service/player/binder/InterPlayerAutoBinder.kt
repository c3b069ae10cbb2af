/*
 * Extends the player's AutoBinder so that each user action first runs the base behaviour and then
 * reports an analytics click through TrackClickUseCase, tagged with the show and diffusion ids
 * read from the action's extras. mapControls writes those two ids into the controls' extras,
 * taking them from the playable item that CustomMediaProvider holds for the current uuid. mapData
 * replaces the expanded toolbar title with a dated header for on-demand items. Seek-like actions
 * also post a PlayerSeekEvent on the default EventBus. Both dependencies are fetched from the
 * singleton Hilt component on each use.
 */
package com.talviren.radio.franceinter.android.service.player.binder

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talviren.player.playback.itemUuid
import com.talviren.player.playback.isAod
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.view.PlayerView
import com.talviren.player.view.autobinder.AutoBinder
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerClose
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerExpandedPause
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerExpandedPlay
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerGoToBeginning
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerGoToLive
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerOpen
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerOpenPlaylist
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerQueueMove
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerShowFavouriteAdd
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerShowFavouriteRemove
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerSkipAd
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerSpeed
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerStickyBackward
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerStickyForward
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerStickyNext
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerStickyPause
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerStickyPlay
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerStickyPrevious
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig.PlayerThreeDotsOpen
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType.DataType.DIFFUSION
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType.DataType.EMISSION
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.player.event.PlayerSeekEvent
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider
import com.talviren.radio.franceinter.android.utils.formatAodDate

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import org.greenrobot.eventbus.EventBus

class InterPlayerAutoBinder(
    private val playerView: PlayerView,
    array: TypedArray
) : AutoBinder(playerView, array) {

    /**
     * Resolved through the entry point on every read, so the binder holds no reference to the
     * provider.
     */
    val mediaProvider: CustomMediaProvider
        get() = getEntryPointInterface(playerView.context).mediaProvider

    override fun mapControls(
        playbackState: PlaybackStateCompat,
        isPlaying: Boolean,
        isBuffering: Boolean,
        isLive: Boolean
    ): ControlsDto {
        // Keeps the base result and replaces only its extras. A fresh Bundle is used, so nothing
        // from the base controls' extras carries over.
        val controls = super.mapControls(playbackState, isPlaying, isBuffering, isLive)
        val extras = Bundle()
        // When no item matches the uuid, both ids are stored as null; Bundle.putString still
        // records the key.
        val playableItem = mediaProvider.getPlayableItem(playbackState.itemUuid)
        extras.putString(
            "android.talviren.player.metadata.showId",
            playableItem?.extras?.getString("android.talviren.player.metadata.showId")
        )
        extras.putString(
            "android.talviren.player.metadata.diffusionId",
            playableItem?.extras?.getString("android.talviren.player.metadata.diffusionId")
        )
        return controls.copy(extras = extras)
    }

    @Suppress("DEPRECATION")
    override fun mapData(
        playbackState: PlaybackStateCompat?,
        metadata: MediaMetadataCompat?,
        playlistName: String?,
        isFirstDiffusion: Boolean,
        queueSize: Int
    ): DataDto {
        val data = super.mapData(playbackState, metadata, playlistName, isFirstDiffusion, queueSize)
        val playableItem = mediaProvider.getPlayableItem(data.itemUUid)
        // The title is rewritten only when both conditions hold: the provider knows the item and
        // the metadata's media type is on demand. Null metadata counts as not on demand.
        return if (playableItem != null && metadata.isAod()) {
            playableItem.map(data)
        } else {
            data
        }
    }

    override fun onSeekTo(currentPosition: Long, clickedPosition: Long, extras: Bundle?) {
        super.onSeekTo(currentPosition, clickedPosition, extras)
        // Posted after the base seek with the positions exactly as received. Unlike the other seek
        // events, they are not divided by 1000.
        EventBus.getDefault().post(PlayerSeekEvent(currentPosition, clickedPosition))
    }

    override fun onPlayClick(extras: Bundle?) {
        super.onPlayClick(extras)
        // Only the expanded and collapsed sheet states are tracked. A play press in any other
        // state, such as dragging, settling or hidden, sends no event.
        when (playerView.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                trackClickWithMetaData(PlayerExpandedPlay, extras)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                trackClickWithMetaData(PlayerStickyPlay, extras)
            }
            else -> {}
        }
    }

    override fun onStopClick(extras: Bundle?) {
        super.onStopClick(extras)
        // Stop and pause share one tracking path, so the analytics cannot tell them apart.
        trackPauseOrStopClick(extras)
    }

    override fun onPauseClick(extras: Bundle?) {
        super.onPauseClick(extras)
        trackPauseOrStopClick(extras)
    }

    override fun onBottomSheetStateChanged(state: Int, extras: Bundle?) {
        super.onBottomSheetStateChanged(state, extras)
        // Reports only the opening and closing of the sheet; intermediate states are ignored.
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                trackClickWithMetaData(PlayerOpen, extras)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                trackClickWithMetaData(PlayerClose, extras)
            }
            else -> {}
        }
    }

    override fun onReturnToLiveClick(extras: Bundle?) {
        super.onReturnToLiveClick(extras)
        trackClickWithMetaData(PlayerGoToLive, extras)
    }

    override fun onReplayClicked(extras: Bundle?) {
        super.onReplayClicked(extras)
        trackClickWithMetaData(PlayerGoToBeginning, extras)
        // Example: a clicked position of 125000 gives PlayerSeekEvent(125, 0). Bundle.getLong
        // returns 0 for a missing key, so -1 is sent only when extras itself is null.
        EventBus.getDefault().post(
            PlayerSeekEvent(
                extras?.getLong("com.talviren.player.extras.ACTION_CLICKED_POSITION")?.let { it / 1000 }
                    ?: UNDEFINED_POSITION,
                ON_REPLAY_TO_POSITION
            )
        )
    }

    override fun onSkipAdClicked(extras: Bundle?) {
        super.onSkipAdClicked(extras)
        trackSkipAdClick(extras)
    }

    override fun onForwardClick(forwardCapacity: Long, extras: Bundle?) {
        super.onForwardClick(forwardCapacity, extras)
        trackClickWithMetaData(PlayerStickyForward, extras)
        // Both fields come from the same clicked position, with forwardCapacity added unchanged to
        // the seconds value. For a position of 125000 and a capacity of 30, the event is (125,
        // 155).
        EventBus.getDefault().post(
            PlayerSeekEvent(
                extras?.getLong("com.talviren.player.extras.ACTION_CLICKED_POSITION")?.let { it / 1000 }
                    ?: UNDEFINED_POSITION,
                extras?.getLong("com.talviren.player.extras.ACTION_CLICKED_POSITION")?.let { it / 1000 }
                    ?.plus(forwardCapacity)
                    ?: UNDEFINED_POSITION
            )
        )
    }

    override fun onBackwardClick(backwardCapacity: Long, extras: Bundle?) {
        super.onBackwardClick(backwardCapacity, extras)
        trackClickWithMetaData(PlayerStickyBackward, extras)
        // Computed once and reused for both event fields. A missing key yields 0, and only a null
        // bundle leads to UNDEFINED_POSITION.
        val clickedSeconds = extras?.getLong("com.talviren.player.extras.ACTION_CLICKED_POSITION")
            ?.let { it / 1000 }
        EventBus.getDefault().post(
            PlayerSeekEvent(
                clickedSeconds ?: UNDEFINED_POSITION,
                clickedSeconds?.plus(backwardCapacity) ?: UNDEFINED_POSITION
            )
        )
    }

    override fun onCustomActionClick(action: String, extras: Bundle?) {
        super.onCustomActionClick(action, extras)
        // Only two custom action strings are tracked; any other action just runs the base
        // behaviour.
        when (action) {
            "com.talviren.echoes.player.action.CUSTOM_ACTION_THREE_DOTS_MORE" -> {
                trackClickWithMetaData(PlayerThreeDotsOpen, extras)
            }
            "player.action.action_playback_update_speed_and_pitch" -> {
                trackClickWithMetaData(PlayerSpeed, extras)
            }
            else -> {}
        }
    }

    override fun onNextClick(extras: Bundle?) {
        super.onNextClick(extras)
        trackClickWithMetaData(PlayerStickyNext, extras)
    }

    override fun onPreviousClick(extras: Bundle?) {
        super.onPreviousClick(extras)
        trackClickWithMetaData(PlayerStickyPrevious, extras)
    }

    override fun onQueueViewVisibilityChanged(isVisible: Boolean, extras: Bundle?) {
        super.onQueueViewVisibilityChanged(isVisible, extras)
        // Only opening the queue is tracked; hiding it sends nothing.
        if (isVisible) {
            trackClickWithMetaData(PlayerOpenPlaylist, extras)
        }
    }

    override fun onQueueItemMove(mediaId: String, from: Int, to: Int) {
        super.onQueueItemMove(mediaId, from, to)
        // Tracked without show or diffusion ids, because this callback receives no extras.
        getEntryPointInterface(playerView.context).trackClickUseCase.exec(PlayerQueueMove)
    }

    /**
     * Public so that code outside the binder can report favourite toggles. OFF maps to an add
     * event, and every other value maps to a remove event.
     */
    fun trackFavouriteClick(favouriteShowType: FavouriteShowType, extras: Bundle?) {
        trackClickWithMetaData(
            when (favouriteShowType) {
                FavouriteShowType.OFF -> PlayerShowFavouriteAdd
                else -> PlayerShowFavouriteRemove
            },
            extras
        )
    }

    @Suppress("DEPRECATION")
    private fun PlayableItem.map(data: DataDto): DataDto {
        // formatAodDate is called on a Long that may be null. When it yields null, the base
        // toolbar title is kept.
        val aodDate = extras?.getLong(MediaMetadataCompat.METADATA_KEY_DATE).formatAodDate()
        val title = aodDate?.let {
            playerView.context.resources.getString(R.string.player_expanded_aod_header_title, it)
        } ?: data.expandedToolbarTitle
        return data.copy(expandedToolbarTitle = title)
    }

    /**
     * Returns false for null metadata or for a media type that isAod rejects. The stored Long is
     * narrowed to Int before the check.
     */
    private fun MediaMetadataCompat?.isAod(): Boolean =
        this?.getLong("com.talviren.player.data.item.METADATA_KEY_MEDIA_TYPE")?.toInt()?.isAod() ?: false

    private fun trackPauseOrStopClick(extras: Bundle?) {
        when (playerView.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                trackClickWithMetaData(PlayerExpandedPause, extras)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                trackClickWithMetaData(PlayerStickyPause, extras)
            }
            else -> {}
        }
    }

    private fun trackSkipAdClick(extras: Bundle?) {
        trackClickWithMetaData(PlayerSkipAd, extras)
    }

    /**
     * Sends the click with the show id as the EMISSION data and the diffusion id as the DIFFUSION
     * data. Both are read from the keys that mapControls fills, and either may be null.
     */
    private fun trackClickWithMetaData(
        config: TrackingClickConfig,
        extras: Bundle?
    ) {
        getEntryPointInterface(playerView.context).trackClickUseCase.exec(
            config = config,
            type = TrackingDataType(EMISSION, extras?.getString("android.talviren.player.metadata.showId")),
            secondType = TrackingDataType(
                DIFFUSION,
                extras?.getString("android.talviren.player.metadata.diffusionId")
            )
        )
    }

    /**
     * Goes through the application context because the entry point is installed in
     * SingletonComponent. A new lookup is made on every call.
     */
    private fun getEntryPointInterface(context: Context): InterPlayerAutoBinderComponents =
        EntryPoints.get(context.applicationContext, InterPlayerAutoBinderComponents::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InterPlayerAutoBinderComponents {
        val mediaProvider: CustomMediaProvider
        val trackClickUseCase: TrackClickUseCase
    }

    companion object {
        /**
         * Sentinel sent in a PlayerSeekEvent when there is no extras bundle to read a position
         * from.
         */
        private const val UNDEFINED_POSITION = -1L
        /**
         * Target position for a replay, sent as the event's second field.
         */
        private const val ON_REPLAY_TO_POSITION = 0L
    }
}
