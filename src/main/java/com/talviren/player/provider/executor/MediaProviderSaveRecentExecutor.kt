/*
 * Runs "save item as recent" work on a single worker thread: core and maximum pool sizes are both
 * 1, and the unbounded LinkedBlockingQueue holds extra tasks so they run one at a time in
 * submission order.
 */
package com.talviren.player.provider.executor

import com.talviren.player.utils.CustomThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Executor only used to manage the "save item as recent" thread
 */
internal class MediaProviderSaveRecentExecutor: ThreadPoolExecutor(
    1, 1, KEEP_ALIVE_TIME_MS, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
    CustomThreadFactory(
        Thread.NORM_PRIORITY,
        MEDIA_PROVIDER_SAVE_RECENT_THREAD_NAME
    )
)
{
    companion object {
        /**
         * Since core and maximum sizes are equal, this 5 s keep-alive only ends the idle thread if
         * core thread time-out is enabled.
         */
        private const val KEEP_ALIVE_TIME_MS = 5000L
        private const val MEDIA_PROVIDER_SAVE_RECENT_THREAD_NAME = "MediaProviderSaveRecentExecutor"
    }
}
