/*
 * Gives each new thread the same fixed name and minimum priority, so threads from one executor
 * cannot be told apart by name.
 */
package com.talviren.android.kirbytracker.internal.utils

import java.util.concurrent.ThreadFactory

class KirbyThreadFactory : ThreadFactory {

    override fun newThread(runnable: Runnable?): Thread {
        return Thread(runnable).apply {
            name = THREAD_NAME
            priority = Thread.MIN_PRIORITY
        }
    }

    companion object {
        private const val THREAD_NAME = "kirbyHttpThread"
    }
}
