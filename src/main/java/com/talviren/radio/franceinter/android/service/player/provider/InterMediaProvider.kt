/*
 * Keeps the player's catalogue of PlayableItems in a MediaRepository and refreshes the player
 * after each change. Every mutating path writes items into the repository first and then calls
 * invalidate, sometimes with a callback that reports when the catalogue is ready. onLoadItems
 * hands the repository's full list back to the player. The live item is also held in its own
 * field, so later metadata and stream-source updates can rebuild it through
 * PlayableItemMetadataBuilder. initLiveItem must run before those live updates, because the field
 * is lateinit. Timeshift updates instead look items up by id.
 */
package com.talviren.radio.franceinter.android.service.player.provider

import android.content.res.Resources
import android.util.Log

import com.talviren.android.cruiserapi.model.Station
import com.talviren.android.cruiserapi.ws.utils.StationStreamUtils
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.implementation.DefaultMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.service.player.MediaRepository

import java.util.Date

/**
 * Manage playableItems to be played, handed to the player through [onLoadItems]
 */
class InterMediaProvider(
        resources: Resources,
        private val playableItemMetadataBuilder: PlayableItemMetadataBuilder
) : DefaultMediaProvider<MediaProvider.Callback>(resources) {

    /**
     * Single store behind every read and write in this class; onLoadItems and get() both return
     * its full list.
     */
    private val mediaRepository = MediaRepository()

    // Live
    var isLiveInit = false
    /**
     * Set only by initLiveItem; onLiveDataUpdated and onLiveSourceUpdated read it, so calling
     * either first throws UninitializedPropertyAccessException.
     */
    private lateinit var livePlayableItem: PlayableItem

    override fun onLoadItems(): List<PlayableItem> = mediaRepository.getAll()

    fun get(mediaId: String): PlayableItem? = mediaRepository.get(mediaId)

    fun get(): List<PlayableItem> = mediaRepository.getAll()

    fun getByBrowsingPath(browsingPath: String): List<PlayableItem> = mediaRepository.getByBrowsingPath(browsingPath)

    @Synchronized
    fun addAodItems(browsingPath: String, playlist: List<PlayableItem>, onSucceed: () -> Unit) {
        // Clearing the path first replaces its whole content rather than merging, so items missing
        // from the new playlist do not linger.
        mediaRepository.removeItemsInPath(browsingPath)
        val cb = object : MediaProvider.Callback {
            override fun onMusicCatalogReady(isReady: Boolean) {
                // onSucceed runs only when the catalogue reports ready; otherwise a warning is
                // logged and the caller is never notified.
                if (isReady) onSucceed.invoke() else Log.w("TODO", "Failed on adding aod items in mediaProvider: $playlist")
            }
        }
        addOrUpdateItems(cb, *playlist.toTypedArray())
    }

    /**
     * Writes every item, then invalidates once, so the player refreshes a single time per batch; a
     * null callback means nobody is told the outcome.
     */
    @Synchronized
    fun addOrUpdateItems(callback: MediaProvider.Callback?, vararg newItems: PlayableItem) {
        for (newItem in newItems) {
            mediaRepository.addOrUpdate(newItem)
        }
        invalidate(callback)
    }

    /**
     * Append an item to the existing list of items. Update the list of items.
     */

    fun initLiveItem(
            livePlayableItem: PlayableItem,
            onSucceed: () -> Unit) {
        this.livePlayableItem = livePlayableItem
        mediaRepository.addOrUpdate(this.livePlayableItem)

        invalidate(object: MediaProvider.Callback {
            override fun onMusicCatalogReady(isReady: Boolean) {
                // isLiveInit is set and onSucceed is called whatever isReady reports, unlike the
                // check in addAodItems.
                isLiveInit = true
                onSucceed.invoke()
            }
        })
    }

    fun onLiveDataUpdated(interLiveMetaData: InterLiveMetaData, favouriteShowType: FavouriteShowType, serverSyncDate: Date) {
        // The builder returns the updated item, which replaces the field so the next live update
        // starts from it.
        this.livePlayableItem =
            playableItemMetadataBuilder.updateLiveMetadata(livePlayableItem, interLiveMetaData, favouriteShowType, serverSyncDate)
        mediaRepository.addOrUpdate(this.livePlayableItem)
        invalidate()
    }

    fun onTimeshiftLiveDataUpdated(playableItemId: String, currentStep: StepDto, nextStep: StepDto?, favouriteShowType: FavouriteShowType) {
        // An unknown id makes this a no-op, with no invalidate.
        this.get(playableItemId)?.let { playableItem ->
            val timeshiftLiveMediaItem = playableItemMetadataBuilder.updateTimeshiftLive(playableItem, currentStep, nextStep, favouriteShowType)
            mediaRepository.addOrUpdate(timeshiftLiveMediaItem)
            invalidate()
        }
    }

    /**
     * Same lookup rule as the timeshift metadata update: nothing happens if the id is absent;
     * additionalMs goes to the builder as is.
     */
    fun onTimeshiftLiveSourceUpdated(playableItemId: String, additionalMs: Long) {
        this.get(playableItemId)?.let { playableItem ->
            val timeshiftLiveMediaItem = playableItemMetadataBuilder.updateTimeshiftLiveSource(playableItem, additionalMs)
            mediaRepository.addOrUpdate(timeshiftLiveMediaItem)
            invalidate()
        }
    }

    fun onLiveSourceUpdated(station: Station, audioQuality: StationStreamUtils.AudioQuality) {
        livePlayableItem = playableItemMetadataBuilder.updateLiveSource(livePlayableItem, station, audioQuality)
        mediaRepository.addOrUpdate(livePlayableItem)
        invalidate()
    }

    fun onShowFavouriteUpdated(favouriteId: String, isFavourite: Boolean) {
        val showFavouriteTypeValue = if (isFavourite) FavouriteShowType.ON else FavouriteShowType.OFF
        // The builder's return value is not kept and no addOrUpdate follows; the invalidate below
        // republishes items as the repository holds them.
        getPlayableItemsByShowId(favouriteId).forEach {
            playableItemMetadataBuilder.updateFavouriteShowTypeValue(it, showFavouriteTypeValue)
        }
        invalidate()
    }

    /**
     * Matches on the showId string in each item's extras; items with null extras or without that
     * key never match.
     */
    private fun getPlayableItemsByShowId(showId: String): List<PlayableItem> =
        get().filter { it.extras?.getString("android.talviren.player.metadata.showId") == showId }

    companion object {
        private val LOG_TAG = InterMediaProvider::class.java.simpleName
    }
}
