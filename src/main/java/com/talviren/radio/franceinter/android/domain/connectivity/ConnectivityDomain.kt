/*
 * Reports network state from the system ConnectivityManager and turns connectivity broadcasts into
 * EventBus events. It registers itself on the bus when constructed. Start events add the sender's
 * hash to listeningObjects and register one shared broadcast receiver. Stop events remove the hash
 * and unregister the receiver once the list is empty. Each broadcast posts
 * OnConnectivityChangeDetectedEvent, which this class handles by posting a sticky
 * OnConnectivityChangeEvent holding isNetworkAvailable(), so subscribers that register later still
 * get the last known state.
 */
package com.talviren.radio.franceinter.android.domain.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.connectivity.event.StartListeningConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.connectivity.event.StopListeningConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.connectivity.utils.ConnectivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectivityDomain(
    private val context: Context,
    private val eventBus: EventBus,
) {

    companion object {
        private const val LOG_TAG = "ConnectivityDomain"

        const val NETWORK_INFO_WIFI = "WIFI"
        const val NETWORK_INFO_NOT_CONNECTED = "NOT_CONNECTED"

        const val UNDEFINED_BANDWIDTH = -1
    }

    /**
     * Hashes of objects that asked to listen; duplicates are skipped, so a single Stop removes an
     * object even after several Starts.
     */
    private val listeningObjects = mutableListOf<Int>()

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // BroadcastReceiver for connectivity change broadcasts.
    private val connectivityChangeReceiver by lazy {
        ConnectivityChangeReceiver(
            eventBus
        )
    }

    /**
     * Registering here means the Subscribe handlers receive events as soon as the object exists.
     */
    init {
        eventBus.register(this)
    }

    /*************************
     *       FUNCTIONS
     */

    fun downloadBandwidthKbps(): Int = when {
        // activeNetwork and linkDownstreamBandwidthKbps need API 23, so older devices get
        // UNDEFINED_BANDWIDTH (-1), as do a missing active network or missing capabilities.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> UNDEFINED_BANDWIDTH
        else -> {
            val activeNetwork = connectivityManager.activeNetwork ?: return UNDEFINED_BANDWIDTH
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)

            networkCapabilities
                ?.linkDownstreamBandwidthKbps
                ?: UNDEFINED_BANDWIDTH
        }
    }

    /**
     * A network that is still connecting counts as available; no active network gives false.
     */
    fun isNetworkAvailable() = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

    /**
     * NOT_CONNECTED is both the fallback passed to ConnectivityUtils and the result when there is
     * no active network.
     */
    fun networkInfo(): String = connectivityManager
        .activeNetworkInfo
        ?.run {
            ConnectivityUtils.getNetworkInfoLabel(this, NETWORK_INFO_NOT_CONNECTED)
        }
        ?: NETWORK_INFO_NOT_CONNECTED

    /*************************
     *        EVENTS
     */

    class OnConnectivityChangeDetectedEvent : AbstractBaseEvent()

    /**************************
     *       FUNCTIONS
     */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnConnectivityChangeDetectedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        /**
         * The check runs here on a background thread, not in onReceive, and the sticky post keeps
         * the latest state for later subscribers.
         */
        eventBus.postSticky(OnConnectivityChangeEvent(isNetworkAvailable()))
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: StartListeningConnectivityChangeEvent) {
        val objectHash = event.getObjectHash()
        Log.v(LOG_TAG, "onEvent: $event - objectHash: $objectHash")
        synchronized(listeningObjects) {
            // register returns early when already registered, so calling it on every Start
            // registers the receiver only once.
            connectivityChangeReceiver.register(context)
            if (!listeningObjects.contains(event.getObjectHash())) {
                listeningObjects.add(event.getObjectHash())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: StopListeningConnectivityChangeEvent) {
        val objectHash = event.getObjectHash()
        Log.v(LOG_TAG, "onEvent: $event - objectHash: $objectHash")
        // ASYNC handlers can run on different threads, so start and stop events access
        // listeningObjects while holding its lock.
        synchronized(listeningObjects) {
            if (listeningObjects.contains(event.getObjectHash())) {
                listeningObjects.remove(event.getObjectHash())
            }
            // The receiver is unregistered only when no listener remains; a Stop from an unknown
            // hash still reaches this check.
            if (listeningObjects.size == 0) {
                connectivityChangeReceiver.unregister(context)
            }
        }
    }

    /***********************************
     *           RECEIVER
     */

    private class ConnectivityChangeReceiver(private val eventBus: EventBus?) :
        BroadcastReceiver() {

        companion object {
            private const val INTENT_FILTER_ACTION = ConnectivityManager.CONNECTIVITY_ACTION
        }

        /**
         * Prevents double registration, which would deliver each broadcast twice, and
         * unregistering a receiver that is not registered, which makes unregisterReceiver throw
         * IllegalArgumentException.
         */
        private var isRegister: Boolean = false

        override fun onReceive(context: Context, intent: Intent) {
            eventBus?.post(OnConnectivityChangeDetectedEvent())
        }

        @Synchronized
        fun register(context: Context) {
            if (isRegister) return
            context.registerReceiver(
                this,
                IntentFilter(INTENT_FILTER_ACTION)
            )
            isRegister = true
        }

        @Synchronized
        fun unregister(context: Context) {
            if (!isRegister) return
            context.unregisterReceiver(this)
            isRegister = false
        }
    }
}
