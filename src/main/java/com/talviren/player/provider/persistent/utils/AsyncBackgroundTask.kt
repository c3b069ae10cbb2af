/*
 * Runs a lambda as an AsyncTask off the main thread, then hands its result to the optional
 * callback on the main thread.
 */
package com.talviren.player.provider.persistent.utils

import android.os.AsyncTask

internal class AsyncBackgroundTask<T>(
    private val task: () -> T,
    private val onResult: ((T) -> Unit)?
) : AsyncTask<Void, Void, T>() {

    override fun doInBackground(vararg params: Void?): T {
        return task.invoke()
    }

    override fun onPostExecute(result: T) {
        onResult?.invoke(result)
    }
}
