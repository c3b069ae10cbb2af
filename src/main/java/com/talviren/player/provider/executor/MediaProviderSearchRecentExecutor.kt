/*
 * Runs "search recent items" work on one worker thread: with core and maximum sizes of 1 and an
 * unbounded LinkedBlockingQueue, submitted tasks wait and then run one at a time in submission
 * order.
 */
package com.talviren.player.provider.executor

import com.talviren.player.utils.CustomThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Executor only used to manage the "search recent items" thread
 */
internal class MediaProviderSearchRecentExecutor: ThreadPoolExecutor(
    1, 1, KEEP_ALIVE_TIME_MS, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
    CustomThreadFactory(
        Thread.NORM_PRIORITY,
        MEDIA_PROVIDER_SEARCH_RECENT_THREAD_NAME
    )
)
{
    companion object {
        /**
         * This 10 s keep-alive only ends the idle thread if core thread time-out is enabled,
         * because the pool never grows past its core size.
         */
        private const val KEEP_ALIVE_TIME_MS = 10000L
        private const val MEDIA_PROVIDER_SEARCH_RECENT_THREAD_NAME = "MediaProviderSearchRecentExecutor"
    }
}
