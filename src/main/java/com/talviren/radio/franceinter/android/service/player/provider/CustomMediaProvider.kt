/*
 * Extends a dynamic-queue media provider with player custom actions and a live-stream item that is
 * built or refreshed from live metadata. On construction it registers itself on the event bus and
 * installs speed, favourite and more-options plugins. The favourite and more-options plugins
 * forward taps to playerCustomerActionCallback, which stays null until a caller sets it. Metadata
 * events switch the more-options action on or off, and favourite changes rewrite the favourite
 * type of matching queue items on an IO coroutine. Coroutines launched here run in the provider's
 * own MainScope.
 */
package com.talviren.radio.franceinter.android.service.player.provider

import android.content.Context

import com.talviren.player.action.plugins.speed.SpeedCustomActionsPlugin
import com.talviren.player.provider.dynamicqueue.DynamicQueueMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.plugin.FavoriteActionPlugin
import com.talviren.radio.franceinter.android.service.player.plugin.ThreeDotsMoreActionPlugin
import com.talviren.radio.franceinter.android.service.player.provider.action.PlayerCustomAction

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomMediaProvider(
    val context: Context,
    private val playableItemMetadataBuilder: PlayableItemMetadataBuilder,
    eventBus: EventBus,
    private val buildConfigRepository: BuildConfigRepository
) : DynamicQueueMediaProvider(context), CoroutineScope by MainScope() {

    /**
     * Set to true only after the live item is added or updated successfully; nothing here resets
     * it.
     */
    var isLiveInit = false

    /**
     * Taps on the favourite and more-options actions are dropped while this is null.
     */
    var playerCustomerActionCallback: ((PlayerCustomAction) -> Unit)? = null

    private val threeDotsMoreActionPlugin: ThreeDotsMoreActionPlugin

    init {
        eventBus.register(this)
        addPlugin(SpeedCustomActionsPlugin(context.resources))
        // Kept in a field, unlike the other plugins, so onEvent can change its availability later.
        threeDotsMoreActionPlugin = ThreeDotsMoreActionPlugin(context.resources) { diffusionId ->
            playerCustomerActionCallback?.invoke(PlayerCustomAction.ShowPlayerMore(diffusionId))
        }
        addPlugin(FavoriteActionPlugin(context.resources) { showId, showName, favouriteShowType, showExtras ->
            playerCustomerActionCallback?.invoke(PlayerCustomAction.FavoriteShowAddRemove(showId, showName, favouriteShowType, showExtras))
        })
        addPlugin(threeDotsMoreActionPlugin)
    }

    /**
     * Looks up the live item by its fixed media id. If there is none, a new item is built. If
     * there is one, it is updated, and a null update result falls back to building from scratch
     * with url. onSucceed runs only when addOrUpdateItem reports success.
     */
    suspend fun createOrUpdateLiveItem(liveMetaData: InterLiveMetaData?, url: String, favouriteShowType: FavouriteShowType, serverSyncDate: Date, serverDeltaMillis: Long, onSucceed: () -> Unit) {
        val mediaId = MediaIdHelper.liveMediaIdFrom()
        val playableItemByMediaid = getPlayableItemByMediaid(mediaId)
        val options = buildConfigRepository.getExternalApiEndPoint()
        val item =
            if (playableItemByMediaid == null) {
                playableItemMetadataBuilder.buildLivePlayableItem(options, liveMetaData, url, favouriteShowType, serverSyncDate, serverDeltaMillis)
            } else {
                playableItemMetadataBuilder.updateLivePlayableItem(options, playableItemByMediaid, liveMetaData, favouriteShowType, serverSyncDate, serverDeltaMillis) ?:  playableItemMetadataBuilder.buildLivePlayableItem(options, liveMetaData, url, favouriteShowType, serverSyncDate, serverDeltaMillis)
            }

        addOrUpdateItem(item) { isSucceed, _ ->
            if (isSucceed) {
                isLiveInit = true
                onSucceed()
            }
        }
    }

    /**
     * Returns the first match, or null when no queued item has this media id.
     */
    suspend fun getPlayableItemByMediaid(mediaId: String): PlayableItem? =
       findItemsByMediaId(mediaId).firstOrNull()

    /**
     * ASYNC mode delivers the event on a background thread rather than the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerMetadataChangedEvent) {
        // Hides the more-options action for embedded content and shows it otherwise.
        threeDotsMoreActionPlugin.isAvailableAction = !event.playerMetadata.isEmbed
    }

    /**
     * Items are matched by the show id read through PlayerMetadata. Every queued item of that show
     * gets the new favourite state, not just the one playing.
     */
    fun onUpdatePlayableItemFavorite(favouriteShow: FavouriteShow, isFavourite: Boolean) {
        launch(Dispatchers.IO) {
            getAllSync()
                .filter { PlayerMetadata(it).showId == favouriteShow.id }
                .forEach { playableItem ->
                    val showType = if (isFavourite) {
                        FavouriteShowType.ON
                    } else {
                        FavouriteShowType.OFF
                    }
                    val newPlayableItem = PlayableItem.Builder()
                        .copy(from = playableItem)
                        .apply {
                            // The state is stored as the enum name, ON or OFF, in the builder's
                            // extras. When extras is null, the item is rebuilt without this
                            // change.
                            extras?.putString("android.talviren.player.metadata.favouriteShowType", showType.name)
                        }
                        .build()
                    addOrUpdateItem(item = newPlayableItem)
                }
        }
    }

    companion object {
        const val LOG_TAG = "CustomMediaProvider"
    }
}
