/*
 * Reports app events to Answers as custom events by overriding InterTracker hooks: live buffering,
 * favourites, app indexing, player errors, cast, picture-in-picture, live actions and GCM resets.
 * Only the live callbacks share state, through two mutable fields. Play records the media name.
 * Buffering start stamps the time, but only while a name is recorded. Buffering stop for that same
 * name logs a "Live cut-off" event with the elapsed time. Live stop clears both fields. The other
 * overrides keep no state and log at most one event per call, often adding device, OS and fixed
 * app version attributes.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.os.Build
import android.os.Bundle
import android.util.Log

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.android.gms.cast.CastDevice
import com.talviren.player.playback.PlaybackErrorType
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.GcmReset
import com.talviren.radio.franceinter.android.domain.analytic.enums.LiveAction
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.extension.truncate

class AnswersTracker(private val connectivityDomain: ConnectivityDomain) :  InterTracker() {

    /**
     * Non-null from sendLivePlay until sendLiveStop. It gates buffering start and must equal the
     * name passed to buffering stop.
     */
    private var lastPlayedMediaName: String? = null
    /**
     * Wall-clock millis when buffering began; null means no buffering measurement is pending.
     */
    private var lastStartBufferingMediaTimeMillis: Long? = null

    override fun sendLivePlay(
        featureDomain: FeatureDomain,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?
    ) {

        // Only the name is recorded here; any pending buffering stamp is left untouched.
        lastPlayedMediaName = name
    }

    override fun sendLiveStop(
        featureDomain: FeatureDomain,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?
    ) {
        // Clearing both fields makes a buffering stop that arrives after live stop a no-op.
        lastPlayedMediaName = null
        lastStartBufferingMediaTimeMillis = null
    }

    override fun sendStartLiveBuffering(
        featureDomain: FeatureDomain,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?
    ) {
        // Buffering reported with no recorded live play is not timed.
        if (lastPlayedMediaName == null) {
            return
        }

        // The name is overwritten with the buffering media's name. If play was for "A" and
        // buffering starts for "B", only a stop for "B" logs the cut-off.
        lastPlayedMediaName = name
        lastStartBufferingMediaTimeMillis = System.currentTimeMillis()
    }

    override fun sendStopLiveBuffering(
        featureDomain: FeatureDomain,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?
    ) {
        val startedBufferingTime = lastStartBufferingMediaTimeMillis
        // No event is logged unless a start was stamped, a live play is recorded and the names
        // match.
        if (startedBufferingTime == null || lastPlayedMediaName == null ||
            lastPlayedMediaName != name
        ) {
            return
        }

        // For example, a start stamped at 10000 and a stop at 13500 give 3500 ms.
        val durationInMillis = System.currentTimeMillis() - startedBufferingTime
        Log.d(LOG_TAG, "Logging live cut-off")

        // The duration is sent twice, as a whole-second Long and as its string. Integer division
        // truncates, so 3500 ms gives 3 and "3". The app version code and name are constant
        // literals here.
        Answers.getInstance().logCustom(
            CustomEvent(EVENT_LIVE_CUT_OFF)
                .putCustomAttribute(KEY_NETWORK, connectivityDomain.networkInfo)
                .putCustomAttribute(
                    KEY_DEVICE,
                    Build.MANUFACTURER + " " + Build.MODEL
                )
                .putCustomAttribute(KEY_OS_VERSION, Build.VERSION.RELEASE)
                .putCustomAttribute(KEY_APP_VERSION_CODE, 111.toString())
                .putCustomAttribute(KEY_APP_VERSION_NAME, "5.11.5")
                .putCustomAttribute(
                    KEY_IS_SHORT,
                    formatIsShortValue(durationInMillis)
                )
                .putCustomAttribute(KEY_DURATION_DATA, durationInMillis / 1000)
                .putCustomAttribute(
                    KEY_DURATION,
                    (durationInMillis / 1000).toString()
                )
                .putCustomAttribute(KEY_TIME_RANGE, formatTimeRange())
        )

        // Only the stamp is cleared, so the name survives. A later buffering start during the same
        // play is still timed, and a repeated stop without a new start logs nothing.
        lastStartBufferingMediaTimeMillis = null
    }

    override fun sendUserAction(type: String, bundle: Bundle?) {
        // Check inputs
        if (bundle == null || bundle.isEmpty || type.isEmpty()) {
            return
        }

        // Only these two types log an event; any other non-empty type is ignored.
        when (type) {
            TYPE_FAVOURITE_SHOW_ADDED -> sendShowAddedOrRemoved(bundle, EVENT_FAVORITE_ADDED)
            TYPE_FAVOURITE_SHOW_REMOVED -> sendShowAddedOrRemoved(bundle, EVENT_FAVORITE_REMOVED)
        }
    }

    /**
     * Sends show added to or removed from favorites event on Answers.
     */
    private fun sendShowAddedOrRemoved(bundle: Bundle, eventName: String) {
        // Check inputs
        if (!bundle.containsKey(KEY_FAVOURITE_SHOW_TITLE)) {
            return
        }

        // The title key was checked above. The from-screen tag may be absent, in which case
        // Bundle.getString yields null for that attribute.
        Answers.getInstance().logCustom(
            CustomEvent(eventName)
                .putCustomAttribute(KEY_TYPE, VALUE_TYPE_SHOW)
                .putCustomAttribute(
                    KEY_SHOW,
                    bundle.getString(KEY_FAVOURITE_SHOW_TITLE)
                )
                .putCustomAttribute(KEY_FROM, bundle.getString(KEY_FAVOURITE_SHOW_FROM_SCREEN_TAG))
        )
    }

    override fun sendAppIndexingClick(appIndexingTrackingValue: String) {
        // An empty tracking value sends nothing.
        if (appIndexingTrackingValue.isEmpty()) {
            return
        }

        Answers.getInstance()
            .logCustom(CustomEvent(EVENT_APP_INDEXING).putCustomAttribute(KEY_ACTION, appIndexingTrackingValue))
    }

    override fun sendPlayerError(
        playbackErrorType: PlaybackErrorType?,
        playerErrorMessage: String
    ) {
        if (playbackErrorType == null) {
            return
        }

        // Errors with no type are dropped above. The message is cut to MAX_PARAM_VALUE_LENGTH
        // before it is attached.
        Answers.getInstance().logCustom(
            CustomEvent(EVENT_PLAYER_ERROR)
                .putCustomAttribute(KEY_NETWORK, connectivityDomain.networkInfo)
                .putCustomAttribute(
                    KEY_DEVICE,
                    Build.MANUFACTURER + " " + Build.MODEL
                )
                .putCustomAttribute(KEY_OS_VERSION, Build.VERSION.RELEASE)
                .putCustomAttribute(KEY_APP_VERSION_CODE, 111.toString())
                .putCustomAttribute(KEY_APP_VERSION_NAME, "5.11.5")
                .putCustomAttribute(KEY_ERROR_TYPE, playbackErrorType.name)
                .truncateAndPutCustomAttribute(KEY_ERROR_MSG, playerErrorMessage)
                .putCustomAttribute(KEY_DOWNLOAD_BANDWIDTH, connectivityDomain.downloadBandwidthKbps)
        )
    }

    override fun sendCastAvailable() {
        Answers.getInstance()
            .logCustom(
                CustomEvent(EVENT_CAST_AVAILABLE)
                    .putCustomAttribute(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
                    .putCustomAttribute(KEY_OS_VERSION, Build.VERSION.RELEASE)
                    .putCustomAttribute(KEY_APP_VERSION_CODE, 111.toString())
                    .putCustomAttribute(KEY_APP_VERSION_NAME, "5.11.5")
            )
    }

    override fun sendCastConnected(castDevice: CastDevice?) {
        // A null castDevice still logs the event, with null model name and device version
        // attributes through the safe calls.
        Answers.getInstance()
            .logCustom(
                CustomEvent(EVENT_CAST_CONNECTED)
                    .putCustomAttribute(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
                    .putCustomAttribute(KEY_OS_VERSION, Build.VERSION.RELEASE)
                    .putCustomAttribute(KEY_APP_VERSION_CODE, 111.toString())
                    .putCustomAttribute(KEY_APP_VERSION_NAME, "5.11.5")
                    .putCustomAttribute(KEY_CAST_DEVICE, castDevice?.modelName)
                    .putCustomAttribute(KEY_CAST_DEVICE_VERSION, castDevice?.deviceVersion)
            )
    }

    override fun sendPictureInPicture(durationInMillis: Long) {
        // The duration text is fromMillisToSecondsString's output with an "s" suffix appended.
        Answers.getInstance().logCustom(
            CustomEvent(EVENT_PICTURE_IN_PICTURE)
                .putCustomAttribute(
                    KEY_DURATION,
                    fromMillisToSecondsString(durationInMillis) + "s"
                )
                .putCustomAttribute(KEY_DEVICE, Build.MANUFACTURER + " " + Build.MODEL)
                .putCustomAttribute(KEY_OS_VERSION, Build.VERSION.RELEASE)
                .putCustomAttribute(KEY_APP_VERSION_CODE, 111.toString())
                .putCustomAttribute(KEY_APP_VERSION_NAME, "5.11.5")
        )
    }
    override fun sendLiveActionEvent(liveAction: LiveAction, showTitle: String) {
        // The event name comes from the LiveAction's tag; only the show title is attached, with no
        // device or version data.
        Answers.getInstance().logCustom(
            CustomEvent(liveAction.tag)
                .putCustomAttribute(KEY_SHOW_TITLE, showTitle)
        )
    }

    override fun sendGcmResetStatus(gcmReset: GcmReset) {
        // The event is named by the reset status tag and carries no attributes.
        Answers.getInstance().logCustom(
            CustomEvent(gcmReset.tag)
        )
    }

    override fun sendHomeFavourite(hasConsumedDiffusion: Boolean) {
        // The boolean is sent as the VALUE_YES or VALUE_NO string.
        Answers.getInstance().logCustom(
            CustomEvent(EVENT_FAVORITE_DISPLAY_ON_HOME)
                .putCustomAttribute(
                    KEY_HAS_CONSUMED_DIFFUSION,
                    if (hasConsumedDiffusion) {
                        VALUE_YES
                    } else {
                        VALUE_NO
                    }
                )
        )
    }

    /**
     * Passes the value through the truncate extension with MAX_PARAM_VALUE_LENGTH; a null value
     * skips it and is put as null.
     */
    private fun CustomEvent.truncateAndPutCustomAttribute(key: String, value: String?): CustomEvent =
        putCustomAttribute(
            key,
            value?.truncate(MAX_PARAM_VALUE_LENGTH)
        )

    /**
     * The private keys and event names are the labels that appear in Answers. The public bundle
     * keys and type strings let callers build the input that sendUserAction expects.
     */
    companion object {
        // Parameters keys
        private const val KEY_NETWORK = "Network"
        private const val KEY_DEVICE = "Device"
        private const val KEY_OS_VERSION = "OS Version"
        private const val KEY_APP_VERSION_CODE = "App Version Code"
        private const val KEY_APP_VERSION_NAME = "App Version Name"
        private const val KEY_IS_SHORT = "Is short"
        private const val KEY_DURATION = "Duration"
        private const val KEY_DURATION_DATA = "Duration data"
        private const val KEY_TIME_RANGE = "Time range"
        private const val KEY_ACTION = "Action"
        private const val KEY_ERROR_TYPE = "Error Type"
        private const val KEY_ERROR_MSG = "Error Msg"
        private const val KEY_DOWNLOAD_BANDWIDTH = "DOWNLOAD_BANDWIDTH"
        private const val KEY_TYPE = "Type"
        private const val KEY_SHOW = "Show"
        private const val KEY_FROM = "From"
        private const val KEY_CAST_DEVICE = "Cast Device"
        private const val KEY_CAST_DEVICE_VERSION = "Cast Device Version"
        private const val KEY_SHOW_TITLE = "Show title"
        private const val KEY_HAS_CONSUMED_DIFFUSION = "Has consumed diffusion"

        // Values
        private const val VALUE_TYPE_SHOW = "show"
        // Bundle keys read by sendShowAddedOrRemoved; without the title key no favourite event is
        // sent.
        const val KEY_FAVOURITE_SHOW_TITLE = "key_favourite_show_title"
        const val KEY_FAVOURITE_SHOW_FROM_SCREEN_TAG = "key_favourite_show_from_screen_tag"

        // Events names
        private const val EVENT_LIVE_CUT_OFF = "Live cut-off"
        private const val EVENT_APP_INDEXING = "App indexing"
        private const val EVENT_FAVORITE_ADDED = "Favorite added"
        private const val EVENT_FAVORITE_REMOVED = "Favorite removed"
        private const val EVENT_PLAYER_ERROR = "Player error"
        private const val EVENT_PICTURE_IN_PICTURE = "Picture In Picture"
        private const val EVENT_CAST_AVAILABLE = "Cast available"
        private const val EVENT_CAST_CONNECTED = "Cast connected"
        private const val EVENT_FAVORITE_DISPLAY_ON_HOME = "Favourite display on home"

        // Type strings that sendUserAction matches to the favourite added and removed events.
        const val TYPE_FAVOURITE_SHOW_ADDED = "type_favourite_show_added"
        const val TYPE_FAVOURITE_SHOW_REMOVED = "type_favourite_show_removed"

        // Character limit applied by truncateAndPutCustomAttribute, currently used only for the
        // player error message.
        private const val MAX_PARAM_VALUE_LENGTH = 100

        // Tag used for the debug line logged before each cut-off event.
        private val LOG_TAG = AnswersTracker::class.java.simpleName
    }
}
