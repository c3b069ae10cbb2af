/*
 * Runs a side-effect lambda as an AsyncTask, then calls the optional callback on the main thread
 * with no result.
 */
package com.talviren.player.provider.persistent.utils

import android.os.AsyncTask

internal class SimpleBackgroundTask(
    private val task: () -> Unit,
    private val onResult: (() -> Unit)?
) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        task.invoke()
        return null
    }

    override fun onPostExecute(result: Void?) {
        onResult?.invoke()
    }
}
