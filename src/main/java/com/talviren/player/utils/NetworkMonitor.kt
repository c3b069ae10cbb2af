/*
 * Tracks whether a network is reachable through a connectivity callback that sets a shared flag on
 * availability and clears it on loss, and isConnected reads that flag. initNetworkMonitor must run
 * before the flag changes from its initial false.
 */
package com.talviren.player.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

internal object NetworkMonitor {

    private var isNetworkConnected = false
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun initNetworkMonitor(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback is created once and kept until releaseNetworkMonitor clears it.
        if (networkCallback == null) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    isNetworkConnected = true
                }

                override fun onLost(network: Network) {
                    isNetworkConnected = false
                }
            }
        }
        networkCallback?.let { networkCallback ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            } else {
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
            }
        }
    }

    fun isConnected() = isNetworkConnected

    /**
     * Unregisters the callback and drops both references, so a later init builds a fresh callback;
     * the connected flag keeps its last value.
     */
    fun releaseNetworkMonitor() {
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        connectivityManager = null
        networkCallback = null
    }
}
