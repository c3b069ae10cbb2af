/*
 * Fetches a JSON payload from a URL built from the language and app id, then passes the raw
 * response string or the failure message to an optional NetworkManagerListener. getVendorList
 * starts the fetch. An anonymous JsonFetcherListener drops null responses and null messages and
 * forwards the rest through the private onSuccess and onFailure, which wrap a failure message in
 * an Exception.
 */
package com.lanrovo.cmp.manager

import com.lanrovo.cmp.tasks.JsonFetch.JsonFetcherListener
import com.lanrovo.cmp.listener.NetworkManagerListener
import com.lanrovo.cmp.utils.helper.BuildDataURL
import com.lanrovo.cmp.tasks.JsonFetch

internal class NetworkingDataManager(private val mListener: NetworkManagerListener?, language: String, appId: Int) {

    private val mUrl: BuildDataURL  = BuildDataURL(language, appId)

    /**
     * Always returns Unit; the outcome reaches mListener through the fetcher callbacks, not
     * through this return value.
     */
    fun getVendorList(): Unit? {
        JsonFetch(getMainListListener())
            .fetch(mUrl.geURL())
        return Unit
    }

    private fun getMainListListener(): JsonFetcherListener {

        return object : JsonFetcherListener {

            override fun onSuccess(response: String?) {

                if (response != null) {

                    this@NetworkingDataManager.onSuccess(response)

                }

            }

            override fun onFailure(message: String?) {

                if (message != null) {

                    this@NetworkingDataManager.onFailure(message)

                }

            }

        }

    }

    private fun onSuccess(dataNetwork: String) { mListener?.onNetworkManagerUpdateSuccess(dataNetwork) }

    private fun onFailure(message: String) { mListener?.onNetworkManagerUpdateFail(Exception(message)) }

}
