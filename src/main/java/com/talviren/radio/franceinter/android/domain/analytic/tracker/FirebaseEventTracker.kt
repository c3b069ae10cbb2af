/*
 * Turns the app's tracking callbacks into Firebase Analytics events by filling a Bundle with
 * string, int or long parameters and passing it to logEvent. Most methods log straight away. Live
 * buffering keeps state across calls: sendLivePlay records a media name, sendStartLiveBuffering
 * stamps a start time only once a play is recorded, sendStopLiveBuffering logs a cut-off for the
 * same name, and sendLiveStop clears both fields. Generic actions come through sendUserAction as a
 * type plus a Bundle keyed by the public constants below, and only favourite-added and
 * favourite-removed types produce an event.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.android.gms.cast.CastDevice
import com.google.firebase.analytics.FirebaseAnalytics
import com.talviren.player.playback.PlayerErrorType
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.extension.truncate
import javax.inject.Inject

/**
 * [InterTracker] implementation responsible for sending tracking events to
 * Firebase Analytics.
 */
class FirebaseEventTracker @Inject constructor(
    private val connectivityDomain: ConnectivityDomain,
    private val firebaseAnalytics: FirebaseAnalytics,
) : InterTracker() {

    companion object {
        private val LOG_TAG = FirebaseEventTracker::class.java.simpleName

        private const val EVENT_APP_START = "app_start"
        private const val KEY_RF_INSTALLED = "app_RF_installed"

        private const val EVENT_RF_INSTALLED = "has_app_installed_RF"

        private const val EVENT_DIFFUSION_SCREEN = "page_diffusion_display"
        private const val EVENT_CAST_AVAILABLE = "Cast available"
        private const val EVENT_CAST_CONNECTED = "Cast connected"
        private const val KEY_DEVICE = "Device"
        private const val KEY_OS_VERSION = "OS Version"
        private const val KEY_APP_VERSION_CODE = "App Version Code"
        private const val KEY_APP_VERSION_NAME = "App Version Name"
        private const val KEY_CAST_DEVICE = "Cast Device"
        private const val KEY_CAST_DEVICE_VERSION = "Cast Device Version"
        private const val KEY_NETWORK = "Network"
        private const val KEY_ERROR_TYPE = "Error Type"
        private const val KEY_ERROR_MSG = "Error Msg"
        private const val KEY_DURATION = "Duration"
        private const val KEY_IS_SHORT = "Is short"
        private const val KEY_DOWNLOAD_BANDWIDTH = "DOWNLOAD_BANDWIDTH"
        private const val KEY_DURATION_DATA = "Duration data"
        private const val KEY_TIME_RANGE = "Time range"
        /**
         * Upper length passed to truncate for the player error message, the only parameter value
         * shortened here.
         */
        private const val MAX_PARAM_VALUE_LENGTH = 100
        private const val EVENT_SHOW_SCREEN = "page_emission_display"

        private const val EVENT_PLAYER_ERROR = "Player error"
        private const val EVENT_LIVE_CUT_OFF = "Live cut-off"
        private const val EVENT_APP_INDEXING = "App indexing"
        private const val EVENT_FAVORITE_DISPLAY_ON_HOME = "Favourite display on home"
        private const val KEY_HAS_CONSUMED_DIFFUSION = "Has consumed diffusion"

        private const val EVENT_PICTURE_IN_PICTURE = "Picture In Picture"
        private const val EVENT_FAVORITE_ADDED = "Favorite added"
        private const val EVENT_FAVORITE_REMOVED = "Favorite removed"
        private const val KEY_TYPE = "Type"
        private const val VALUE_TYPE_SHOW = "show"
        private const val KEY_SHOW = "Show"
        private const val KEY_FROM = "From"
        private const val KEY_ACTION = "Action"
        /**
         * Public so callers can build the type and args Bundle for sendUserAction; these strings
         * are the only values sendShowAddedOrRemoved reads.
         */
        const val TYPE_FAVOURITE_SHOW_ADDED = "type_favourite_show_added"
        const val TYPE_FAVOURITE_SHOW_REMOVED = "type_favourite_show_removed"
        const val KEY_FAVOURITE_SHOW_TITLE = "key_favourite_show_title"
        const val KEY_FAVOURITE_SHOW_FROM_SCREEN_TAG = "key_favourite_show_from_screen_tag"
    }

    /**
     * Name of the live media the buffering logic follows; null means no live play is active, which
     * turns off cut-off tracking.
     */
    private var lastPlayedMediaName: String? = null
    /**
     * Wall-clock start of the current buffering; non-null only between a tracked start and its
     * matching stop or a live stop.
     */
    private var lastStartBufferingMediaTimeMillis: Long? = null

    //region EVENTS
    override fun sendTalviRenAppInstalled(isInstalled: Boolean) {
        // app_start is logged on every call with the flag; the second event below is logged only
        // when the flag is true.
        with(Bundle()) {
            putBoolean(KEY_RF_INSTALLED, isInstalled)
            firebaseAnalytics.logEvent(EVENT_APP_START, this)
        }
        if (isInstalled) {
            firebaseAnalytics.logEvent(EVENT_RF_INSTALLED, null)
        }
    }

    override fun sendViewScreen(
        domain: FeatureDomain,
        name: String,
        format: String?,
        companyLogo: String?,
        urlWebPage: String?,
        contentId: Int,
        page: String?,
    ) {
        // Only the PROGRAMS domain produces a screen event; every other domain is ignored.
        if (domain == FeatureDomain.PROGRAMS) {
            // Timetable screens are skipped; a null format compares unequal here, so it falls
            // through to the checks below.
            if (format.equals(Format.Timetable.tag, ignoreCase = true)) return
            // A diffusion page needs a name, a format and a company logo; missing any one of them
            // logs the show screen instead.
            val hasPage = (
                name.isNotEmpty() &&
                    !format.isNullOrEmpty() &&
                    !companyLogo.isNullOrEmpty()
                )
            val eventName = if (hasPage) EVENT_DIFFUSION_SCREEN else EVENT_SHOW_SCREEN
            firebaseAnalytics.logEvent(eventName, null)
        }
    }

    override fun sendCastAvailable() {
        Bundle().apply {
            // Device, OS and hard-coded app version fields are filled the same way in each of the
            // device-context events below.
            putString(KEY_DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            firebaseAnalytics.logEvent(EVENT_CAST_AVAILABLE, this)
        }
    }

    override fun sendCastConnected(castDevice: CastDevice?) {
        Bundle().apply {
            putString(KEY_DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            // A null castDevice stores null values under both cast keys, but the event is still
            // logged.
            putString(KEY_CAST_DEVICE, castDevice?.modelName)
            putString(KEY_CAST_DEVICE_VERSION, castDevice?.deviceVersion)
            firebaseAnalytics.logEvent(EVENT_CAST_CONNECTED, this)
        }
    }

    override fun sendPlayerError(errorType: PlayerErrorType?, playerErrorMessage: String) {
        // With no error type nothing is logged, since the type name is a required parameter.
        errorType ?: return
        Bundle().apply {
            putString(KEY_NETWORK, connectivityDomain.networkInfo())
            putString(KEY_DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            putString(KEY_ERROR_TYPE, errorType.name)
            putString(KEY_ERROR_MSG, playerErrorMessage.truncate(MAX_PARAM_VALUE_LENGTH))
            // Bandwidth is sent as an int, unlike the other values, which are strings.
            putInt(KEY_DOWNLOAD_BANDWIDTH, connectivityDomain.downloadBandwidthKbps())
            firebaseAnalytics.logEvent(EVENT_PLAYER_ERROR, this)
        }
    }

    override fun sendLivePlay(
        domain: FeatureDomain,
        trackerINfo: MediaTrackerInfo.LiveTrackerInfo,
        isBackground: Boolean,
    ) {
        // Only remembers the name; no event is logged here, and it enables buffering tracking.
        lastPlayedMediaName = trackerINfo.name
    }

    override fun sendStartLiveBuffering(
        domain: FeatureDomain,
        name: String,
        firstLevelName: String?,
        secondLevelName: String?,
        lifecycle: String?,
    ) {
        // Buffering that starts before any live play is ignored; after a play, the name is
        // replaced by the buffering media's name so the stop call can match it.
        if (lastPlayedMediaName != null) {
            lastPlayedMediaName = name
            lastStartBufferingMediaTimeMillis = System.currentTimeMillis()
        }
    }

    override fun sendStopLiveBuffering(
        domain: FeatureDomain,
        name: String,
        firstLevelName: String?,
        secondLevelName: String?,
        lifecycle: String?,
    ) {
        // Both a pending start and the same media name are needed, so a stop for another stream or
        // a repeated stop logs nothing.
        if (lastStartBufferingMediaTimeMillis != null && lastPlayedMediaName == name) {
            // The non-null assertion relies on the check just above, made on the same instance.
            val durationMillis = System.currentTimeMillis() - lastStartBufferingMediaTimeMillis!!
            Log.d(LOG_TAG, "Logging live cut-off")
            Bundle().apply {
                putString(KEY_NETWORK, connectivityDomain.networkInfo())
                putString(KEY_DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
                putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
                putString(KEY_APP_VERSION_CODE, "233")
                putString(KEY_APP_VERSION_NAME, "7.39.1")
                putString(KEY_IS_SHORT, formatIsShortValue(durationMillis))
                // Integer division drops the remainder: a start at 1000 ms and a stop at 4500 ms
                // give 3500 ms, so 3 is sent both as a long and as the string "3".
                putLong(KEY_DURATION_DATA, durationMillis / 1000)
                putString(KEY_DURATION, (durationMillis / 1000).toString())
                putString(KEY_TIME_RANGE, formatTimeRange())
                firebaseAnalytics.logEvent(EVENT_LIVE_CUT_OFF, this)
            }
            // Clearing only the start time keeps the name, so the next start on the same stream
            // can be measured again.
            lastStartBufferingMediaTimeMillis = null
        }
    }

    override fun sendLiveStop(domain: FeatureDomain, trackerINfo: MediaTrackerInfo.LiveTrackerInfo) {
        // Clearing the name also makes later start calls do nothing until another live play.
        lastPlayedMediaName = null
        lastStartBufferingMediaTimeMillis = null
    }

    override fun sendAppIndexingClick(value: String) {
        // An empty value is dropped rather than logged as an empty Action.
        if (value.isEmpty()) {
            return
        }
        Bundle().apply {
            putString(KEY_ACTION, value)
            firebaseAnalytics.logEvent(EVENT_APP_INDEXING, this)
        }
    }

    override fun sendHomeFavourite(hasConsumedDiffusion: Boolean) {
        Bundle().apply {
            // The boolean is sent as the inherited VALUE_YES or VALUE_NO string, not as a Bundle
            // boolean.
            putString(
                KEY_HAS_CONSUMED_DIFFUSION,
                if (hasConsumedDiffusion) VALUE_YES else VALUE_NO,
            )
            firebaseAnalytics.logEvent(EVENT_FAVORITE_DISPLAY_ON_HOME, this)
        }
    }

    override fun sendPictureInPicture(durationMs: Long) {
        Bundle().apply {
            // Duration is built from the inherited millisecond-to-seconds helper with an "s"
            // suffix added.
            putString(KEY_DURATION, fromMillisToSecondsString(durationMs) + "s")
            putString(KEY_DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            firebaseAnalytics.logEvent(EVENT_PICTURE_IN_PICTURE, this)
        }
    }

    override fun sendUserAction(type: String, args: Bundle?) {
        // A null or empty args Bundle, or an empty type, ends the call before any mapping.
        if (args == null || args.isEmpty() || type.isEmpty()) return
        // Unknown types map to null, and the elvis return below drops them silently.
        val eventName = when (type) {
            TYPE_FAVOURITE_SHOW_ADDED -> EVENT_FAVORITE_ADDED
            TYPE_FAVOURITE_SHOW_REMOVED -> EVENT_FAVORITE_REMOVED
            else -> null
        } ?: return
        sendShowAddedOrRemoved(args, eventName)
    }
    //endregion EVENTS

    //region PRIVATE
    private fun sendShowAddedOrRemoved(args: Bundle, eventName: String) {
        // The title key must be present; a missing from-screen tag still logs, with a null From
        // value.
        if (!args.containsKey(KEY_FAVOURITE_SHOW_TITLE)) return
        val bundle = Bundle()
        bundle.putString(KEY_TYPE, VALUE_TYPE_SHOW)
        bundle.putString(KEY_SHOW, args.getString(KEY_FAVOURITE_SHOW_TITLE))
        bundle.putString(KEY_FROM, args.getString(KEY_FAVOURITE_SHOW_FROM_SCREEN_TAG))
        firebaseAnalytics.logEvent(eventName, bundle)
    }
    //endregion PRIVATE
}
