/*
 * Runs a lambda on a caller-supplied executor by wrapping it in an AsyncTask with no parameters,
 * progress or result; the extension's receiver is unused.
 */
package com.talviren.android.kirbytracker.internal.utils

import android.os.AsyncTask
import java.util.concurrent.Executor

class SimpleBackgroundTask(private val task: () -> Unit) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        task.invoke()

        return null
    }
}

fun Any.doInBackground(executor: Executor, task: () -> Unit) {
    SimpleBackgroundTask(task).executeOnExecutor(executor)
}
