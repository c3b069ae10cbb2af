/*
 * Builds the player's data DTO from metadata, playback state, cast device name, ad flag and
 * persisted item count. Metadata supplies the texts and art, while the state only drives the
 * expanded toolbar title and its live decorator through the two internal helpers.
 */
package com.talviren.player.view.autobinder.mapper

import android.content.res.Resources
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.view.autobinder.R
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.data

class DataMapper(private val resources: Resources) {

    fun from(
        state: PlaybackStateCompat?,
        metadata: MediaMetadataCompat?,
        castDeviceName: String?,
        isAdPlaying: Boolean,
        persistedItemCount: Int
    ): DataDto = data {
        // Without metadata or a description the builder is returned untouched, so none of the
        // fields below are set; a null state alone does not stop the mapping.
        val description = metadata?.description ?: return@data

        itemUUid = metadata.getString("com.talviren.player.data.item.METADATA_KEY_ITEM_UUID")
        mediaId = description.mediaId
        // During an ad the title is the ad prefix string formatted with the description title, and
        // the expanded content lines below get half opacity.
        title =
            if (isAdPlaying) resources.getString(com.talviren.player.view.R.string.pv_ad_prefix, description.title)
            else description.title ?: ""
        subtitle = description.subtitle
        artUri = description.iconUri?.toString()
        artLargeUri = metadata.getString("com.talviren.player.data.item.METADATA_KEY_ART_LARGE_URI")

        expandedToolbarTitle = getToolbarTitle(state)
        expandedToolbarTitleDecoratorResId = getToolbarTitleDecorator(state)
        expandedToolbarCastLabel = castDeviceName?.uppercase()
        expandedContentFirstLine = description.title
        expandedContentSecondLine = description.subtitle
        expandedContentLineAlpha = if (isAdPlaying) 0.5f else 1.0f

        queueNumber = persistedItemCount
    }

    internal fun getToolbarTitle(state: PlaybackStateCompat?) = when {
        state == null -> null
        // The delayed time-shift check comes first, so it wins over the live and AOD titles; a
        // state matching none of them gets no title.
        state.isLiveTimeShiftDelayed() -> resources.getString(R.string.pva_toolbar_title_live_timeshifted)
        state.isLive -> resources.getString(R.string.pva_toolbar_title_live)
        state.isAod -> resources.getString(R.string.pva_toolbar_title_aod)
        else -> null
    }

    /**
     * Live decorator above the toolbar title, unless the live is delayed by a timeshift.
     */
    internal fun getToolbarTitleDecorator(state: PlaybackStateCompat?) = when {
        // A live state gets the decorator unless it is both time-shift and delayed: live,
        // time-shift, not delayed gives the decorator, while live, time-shift, delayed gives null.
        state == null -> null
        (!state.isLiveTimeShift || !state.isLiveTimeShiftDelayed()) && state.isLive -> {
            R.drawable.pva_toolbar_title_live_decorator
        }
        else -> null
    }
}
