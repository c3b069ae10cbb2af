/*
 * Decides how the app should start and tracks whether the main activity is alive, by handling
 * EventBus events on background threads. The instance registers itself on the bus in its
 * constructor. The started and destroyed events set a flag that the start-context handler reads.
 * Start and protected-app requests read and write the persisted app context through
 * AppContextDatastore, and their results are reported by posting new events rather than by return
 * values.
 */
package com.talviren.radio.franceinter.android.domain.appcontext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import android.util.Log
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.appcontext.AppContextDatastore
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextFailedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextSucceedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetHuaweiProtectActivityAvailableEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetHuaweiProtectActivityAvailableFailedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetHuaweiProtectActivityAvailableSucceedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnHuaweiProtectedAppActivationDialogClickedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnHuaweiProtectedAppActivationDialogClickedFailedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnMainActivityDestroyedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnMainActivityStartedEvent
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppContextDomain(private val context: Context, private val eventBus: EventBus, private val appContextDatastore: AppContextDatastore, private val connectivityDomain: ConnectivityDomain) {

    /**
     * Only the started and destroyed handlers write this flag; it stays false until an
     * OnMainActivityStartedEvent arrives.
     */
    private var isMainActivityRunning: Boolean = false

    companion object {
        private val LOG_TAG: String = AppContextDomain::class.java.simpleName

        /**
         * For hour 7, minutes 30 and days [2, 4], the query becomes hours=7&minutes=30&days=[2,
         * 4].
         */
        private const val DEEP_LINK_FORMAT = "%s://%s?%s=%s&%s=%s&%s=%s"
        private const val DEEP_LINK_ARRAY_FORMAT = "[]"
    }

    init {
        // Because the instance registers in its constructor, events posted before it exists are
        // not delivered to it.
        eventBus.register(this)
    }

    private fun extractDeepLinkUri(intent: Intent?): Uri? {
        if (intent == null) {
            return null
        }

        // A set-alarm request is rewritten as an in-app deep link carrying its parameters
        if (AlarmClock.ACTION_SET_ALARM == intent.action) {
            // A missing hour or minute extra becomes -1 in the link, and a missing or empty days
            // list becomes [].
            val hour = intent.getIntExtra(AlarmClock.EXTRA_HOUR, -1)
            val minutes = intent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1)
            val days: ArrayList<Int>? = intent.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS)

            val deepLink = String.format(
                DEEP_LINK_FORMAT,
                context.getString(R.string.deep_link_scheme),
                context.getString(R.string.deep_link_set_alarm),
                "hours",
                hour,
                "minutes",
                minutes,
                "days",
                if (days != null && days.isNotEmpty()) days.toString() else DEEP_LINK_ARRAY_FORMAT
            )

            // This overwrites the caller's intent data, so the same Intent then carries this link
            // instead of its original data.
            intent.data = Uri.parse(deepLink)
        }

        if (intent.data == null) {
            return null
        }

        val scheme = intent.data?.scheme
        // Only a URI whose scheme equals one of the two app schemes is returned; any other data
        // gives null.
        if (context.getString(R.string.deep_link_scheme) == scheme || context.getString(R.string.app_link_scheme) == scheme) {
            return intent.data
        }

        return null
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetAppStartContextEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        try {
            val deepLinkUri: Uri? = extractDeepLinkUri(event.startIntent)
            // With a deep link and a running main activity, the handler answers at once without
            // reading the datastore, passing true then false.
            if (deepLinkUri != null && isMainActivityRunning) {
                eventBus.post(GetAppStartContextSucceedEvent(true, false, event.startIntent, deepLinkUri))
            } else {

                val appContext = appContextDatastore.getAppContext()

                // On the first start, isFirstLaunchDone is set and stored, and the second argument
                // is false whatever the network state.
                if (!appContext.isFirstLaunchDone) {
                    appContext.isFirstLaunchDone = true
                    appContextDatastore.storeAppContext(appContext)

                    eventBus.post(GetAppStartContextSucceedEvent(isMainActivityRunning, false, event.startIntent, deepLinkUri))
                } else {
                    // On later starts, the second argument mirrors network availability.
                    if (!connectivityDomain.isNetworkAvailable()) {
                        eventBus.post(GetAppStartContextSucceedEvent(isMainActivityRunning, false, event.startIntent, deepLinkUri))
                    } else {
                        eventBus.post(GetAppStartContextSucceedEvent(isMainActivityRunning, true, event.startIntent, deepLinkUri))
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception from the datastore or the connectivity check is wrapped in a
            // DomainException and posted as a failure event.
            eventBus.post(GetAppStartContextFailedEvent(DomainException(cause = exception)))
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetHuaweiProtectActivityAvailableEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        try {
            val isProtectedAppActivationAsked: Boolean = appContextDatastore.getAppContext().isHuaweiProtectedAppActivationAsked
            // The success event is posted only if activation was never asked and DeviceUtils
            // reports the activity accessible; otherwise nothing is posted.
            if (!isProtectedAppActivationAsked && DeviceUtils.isHuaweiProtectActivityAccessible(context)) {
                eventBus.post(GetHuaweiProtectActivityAvailableSucceedEvent())
            }
        } catch (exception: Exception) {
            eventBus.post(GetHuaweiProtectActivityAvailableFailedEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnHuaweiProtectedAppActivationDialogClickedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        try {
            val appContext = appContextDatastore.getAppContext()
            // Storing this flag makes later availability checks post nothing; this handler posts
            // an event only on failure.
            appContext.isHuaweiProtectedAppActivationAsked = true
            appContextDatastore.storeAppContext(appContext)
        } catch (exception: Exception) {
            eventBus.post(OnHuaweiProtectedAppActivationDialogClickedFailedEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnMainActivityDestroyedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // After this, start requests that carry a deep link go through the full datastore path
        // instead of the direct answer.
        isMainActivityRunning = false
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnMainActivityStartedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // From now on, a start request carrying a deep link is answered directly, with true as the
        // first argument.
        isMainActivityRunning = true
    }
}
