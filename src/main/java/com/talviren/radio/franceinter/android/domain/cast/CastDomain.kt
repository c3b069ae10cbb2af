/*
 * Keeps one cast state listener registered with the cast framework while at least one owner,
 * identified by an identity hash, has asked to listen. Start and stop requests arrive from the bus
 * on background threads and update a shared set under a lock. Only the first addition and the last
 * removal queue the real add or remove on the main thread. Framework state changes are forwarded
 * to the bus as a state event, followed by a device-available event whenever devices exist.
 * Creating a cast menu triggers the same availability check once.
 */
package com.talviren.radio.franceinter.android.domain.cast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.talviren.radio.franceinter.android.domain.cast.event.OnCastDeviceAvailableEvent
import com.talviren.radio.franceinter.android.domain.cast.event.OnCastStateChangeEvent
import com.talviren.radio.franceinter.android.domain.cast.event.OnCreateNewCastOptionMenuEvent
import com.talviren.radio.franceinter.android.domain.cast.event.StartListeningCastStateChangeEvent
import com.talviren.radio.franceinter.android.domain.cast.event.StopListeningCastStateChangeEvent
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Follows the cast state while at least one owner listens, and reports state changes and
 * available devices on the bus.
 */
class CastDomain(private val context: Context, private val eventBus: EventBus) {

    companion object {
        private const val LOG_TAG = "CastDomain"
    }

    /**
     * Hashes of the owners currently listening; the cast listener stays registered while this set
     * is not empty.
     */
    private val listeningObjects = mutableSetOf<Int>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single listener instance, so the remove call gets the very object that was added.
     */
    private val castStateListener = CastStateListener { newState -> onCastStateChanged(newState) }

    init {
        // Registering in init means that building the object is enough for it to start receiving
        // its events.
        eventBus.register(this)
    }

    /**
     * The shared cast context, or null where the cast services are missing.
     */
    private fun castContext(): CastContext? =
        if (CastUtils.isCastAvailable(context)) {
            // Any failure to get the shared instance is logged and treated as no cast, so callers
            // simply skip their cast work.
            try {
                CastContext.getSharedInstance(context)
            } catch (exception: Exception) {
                Log.w(LOG_TAG, "Cast context unavailable", exception)
                null
            }
        } else {
            null
        }

    private fun onCastStateChanged(newState: Int) {
        // The device is null when there is no current session, and the state event then carries
        // null.
        val castDevice = castContext()?.sessionManager?.currentCastSession?.castDevice
        eventBus.post(OnCastStateChangeEvent(newState, castDevice))
        // Every state other than no devices, including connecting and connected, also counts as a
        // device being available.
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            eventBus.post(OnCastDeviceAvailableEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: StartListeningCastStateChangeEvent) {
        Log.v(LOG_TAG, "onEvent: $event - objectHash: ${event.objectHash}")
        synchronized(listeningObjects) {
            // The set is checked before adding, so only the step from empty to one owner registers
            // the listener. A repeated start from the same owner adds nothing, and two owners with
            // the same hash count as one.
            val wasEmpty = listeningObjects.isEmpty()
            listeningObjects.add(event.objectHash)
            if (wasEmpty) {
                // The cast context is bound to the main thread.
                mainHandler.post { castContext()?.addCastStateListener(castStateListener) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: StopListeningCastStateChangeEvent) {
        Log.v(LOG_TAG, "onEvent: $event - objectHash: ${event.objectHash}")
        synchronized(listeningObjects) {
            // remove returns false for an owner that was never added, so a stray stop cannot drop
            // the listener for the other owners. One stop is enough however many starts came from
            // the same owner.
            if (listeningObjects.remove(event.objectHash) && listeningObjects.isEmpty()) {
                // Both the add and the remove go through the same main handler, so they run in the
                // order they were queued.
                mainHandler.post { castContext()?.removeCastStateListener(castStateListener) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnCreateNewCastOptionMenuEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // Without a cast context there is nothing to report, so the method returns quietly.
        val castState = castContext()?.castState ?: return
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            eventBus.post(OnCastDeviceAvailableEvent())
        }
    }
}
