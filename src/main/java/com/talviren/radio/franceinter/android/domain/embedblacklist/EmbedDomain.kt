/*
 * Refreshes the locally stored embed blacklist from the embed datastore when an init event arrives
 * on the EventBus, then posts a success event. The instance registers itself with the bus when it
 * is built, so creating one is enough to start receiving events.
 */
package com.talviren.radio.franceinter.android.domain.embedblacklist

import android.util.Log
import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.domain.embedblacklist.event.InitEmbedRenderWithBlacklistEvent
import com.talviren.radio.franceinter.android.domain.embedblacklist.event.InitEmbedRenderWithBlacklistSucceedEvent
import com.talviren.radio.franceinter.android.domain.embedblacklist.utils.EmbedUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmbedDomain(
    private val eventBus: EventBus,
    private val embedDatastore: EmbedDatastore,
    private val localEmbedBlackListDatastore: LocalEmbedDatastore,
) {
    init {
        eventBus.register(this)
    }

    /**
     * ASYNC mode runs the handler on a background thread, away from the poster, so the blocking
     * datastore calls do not stall the caller.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: InitEmbedRenderWithBlacklistEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        val isInit = localEmbedBlackListDatastore.isLocalBlackListInit()

        if (isInit) {
            eventBus.post(InitEmbedRenderWithBlacklistSucceedEvent())
        }
        val embedStrings = EmbedUtils.extractEmbedStringsFromEmbedBlacklist(embedDatastore.getEmbedBlacklist())
        // Duplicate strings collapse in the set.
        val set = HashSet(embedStrings)
        localEmbedBlackListDatastore.storeEmbedBlacklist(set)
        if (!isInit) {
            eventBus.post(InitEmbedRenderWithBlacklistSucceedEvent())
        }
    }

    companion object {
        private const val LOG_TAG = "EmbedDomain"
    }
}
