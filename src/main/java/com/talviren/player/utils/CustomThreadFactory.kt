/*
 * Names each new thread with a prefix and a running number, and sets it to the given priority.
 */
package com.talviren.player.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread factory giving its threads a name prefix and a priority.
 */
class CustomThreadFactory(
    private val priority: Int,
    private val name: String
) : ThreadFactory {
    private val count = AtomicInteger()

    /**
     * With name io, threads become io-1, io-2 and so on; the numbers stay distinct even under
     * concurrent calls.
     */
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "$name-${count.incrementAndGet()}").also { thread ->
            thread.priority = priority
        }
}
