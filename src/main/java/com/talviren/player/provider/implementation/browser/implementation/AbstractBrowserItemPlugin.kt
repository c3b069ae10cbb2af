/*
 * Base for media browser plugins that each own one id prefix, rootPath. getChildrenMediaItems
 * routes on the parent id. The fixed root id yields a single browsable folder built from the
 * constructor's resource ids. An id outside rootPath yields an empty list. Any id under rootPath
 * is passed to the subclass's getMediaItems. Subclasses supply the prefix and resources through
 * the constructor and implement only getMediaItems.
 */
package com.talviren.player.provider.implementation.browser.implementation

import android.content.res.Resources
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
import android.support.v4.media.MediaDescriptionCompat

import com.talviren.player.provider.implementation.browser.BrowserItemPlugin
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.ResourceHelper

private const val ID_ROOT = "rfplayer://"

internal abstract class AbstractBrowserItemPlugin(
    private val resources: Resources,
    protected val rootPath: String,
    private val titleResId: Int,
    private val subtitleResId: Int? = null,
    private val descriptionResId: Int? = null,
    private val iconResId: Int? = null,
) : BrowserItemPlugin {

    /**
     * The folder's media id is rootPath, so opening it sends rootPath back as the parent id, and
     * that request reaches getMediaItems. Subtitle, description and icon are set only when their
     * resource ids are non-null.
     */
    private fun getRootBrowsableItem(): MediaItem {
        return MediaItem(
            MediaDescriptionCompat.Builder()
                .apply {
                    setMediaId(rootPath)
                    setTitle(resources.getString(titleResId))
                    subtitleResId?.let { setSubtitle(resources.getString(it)) }
                    descriptionResId?.let { setDescription(resources.getString(it)) }
                    iconResId?.let { setIconUri(ResourceHelper.getResourceUri(resources, it)) }
                }
                .build(),
            FLAG_BROWSABLE
        )
    }

    abstract fun getMediaItems(
        items: List<ProviderItem>,
        recentItemUuids: List<String>,
        parentMediaBrowserId: String,
        playableOnly: Boolean,
        params: PlayParams?
    ): List<MediaItem>

    override fun getChildrenMediaItems(
        items: List<ProviderItem>,
        recentItemUuids: List<String>,
        parentMediaBrowserId: String,
        playableOnly: Boolean,
        params: PlayParams?
    ): List<MediaItem> {
        return when {
            parentMediaBrowserId == ID_ROOT -> mutableListOf(getRootBrowsableItem())
            // A plugin answers only for ids under its own prefix and returns an empty list for any
            // other parent id.
            parentMediaBrowserId.startsWith(rootPath).not() -> emptyList()
            else -> getMediaItems(items, recentItemUuids, parentMediaBrowserId, playableOnly, params)
        }
    }
}
