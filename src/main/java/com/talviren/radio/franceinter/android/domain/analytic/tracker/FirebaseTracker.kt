/*
 * Turns player, cast, favourite, picture-in-picture and click callbacks into Firebase Analytics
 * events, each built as a Bundle of string or int parameters and passed to logEvent. Most methods
 * are stateless and log at once, but live cut-offs need an order of calls: sendLivePlay records a
 * media name, sendStartLiveBuffering stamps a start time only while that name is set, and
 * sendStopLiveBuffering logs the elapsed time for a matching name. sendLiveStop clears both
 * fields, so buffering reported after a stop is dropped until the next play.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.os.Build
import android.os.Bundle
import com.google.android.gms.cast.CastDevice
import com.google.firebase.analytics.FirebaseAnalytics
import com.talviren.player.playback.PlayerErrorType
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.extension.truncate

/**
 * the radio france android app tracking system for Firebase
 */
internal class FirebaseTracker(
    private val connectivityDomain: ConnectivityDomain,
    private val firebaseAnalytics: FirebaseAnalytics
) : InterTracker() {

    /**
     * Non-null only between sendLivePlay and sendLiveStop, and overwritten by each start of
     * buffering; it gates both buffering methods.
     */
    private var lastPlayedMediaName: String? = null
    /**
     * Wall-clock start of the current buffering spell, or null when none is open; set by
     * sendStartLiveBuffering and cleared after a cut-off is logged or on live stop.
     */
    private var lastStartBufferingMediaTimeMillis: Long? = null

    /**
     * Does nothing when data is null or lacks the show title key. The title goes under the "show"
     * parameter name, with "type" set to "show" and "from" taken from the screen tag, which may be
     * absent and then becomes null.
     */
    private fun sendFavoriteAddedOrRemoved(data: Bundle?, eventType: String) {
        if (data?.containsKey(KEY_FAVOURITE_SHOW_TITLE) != true) return
        val bundle = Bundle().apply {
            putString(KEY_TYPE, VALUE_TYPE_SHOW)
            putString(VALUE_TYPE_SHOW, data.getString(KEY_FAVOURITE_SHOW_TITLE))
            putString(KEY_FROM, data.getString(KEY_FAVOURITE_SHOW_FROM_SCREEN_TAG))
        }
        firebaseAnalytics.logEvent(eventType, bundle)
    }

    /**
     * Both key and value may be null; the limits 40 and 100 are passed to the truncate extension
     * before storing.
     */
    private fun truncateAndPutString(data: Bundle, key: String?, value: String?) {
        data.putString(key?.truncate(MAX_PARAM_NAME_LENGTH), value?.truncate(MAX_PARAM_VALUE_LENGTH))
    }

    override fun sendAppIndexingClick(appIndexingTrackingValue: String) {
        // An empty tracking value logs no event.
        if (appIndexingTrackingValue.isEmpty()) return
        val bundle = Bundle().apply { putString(KEY_ACTION, appIndexingTrackingValue) }
        firebaseAnalytics.logEvent(EVENT_APP_INDEXING, bundle)
    }

    override fun sendCastAvailable() {
        val bundle = Bundle().apply {
            putString(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
        }
        firebaseAnalytics.logEvent(EVENT_CAST_AVAILABLE, bundle)
    }

    override fun sendCastConnected(device: CastDevice?) {
        val bundle = Bundle().apply {
            putString(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            putString(KEY_CAST_DEVICE, device?.modelName)
            putString(KEY_CAST_DEVICE_VERSION, device?.deviceVersion)
        }
        firebaseAnalytics.logEvent(EVENT_CAST_CONNECTED, bundle)
    }

    /**
     * The boolean becomes one of the two VALUE_YES or VALUE_NO strings rather than a Bundle
     * boolean.
     */
    override fun sendHomeFavourite(hasConsumedDiffusion: Boolean) {
        val bundle = Bundle().apply {
            putString(
                KEY_HAS_CONSUMED_DIFFUSION,
                if (hasConsumedDiffusion) VALUE_YES else VALUE_NO
            )
        }
        firebaseAnalytics.logEvent(EVENT_FAVORITE_DISPLAY_ON_HOME, bundle)
    }

    /**
     * Logs nothing; it only arms the buffering tracking by remembering the live name.
     */
    override fun sendLivePlay(
        featureDomain: FeatureDomain,
        liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo,
        isSelectPlayerDefaultResource: Boolean
    ) {
        lastPlayedMediaName = liveTrackerInfo.name
    }

    /**
     * Clearing both fields means a later stop-buffering call fails its guard and logs no cut-off.
     */
    override fun sendLiveStop(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        lastPlayedMediaName = null
        lastStartBufferingMediaTimeMillis = null
    }

    override fun sendPictureInPicture(pipExpandedDurationMillis: Long) {
        val bundle = Bundle().apply {
            // The seconds string gets an "s" suffix here, unlike the duration fields of the live
            // cut-off event.
            putString(KEY_DURATION, "${fromMillisToSecondsString(pipExpandedDurationMillis)}s")
            putString(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
        }
        firebaseAnalytics.logEvent(EVENT_PICTURE_IN_PICTURE, bundle)
    }

    override fun sendPlayerError(type: PlayerErrorType?, playerErrorMessage: String) {
        // A null error type drops the event entirely, whatever the message.
        if (type == null) return
        val bundle = Bundle().apply {
            putString(KEY_NETWORK, connectivityDomain.networkInfo())
            putString(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            putString(KEY_ERROR_TYPE, type.name)
            // The raw player message can be long, so it goes through the same length limits as
            // other free text.
            truncateAndPutString(this, KEY_ERROR_MESSAGE, playerErrorMessage)
            // Stored with putInt, the only integer parameter in these events.
            putInt(KEY_DOWNL_BANDWIDTH, connectivityDomain.downloadBandwidthKbps())
        }
        firebaseAnalytics.logEvent(EVENT_PLAYER_ERROR, bundle)
    }

    override fun sendStartLiveBuffering(
        featureDomain: FeatureDomain,
        name: String,
        mediaStatus: String?,
        liveBroadcastId: String?,
        liveBroadcastName: String?
    ) {
        // Buffering before any live play, or after a live stop, is ignored. The new name replaces
        // the played one, so the stop call must report this same name to match.
        if (lastPlayedMediaName != null) {
            lastPlayedMediaName = name
            lastStartBufferingMediaTimeMillis = System.currentTimeMillis()
        }
    }

    override fun sendStopLiveBuffering(
        featureDomain: FeatureDomain,
        name: String,
        mediaStatus: String?,
        liveBroadcastId: String?,
        liveBroadcastName: String?
    ) {
        // Requires an open buffering spell and the same name as the last start; a mismatched or
        // repeated stop logs nothing.
        if (lastStartBufferingMediaTimeMillis == null || lastPlayedMediaName == null || lastPlayedMediaName != name) return
        val stopBufferingMediaTimeMillis = System.currentTimeMillis()
        // For example, a start stamped at 10000 ms and a stop at 12500 ms give 2500 ms, which
        // feeds the is_short flag and both duration fields.
        val bufferingTimeMillis =
            stopBufferingMediaTimeMillis - lastStartBufferingMediaTimeMillis!!
        val bundle = Bundle().apply {
            putString(KEY_NETWORK, connectivityDomain.networkInfo())
            putString(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
            putString(KEY_OS_VERSION, Build.VERSION.RELEASE)
            putString(KEY_APP_VERSION_CODE, "233")
            putString(KEY_APP_VERSION_NAME, "7.39.1")
            putString(KEY_IS_SHORT, formatIsShortValue(bufferingTimeMillis))
            putString(KEY_DURATION_DATA, fromMillisToSecondsString(bufferingTimeMillis))
            // The same converted duration is written under both duration keys.
            putString(KEY_DURATION, fromMillisToSecondsString(bufferingTimeMillis))
            putString(KEY_TIME_RANGE, formatTimeRange())
        }
        firebaseAnalytics.logEvent(EVENT_LIVE_CUT_OFF, bundle)
        // Only the start time is cleared; the name stays, so a later start of buffering during the
        // same play is still tracked.
        lastStartBufferingMediaTimeMillis = null
    }

    override fun sendUserAction(type: String, data: Bundle?) {
        // A null data Bundle makes the safe call yield null, which is not false, so null and empty
        // Bundles both return early, as does an empty type.
        if (data?.isEmpty() != false || type.isEmpty()) return
        // Types other than the two favourite types are ignored silently.
        when (type) {
            TYPE_FAVOURITE_SHOW_ADDED -> {
                sendFavoriteAddedOrRemoved(data, EVENT_FAVORITE_ADDED)
            }
            TYPE_FAVOURITE_SHOW_REMOVED -> {
                sendFavoriteAddedOrRemoved(data, EVENT_FAVORITE_REMOVED)
            }
        }
    }

    override fun sendViewClick(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        category: String?,
        categoryValue: String?,
        emplacement: String?,
        emplacementValue: String?
    ) {

        // Tags are compared ignoring case, the first matching branch wins, and any other format
        // logs nothing; the category and emplacement arguments are not used here.
        when {
            format.tag.equals(Format.DiffusionScreen.tag, true) -> firebaseAnalytics.logEvent(
                KEY_FICHE_DIFFUSION_CLICK,
                null
            )
            format.tag.equals(
                Format.DiffusionPlay.tag,
                true
            ) -> firebaseAnalytics.logEvent(KEY_PLAY_DIFFUSION_CLICK, null)
            // React and WatchLive formats share one event name.
            format.tag.equals(Format.React.tag, true) ||
                format.tag.equals(Format.WatchLive.tag, true) -> firebaseAnalytics.logEvent(
                KEY_HOME_REACT_CLICK,
                null
            )
        }
    }

    /**
     * Event names, parameter keys, user-action types and length limits used when building the
     * Bundles above.
     */
    private companion object {
        // event name
        const val EVENT_APP_INDEXING = "app_indexing"
        const val EVENT_CAST_AVAILABLE = "cast_available"
        const val EVENT_CAST_CONNECTED = "cast_connected"
        const val EVENT_FAVORITE_ADDED = "favorite_added"
        const val EVENT_FAVORITE_DISPLAY_ON_HOME = "favourite_display_on_home"
        const val EVENT_FAVORITE_REMOVED = "favorite_removed"
        /**
         * Logged by sendStopLiveBuffering when a matched buffering spell ends.
         */
        const val EVENT_LIVE_CUT_OFF = "live_cut_off"
        const val EVENT_PICTURE_IN_PICTURE = "picture_in_picture"
        const val EVENT_PLAYER_ERROR = "player_error"

        // parameters
        const val KEY_ACTION = "Action"
        const val KEY_APP_VERSION_CODE = "app_version_code"
        const val KEY_APP_VERSION_NAME = "app_version_name"
        const val KEY_CAST_DEVICE = "cast_device"
        const val KEY_CAST_DEVICE_VERSION = "cast_device_version"
        const val KEY_DEVICE = "device"
        const val KEY_DOWNL_BANDWIDTH = "download_bandwidth"
        const val KEY_DURATION = "duration"
        const val KEY_DURATION_DATA = "duration_data"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_ERROR_TYPE = "error_type"
        const val KEY_FAVOURITE_SHOW_FROM_SCREEN_TAG = "key_favourite_show_from_screen_tag"
        /**
         * Key read from the incoming user-action Bundle, not a Firebase parameter name.
         */
        const val KEY_FAVOURITE_SHOW_TITLE = "key_favourite_show_title"
        const val KEY_FROM = "from"
        const val KEY_HAS_CONSUMED_DIFFUSION = "has_consumed_diffusion"
        const val KEY_IS_SHORT = "is_short"
        const val KEY_NETWORK = "network"
        const val KEY_OS_VERSION = "os_version"
        const val KEY_SHOW = "show"
        const val KEY_TIME_RANGE = "time_range"
        const val KEY_TYPE = "type"
        // click events
        const val KEY_FICHE_DIFFUSION_CLICK = "fiche_diffusion_click"
        const val KEY_PLAY_DIFFUSION_CLICK = "lecture_diffusion_click"
        const val KEY_HOME_REACT_CLICK = "home_react_click"

        // types
        const val TYPE_FAVOURITE_SHOW_ADDED = "type_favourite_show_added"
        /**
         * Compared exactly against the type passed to sendUserAction.
         */
        const val TYPE_FAVOURITE_SHOW_REMOVED = "type_favourite_show_removed"

        // values
        const val VALUE_TYPE_SHOW = "show"

        // max
        const val MAX_PARAM_NAME_LENGTH = 40
        /**
         * Applied to error messages via truncateAndPutString; the 40 limit applies to parameter
         * names.
         */
        const val MAX_PARAM_VALUE_LENGTH = 100
    }
}
