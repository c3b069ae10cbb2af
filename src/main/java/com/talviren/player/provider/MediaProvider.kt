package com.talviren.player.provider

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.IntDef
import com.talviren.player.action.PlayerActionData
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.provider.action.MediaCustomActionProvider
import com.talviren.player.provider.browser.MediaBrowserItemProvider
import com.talviren.player.provider.exception.ItemNotPresentInCurrentQueueException
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.action.StandardMediaCustomActionProvider
import com.talviren.player.provider.implementation.browser.BrowserItemPlugin
import com.talviren.player.provider.implementation.browser.StandardMediaBrowserItemProvider
import com.talviren.player.provider.implementation.model.Mapper
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.queue.QueuePlugin
import com.talviren.player.provider.implementation.queue.StandardMediaQueueProvider
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.implementation.repository.StandardItemsRepository
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.provider.queue.MediaQueueProvider
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.getItemUuid

/**
 * Abstract class for creation of MediaProvider.
 * [itemsRepository] contains current catalog of playable items
 * [mapper] used to map a PlayableItem to Item
 * [browserItemProvider] provides children according to parent id
 * [customActionProvider] provides the custom actions
 * [queueProvider] builds queue according to children provided
 */
abstract class MediaProvider protected constructor(
    protected val itemsRepository: ItemsRepository,
    private val browserItemProvider: MediaBrowserItemProvider,
    private val customActionProvider: MediaCustomActionProvider,
    private val queueProvider: MediaQueueProvider,
) {
    companion object {
        private val TAG = LogHelper.makeLogTag(MediaProvider::class.java)

        const val ROOT_TYPE_ROOT = 0
        const val ROOT_TYPE_FLAT = 1
        const val ROOT_TYPE_STANDARD = 2
        const val ROOT_TYPE_CAR_APP_AUTO = 3
        const val ROOT_TYPE_CAR_AUTOMOTIVE = 4
        const val ROOT_TYPE_UNAUTHORIZED = 5

        private const val STATE_NON_INITIALIZED = 0
        private const val STATE_INITIALIZING = 1
        private const val STATE_INITIALIZED = 2
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [ROOT_TYPE_ROOT, ROOT_TYPE_FLAT, ROOT_TYPE_STANDARD, ROOT_TYPE_CAR_APP_AUTO, ROOT_TYPE_CAR_AUTOMOTIVE, ROOT_TYPE_UNAUTHORIZED])
    protected annotation class RootType

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [STATE_NON_INITIALIZED, STATE_INITIALIZING, STATE_INITIALIZED])
    private annotation class ProviderState

    /**
     * Volatile plus the synchronized accessors keep the state visible across the threads that load
     * and browse.
     */
    @ProviderState
    @Volatile
    private var providerState = STATE_NON_INITIALIZED

    protected val mapper = Mapper()
    private val mediaProviderListeners: ArrayList<(Boolean, String?) -> Unit> = ArrayList()
    var logger = Logger(enable = false, saveOnDiscEnable = false)


    /**
     * Coroutine failures are only logged through the logger, whose info and error output start
     * disabled.
     */
    protected val coroutineScope =
            PlayerCoroutineScope(
                    PlayerCoroutineDispatcherProvider.unconfined,
                    PlayerCoroutineDispatcherProvider.main,
                    PlayerCoroutineDispatcherProvider.io
            ).apply {
                onCoroutineException = { throwable ->
                    logger.e(TAG, "Coroutine error handled $throwable")
                }
            }

    private val parentMediaBrowserIdForSearch = "rfplayer://player.search.rf/"


    /**
     * Constructor of the provider with a [resources] reference and a
     * [itemsRepository] which contains current album list
     */
    protected constructor(
        resources: Resources,
        itemsRepository: ItemsRepository =
                StandardItemsRepository(),
        repository: RecentsRepository? = null,
    ) : this(
            itemsRepository = itemsRepository,
            browserItemProvider = StandardMediaBrowserItemProvider(resources, itemsRepository, repository),
            customActionProvider = StandardMediaCustomActionProvider(itemsRepository),
            queueProvider = StandardMediaQueueProvider(resources)
    )

    @Synchronized
    private fun isInitialized(): Boolean = providerState == STATE_INITIALIZED

    @Synchronized
    private fun updateState(@ProviderState newState: Int) {
        providerState = newState
    }


    /**
     * Processes a new list of [PlayableItem]
     */
    protected fun processPlayableItems(playableItems: List<PlayableItem>) {
        val items = playableItems.map { mapper.itemFrom(it) }

        // The whole catalog is replaced, so items absent from the new list are no longer found by
        // uuid.
        itemsRepository.replaceAll(items)
    }

    /**
     * Returns the id root of the manager according to the [rootType]
     */
    fun getRootId(@RootType rootType: Int): String {
        // Any unlisted type, including ROOT_TYPE_UNAUTHORIZED, gets the empty root.
        return when (rootType) {
            ROOT_TYPE_ROOT -> "rfplayer://"
            ROOT_TYPE_CAR_APP_AUTO -> "rfplayer://player.car.auto.rf/"
            ROOT_TYPE_CAR_AUTOMOTIVE -> "rfplayer://player.car.automotive.rf/"
            ROOT_TYPE_FLAT -> "rfplayer://player.flat.rf/"
            ROOT_TYPE_STANDARD -> "rfplayer://player.tree.rf/"
            else -> "rfplayer://player.empty.rf/"

        }
    }

    /**
     * Returns the children of item for a initialized [mediaBrowserId]
     * A specific [playParams] can be provided
     */
    private fun loadChildren(mediaBrowserId: String?, playParams: PlayParams?): List<MediaBrowserCompat.MediaItem> {
        return browserItemProvider.getChildrenMediaItems(mediaBrowserId, false, playParams)
    }

    /**
     * Tells whether both [mediaBrowserId] and [otherMediaBrowserId] share the same parent
     */
    fun hasSameBrowsingContext(mediaBrowserId: String?, otherMediaBrowserId: String?): Boolean {
        // Null on either side never matches, even when both are null.
        return mediaBrowserId != null && otherMediaBrowserId != null &&
                getParentMediaBrowserId(mediaBrowserId) == getParentMediaBrowserId(otherMediaBrowserId)
    }

    /**
     * Invalidate the items
     * [theCallback] will be invoked with a Boolean followed by a possible [mediaId]
     */
    @JvmOverloads
    suspend fun invalidate(
        mediaId: String? = null,
        theCallback: ((Boolean, String?) -> Unit)? = { _, _ -> },
    ) {
        val loaded = initializeCatalog()
        logger.d(TAG, "callbacks - " + mediaProviderListeners.size)
        // Iteration holds the same lock as add and remove, so a listener must not add or remove
        // listeners from inside its callback on another thread without risking a wait.
        synchronized(mediaProviderListeners) {
            mediaProviderListeners.forEach {
                it(loaded, mediaId)
            }
        }
        // A null callback skips the direct notification; the default no-op lambda makes it
        // optional for Java callers through JvmOverloads.
        if (theCallback != null) {
            theCallback(loaded, mediaId)
        }

    }

    /**
     * Loads children according to [mediaId] and a [playParams]
     */
    suspend fun onLoadChildren(mediaId: String?, playParams: PlayParams?): List<MediaBrowserCompat.MediaItem> {
        // Only the first successful load is done here; once initialized, children come straight
        // from the browser provider without reloading or notifying listeners.
        if (!isInitialized()) {
            val loaded = initializeCatalog()
            // Listeners hear about a load triggered by browsing too, with a null media id since no
            // specific item asked for it.
            synchronized(mediaProviderListeners) {
                mediaProviderListeners.forEach {
                    it(loaded, null)
                }
            }
            return if (loaded) {
                loadChildren(mediaId, playParams)
            } else {
                logger.w(TAG, "MusicProvider retrieve media after load children failed.")
                emptyList()
            }

        } else {
            return loadChildren(mediaId, playParams)
        }

    }

    /**
     * Returns a search [Queue] corresponding to a given [query] with some [extras]
     */
    fun getPlayingQueueFromSearch(query: String?, extras: Bundle?): Queue {
        logger.d(TAG, "getPlayingQueueFromSearch - query: $query - queryParams: $extras")

        // Search and uri queues share one fixed parent id, so their item ids are resolved under
        // that search context rather than the browsing tree.
        return queueProvider.getQueue(
                parentMediaBrowserIdForSearch,
                browserItemProvider.getChildrenMediaItems(parentMediaBrowserIdForSearch, true, PlayParams.FromSearch(query, extras))
        )
    }

    /**
     * Returns a search [Queue] corresponding to a given [uri] with some [extras]
     */
    fun getPlayingQueueFromUri(uri: Uri?, extras: Bundle?): Queue {
        logger.d(TAG, "getPlayingQueueFromUri - uri: $uri - queryParams: $extras")

        return queueProvider.getQueue(
                parentMediaBrowserIdForSearch,
                browserItemProvider.getChildrenMediaItems(parentMediaBrowserIdForSearch, true, PlayParams.FromUri(uri, extras))
        )
    }


    /**
     * Returns the default [Queue] built from the root browsing context
     */
    fun getDefaultPlayingQueue(): Queue {
        logger.d(TAG, "getDefaultPlayingQueue")

        // A null id maps to an empty parent, so the default queue is built from the children of
        // the empty id.
        val mediaId = getParentMediaBrowserId(null)

        return queueProvider.getQueue(mediaId, browserItemProvider.getChildrenMediaItems(mediaId, true, null))
    }

    /**
     * Returns a valid [Queue] of the current playing item
     * according to a provided [mediaBrowserId]
     */
    @Throws(ItemNotPresentInCurrentQueueException::class)
    fun getPlayingQueue(mediaBrowserId: String): Queue {
        logger.d(TAG, "getPlayingQueue - mediaBrowserId: $mediaBrowserId")

        val parentMediaBrowserId = getParentMediaBrowserId(mediaBrowserId)

        val newQueue = queueProvider.getQueue(
                parentMediaBrowserId,
                browserItemProvider.getChildrenMediaItems(parentMediaBrowserId, true, null)
        )

        // An empty queue and a queue lacking the item both throw, and each exception carries the
        // built queue so the caller can still use it.
        if (newQueue.items.isEmpty()) {
            // No queue can be generated with the mediaBrowserId
            throw ItemNotPresentInCurrentQueueException("Playing queue is empty, no valid found for mediaBrowserId: $mediaBrowserId", newQueue)
        }
        // After changing context, check if the new queue contains the mediaBrowserId
        if (newQueue.items.firstOrNull {
                    // The child id is recovered by deleting the parent prefix from the browser id;
                    // e.g. parent "a/b/" and id "a/b/c" give "c", which must equal a queue item's
                    // mediaId.
                    it.mediaId == mediaBrowserId.replace(parentMediaBrowserId, "")
                } == null) {
            throw ItemNotPresentInCurrentQueueException("Playing queue does not contains anymore mediaBrowserId: $mediaBrowserId", newQueue)
        }

        return newQueue

    }


    /**
     * Returns a [MediaMetadataCompat] from a given [mediaDescription]
     */
    @Throws(IllegalArgumentException::class)
    fun getMediaMetadata(mediaDescription: MediaDescriptionCompat?): MediaMetadataCompat {

        logger.v(TAG, "getMediaMetadata(mediaDescription=$mediaDescription)")

        val itemUuid = mediaDescription?.getItemUuid()

        // A description without an item uuid is rejected with IllegalArgumentException rather than
        // returning empty metadata.
        requireNotNull(
                itemUuid,
        ) {
            "extractItemUuid() return null uuid for MediaDescriptionCompat: $mediaDescription"
        }

        val item = itemsRepository.get(itemUuid)

        // An uuid not present in the current catalog also throws, for example after a reload
        // replaced the items.
        requireNotNull(
                item,
        ) {
            "ItemsRepository.get() returns null for mediaItemUuid : $itemUuid"
        }

        return item.mediaMetadata
    }

    /**
     * Updates the AlbumArt bitmap from a [bitmap] calculated previously
     * according to a [mediaDescription]
     */
    fun updateMediaMetadataAlbumArt(
        mediaDescription: MediaDescriptionCompat?,
        bitmap: Bitmap?,
    ): MediaMetadataCompat? {

        logger.v(TAG, "updateMediaMetadataAlbumArt(mediaDescription=$mediaDescription, albumArt=$bitmap)")

        // Unlike getMediaMetadata, missing descriptions or unknown items return null here instead
        // of throwing.
        mediaDescription ?: return null
        val itemUuid = mediaDescription.getItemUuid()
        val item = itemsRepository.get(itemUuid) ?: return null
        // The bitmap is stored on the repository item, so later getMediaMetadata calls for the
        // same uuid return the updated art.
        item.updateAlbumArtBitmap(bitmap)

        return item.mediaMetadata
    }

    /**
     * Returns a list of custom actions with the current state [playerActionData]
     */
    fun getCustomActions(playerActionData: PlayerActionData): List<PlaybackStateCompat.CustomAction> {
        return customActionProvider.getCustomActions(playerActionData)
    }

    /**
     * Performs a custom action according to an [action] (for example, press on a Favorite icon)
     */
    fun onCustomAction(action: String, mediaBrowserId: String?, mediaId: String?, extras: Bundle?) {
        customActionProvider.onCustomAction(action, mediaBrowserId, mediaId, extras)
    }

    /**
     * Releases the coroutine scope
     */
    open fun release() {
        coroutineScope.release()
    }

    /**
     * Adds a listener (callback)
     */
    fun addListener(mediaProviderListener: (Boolean, String?) -> Unit) {
        synchronized(mediaProviderListeners) {
            // Each listener is stored once; adding the same lambda instance again has no effect.
            if (mediaProviderListeners.contains(mediaProviderListener).not()) {
                mediaProviderListeners.add(mediaProviderListener)
            }
        }
    }

    /**
     * Removes a listener (callback)
     */
    fun removeListener(mediaProviderListener: (Boolean, String?) -> Unit) {
        synchronized(mediaProviderListeners) {
            if (mediaProviderListeners.contains(mediaProviderListener)) {
                mediaProviderListeners.remove(mediaProviderListener)
            }
        }
    }


    private suspend fun reloadMedia(): Boolean {
        // Any exception from loading or mapping is logged and turned into false, so callers see a
        // failed load rather than an exception.
        return try {
            // Items are mapped and stored only when onLoadItems returns; on failure the repository
            // keeps its previous content.
            onLoadItems().also {
                processPlayableItems(it)
            }
            true

        } catch (exception: Exception) {
            logger.w("StandardMediaProvider", exception, "Error when retreiving media: ")
            false
        }
    }




    /**
     * Returns the [PlayableItem] stored for [itemUuid]
     */
    fun getPlayableItem(itemUuid: String?): PlayableItem? {
        val item = itemsRepository.get(itemUuid)
        return item?.playableItem
    }

    /**
     * Initialize the catalog
     */
    private suspend fun initializeCatalog(): Boolean {
        // State passes through INITIALIZING while loading and falls back to NON_INITIALIZED on
        // failure, so a later onLoadChildren retries the load instead of serving an empty catalog.
        updateState(STATE_INITIALIZING)
        val loaded = reloadMedia()
        updateState(if (loaded) STATE_INITIALIZED else STATE_NON_INITIALIZED)
        return loaded
    }

    fun getParentMediaBrowserId(mediaBrowserId: String?): String {
        // A null id yields an empty parent instead of delegating to the path utility.
        return if (mediaBrowserId == null){
            ""
        } else {
            BrowserPathUtils.getParentMediaBrowserId(mediaBrowserId)
        }
    }

    protected abstract suspend fun onLoadItems(): List<PlayableItem>


    /**
     * Launched when a new media has been played.
     */
    open suspend fun onMediaPlayed(mediaId: String?) {

    }

    /**
     * Launched when a queue item is added
     */
    open suspend fun onAddQueueItem(mediaDescription: MediaDescriptionCompat?, index: Int) {
    }

    fun onAddQueueItem(description: MediaDescriptionCompat) {
    }


    /**
     * Launched when a queue item is removed
     */
    open suspend fun onRemoveQueueItem(mediaDescription: MediaDescriptionCompat?) {
    }

    /**
     * Adds a [CustomActionPlugin] on the current CustomProvider
     */
    fun addPlugin(plugin: CustomActionPlugin): MediaProvider {
        (customActionProvider as StandardMediaCustomActionProvider).addPlugin(plugin)
        return this
    }

    /**
     * Adds a [BrowserItemPlugin] on the current BrowserProvider
     */
    fun addPlugin(plugin: BrowserItemPlugin): MediaProvider {
        (browserItemProvider as StandardMediaBrowserItemProvider).addPlugin(plugin)
        return this
    }

    /**
     * Adds a [QueuePlugin] on the current QueueProvider
     */
    fun addPlugin(plugin: QueuePlugin): MediaProvider {
        (queueProvider as StandardMediaQueueProvider).addPlugin(plugin)
        return this
    }
}
