/*
 * Starts SimpleBackgroundTask or AsyncBackgroundTask on an executor; unless one is passed, each
 * call creates a new cached thread pool as its default.
 */
@file:JvmName("SimpleBackgroundTaskKt")

package com.talviren.player.provider.persistent.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal fun Any.doInBackground(
    executor: Executor = Executors.newCachedThreadPool(),
    task: () -> Unit
) {
    // Passes a null callback so the call goes to the three-argument overload.
    doInBackground(executor, task, null)
}

internal fun Any.doInBackground(
    executor: Executor = Executors.newCachedThreadPool(),
    task: () -> Unit,
    onResult: (() -> Unit)? = null
) {
    SimpleBackgroundTask(task, onResult).executeOnExecutor(executor)
}

internal fun <T> Any.doInBackgroundWithResult(
    executor: Executor = Executors.newCachedThreadPool(),
    task: () -> T,
    onResult: ((T) -> Unit)? = null
) {
    AsyncBackgroundTask(task, onResult).executeOnExecutor(executor)
}
