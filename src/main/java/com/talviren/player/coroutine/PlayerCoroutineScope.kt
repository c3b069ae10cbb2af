/*
 * Runs player work as coroutines on one of three injected dispatchers. Every coroutine is a child
 * of one shared SupervisorJob, so one failing coroutine does not cancel its siblings. Uncaught
 * exceptions go to an optional callback. Each public entry point picks a dispatcher and delegates
 * to a private builder that combines that dispatcher, the shared job and the handler. Calling
 * release cancels the shared job, which stops every running child, and any coroutine started
 * afterwards is cancelled at once.
 */
package com.talviren.player.coroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PlayerCoroutineScope(
    private val unconfinedDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val io: CoroutineDispatcher
) {
    /**
     * Read when each exception arrives, so it may be set or replaced after coroutines start; while
     * null, failures are silently dropped.
     */
    var onCoroutineException: ((Throwable) -> Unit)? = null

    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onCoroutineException?.invoke(exception)
        }
    }

    private val job: CompletableJob = SupervisorJob()
    /**
     * The builders below pass their own dispatcher and job, which override this scope's Default
     * dispatcher and its Job, so release cancels job rather than this scope.
     */
    private val playerCoroutineScope = CoroutineScope(Dispatchers.Default)

    private fun launchAsyncCoroutine(
        block: suspend CoroutineScope.() -> Unit,
        dispatcher: CoroutineDispatcher
    ): Job {
        // Unlike launch, async stores a failure in the returned Deferred instead of handing it to
        // the exception handler.
        return playerCoroutineScope.async(dispatcher + job + coroutineExceptionHandler) {
            block()
        }
    }

    private fun launchCoroutine(
        block: suspend CoroutineScope.() -> Unit,
        dispatcher: CoroutineDispatcher
    ): Job {
        return playerCoroutineScope.launch(dispatcher + job + coroutineExceptionHandler) {
            block()
        }
    }

    fun asyncOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        return launchAsyncCoroutine(block, io)
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        return launchCoroutine(block, io)
    }

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job {
        return launchCoroutine(block, mainDispatcher)
    }

    fun launchOnUnconfined(block: suspend CoroutineScope.() -> Unit): Job {
        return launchCoroutine(block, unconfinedDispatcher)
    }

    fun release() = job.cancel()

}
