/*
 * Turns the tracking hooks inherited from InterTracker into Firebase Crashlytics breadcrumbs and
 * non-fatal reports. Each send method builds a category key and a text value, through getTag,
 * getTagForClick or getMediaInfos, and hands both to addCrashlitycsLog, which writes to Logcat and
 * to the Crashlytics log. Every send method that does work catches exceptions thrown while
 * building or writing the breadcrumb and only logs a warning, so tracking does not disturb the
 * caller. Non-fatal exceptions are recorded after setCustomKeys attaches the current connectivity
 * state, which is the only use of connectivityDomain.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.text.TextUtils
import android.util.Log
import com.google.android.gms.cast.CastDevice
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.Lifecycle
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import javax.inject.Inject

class CrashlyticsTracker @Inject constructor(
    private val connectivityDomain: ConnectivityDomain,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : InterTracker() {

    /**
     * KEY_CAST through KEY_SCREEN and KEY_PLAYER_MEDIA_INFOS are breadcrumb categories; the three
     * network info, availability and bandwidth keys name Crashlytics custom keys set in
     * setCustomKeys; the rest are values or separators.
     */
    companion object {
        private val LOG_TAG = CrashlyticsTracker::class.java.simpleName

        private const val CAST_AVAILABLE = "Cast available"
        private const val CAST_CONNECTED = "Cast connected"

        private const val KEY_CAST = "CAST"
        private const val KEY_LIFECYCLE = "LIFECYCLE"
        private const val KEY_NETWORK = "NETWORK"
        private const val KEY_CLICK = "CLICK"
        private const val KEY_SCREEN = "SCREEN"
        private const val KEY_NETWORK_INFO = "Network info"
        private const val KEY_NETWORK_IS_AVAILABLE = "Network is available"
        private const val KEY_DOWNLOAD_BANDWIDTH = "Download bandwidth"
        private const val NETWORK_AVAILABLE = "Network available"
        private const val NETWORK_NOT_AVAILABLE = "Network not available"

        /**
         * One category is shared by preroll, live and AOD breadcrumbs; the media type is told
         * apart inside the value by the mediaType field.
         */
        private const val KEY_PLAYER_MEDIA_INFOS = "KEY_PLAYER_MEDIA_INFOS"

        private const val PLAYER_MEDIA_TYPE_PREROLL = "preroll"
        private const val PLAYER_MEDIA_TYPE_LIVE = "live"
        private const val PLAYER_MEDIA_TYPE_AOD = "aod"

        private const val PLAYER_ACTION_PAUSE = "pause"
        private const val PLAYER_ACTION_PLAY = "play"
        private const val PLAYER_ACTION_STOP = "stop"

        /**
         * INFOS_SEPARATOR sits between key=value pairs in media infos, TAG_SEPARATOR between
         * segments of screen and click tags.
         */
        private const val INFOS_SEPARATOR = ","
        private const val TAG_SEPARATOR = "-"
    }

    /**
     * Writes the pair to Logcat at verbose level and to the Crashlytics log as "key, value", e.g.
     * KEY_CAST with CAST_AVAILABLE gives "CAST, Cast available". It has no try block of its own,
     * so the send methods wrap their calls to it.
     */
    fun addCrashlitycsLog(key: String, value: String) {
        Log.v(LOG_TAG, "addLog: $key : $value")
        firebaseCrashlytics.log("$key, $value")
    }

    /**
     * Custom keys are set before recording so the report carries the connectivity state at the
     * moment of the exception.
     */
    override fun logNonFatalException(exception: Exception) {
        setCustomKeys()
        firebaseCrashlytics.recordException(exception)
    }

    /**
     * Overload for any Throwable with the same steps; a Kotlin call with an Exception argument
     * resolves to the more specific overriding overload above.
     */
    fun logNonFatalException(throwable: Throwable) {
        setCustomKeys()
        firebaseCrashlytics.recordException(throwable)
    }

    /**
     * featureDomain is ignored here and in every player hook; the pause, play and stop variants
     * differ only in the action string.
     */
    override fun sendAodPause(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
        sendAod(PLAYER_ACTION_PAUSE, aodTrackerInfo)
    }

    /**
     * isResumed is ignored, so a resumed play logs the same breadcrumb as a fresh play.
     */
    override fun sendAodPlay(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo, isResumed: Boolean) {
        sendAod(PLAYER_ACTION_PLAY, aodTrackerInfo)
    }

    override fun sendAodStop(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
        sendAod(PLAYER_ACTION_STOP, aodTrackerInfo)
    }

    override fun sendCastAvailable() {
        try {
            addCrashlitycsLog(KEY_CAST, CAST_AVAILABLE)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Send Cast Available error: ", e)
        }
    }

    /**
     * The device is not used; only the fixed connected message is logged.
     */
    override fun sendCastConnected(device: CastDevice?) {
        try {
            addCrashlitycsLog(KEY_CAST, CAST_CONNECTED)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Send Cast Connected error: ", e)
        }
    }

    /**
     * The value joins the activity name and the enum constant name, e.g. activity "Player" with a
     * constant named X gives "Player - X".
     */
    override fun sendLifecycleEvent(lifecycle: Lifecycle, activityName: String) {
        try {
            addCrashlitycsLog(KEY_LIFECYCLE, "$activityName - ${lifecycle.name}")
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Send Lifecycle Event error: ", e)
        }
    }

    override fun sendLivePause(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        sendLive(PLAYER_ACTION_PAUSE, liveTrackerInfo)
    }

    override fun sendLivePlay(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo, isResumed: Boolean) {
        sendLive(PLAYER_ACTION_PLAY, liveTrackerInfo)
    }

    override fun sendLiveStop(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        sendLive(PLAYER_ACTION_STOP, liveTrackerInfo)
    }

    override fun sendNetworkEvent(isAvailable: Boolean) {
        try {
            addCrashlitycsLog(KEY_NETWORK, if (isAvailable) NETWORK_AVAILABLE else NETWORK_NOT_AVAILABLE)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Send Network Event error: ", e)
        }
    }

    override fun sendPrerollPause(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
        sendPreroll(PLAYER_ACTION_PAUSE, prerollTrackerInfo)
    }

    override fun sendPrerollPlay(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
        sendPreroll(PLAYER_ACTION_PLAY, prerollTrackerInfo)
    }

    override fun sendPrerollStop(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
        sendPreroll(PLAYER_ACTION_STOP, prerollTrackerInfo)
    }

    override fun sendShowSearchQuery(query: String, noResult: Boolean) {
        // Search queries are not logged.
    }

    /**
     * extra1 and extra2 are not part of the breadcrumb; only chapters, format, domain and
     * placement detail go into the tag.
     */
    override fun sendViewClick(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        chapter1: String?,
        chapter2: String?,
        extra1: String?,
        extra2: String?
    ) {
        try {
            addCrashlitycsLog(KEY_CLICK, getTagForClick(featureDomain, adEmplacementDetail, format, chapter1, chapter2))
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Send view click error: ", e)
        }
    }

    /**
     * featureDomain, index and extra are dropped; the breadcrumb holds only the chapters and
     * screen name.
     */
    override fun sendViewScreen(featureDomain: FeatureDomain, name: String, chapter1: String?, chapter2: String?, chapter3: String?, index: Int, extra: String?) {
        try {
            addCrashlitycsLog(KEY_SCREEN, getTag(name, chapter1, chapter2, chapter3))
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Send view error: ", e)
        }
    }

    /**
     * Builds eight key=value pairs in fixed order, joined by commas with no trailing separator.
     * StringBuilder appends a null argument as the text "null", e.g.
     * "mediaType=live,action=play,diffusionId=null,...,isTimeShifting=false".
     */
    private fun getMediaInfos(
        mediaType: String,
        action: String,
        diffusionId: String?,
        diffusionName: String?,
        showId: String?,
        showName: String?,
        sourcePath: String?,
        isTimeShifting: Boolean?
    ): String {
        val infos = StringBuilder().apply {
            append("mediaType=").append(mediaType).append(INFOS_SEPARATOR)
            append("action=").append(action).append(INFOS_SEPARATOR)
            append("diffusionId=").append(diffusionId).append(INFOS_SEPARATOR)
            append("diffusionName=").append(diffusionName).append(INFOS_SEPARATOR)
            append("showId=").append(showId).append(INFOS_SEPARATOR)
            append("showName=").append(showName).append(INFOS_SEPARATOR)
            append("sourcePath=").append(sourcePath).append(INFOS_SEPARATOR)
            append("isTimeShifting=").append(isTimeShifting)
        }.toString()
        return infos
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so empty chapters are skipped and each kept
     * chapter is followed by "-". Example: chapter1 "a", chapter2 null, chapter3 "c", name "n"
     * gives "a-c-n"; with an empty name the result keeps a trailing separator, "a-c-", and all
     * empty inputs give "".
     */
    private fun getTag(name: String?, chapter1: String?, chapter2: String?, chapter3: String?): String {
        val tag = StringBuilder()
        if (!TextUtils.isEmpty(chapter1)) tag.append(chapter1).append(TAG_SEPARATOR)
        if (!TextUtils.isEmpty(chapter2)) tag.append(chapter2).append(TAG_SEPARATOR)
        if (!TextUtils.isEmpty(chapter3)) tag.append(chapter3).append(TAG_SEPARATOR)
        if (!TextUtils.isEmpty(name)) tag.append(name)
        return tag.toString()
    }

    /**
     * Only the two chapters are optional; format, domain tag and detail tag are always appended.
     * Example: chapter1 "a", chapter2 "" gives "a-" followed by format, domain tag and detail tag,
     * each joined by "-".
     */
    private fun getTagForClick(domain: FeatureDomain, detail: AdEmplacementDetail, format: Format, chapter1: String?, chapter2: String?): String {
        val tag = StringBuilder()
        if (!TextUtils.isEmpty(chapter1)) tag.append(chapter1).append(TAG_SEPARATOR)
        if (!TextUtils.isEmpty(chapter2)) tag.append(chapter2).append(TAG_SEPARATOR)
        tag.append(format.toString() + TAG_SEPARATOR).append(domain.tag + TAG_SEPARATOR).append(detail.tag)
        return tag.toString()
    }

    /**
     * sendAod, sendLive and sendPreroll are identical apart from the media type constant and the
     * info class they read the same six fields from.
     */
    private fun sendAod(action: String, info: MediaTrackerInfo.AodTrackerInfo) {
        try {
            addCrashlitycsLog(
                KEY_PLAYER_MEDIA_INFOS, getMediaInfos(
                    PLAYER_MEDIA_TYPE_AOD, action, info.diffusionId, info.diffusionName,
                    info.showId, info.showName, info.sourcePath, info.isTimeShifting
                )
            )
        } catch (e: Exception) {
            Log.w(LOG_TAG, "sendAod error: ", e)
        }
    }

    private fun sendLive(action: String, info: MediaTrackerInfo.LiveTrackerInfo) {
        try {
            addCrashlitycsLog(
                KEY_PLAYER_MEDIA_INFOS, getMediaInfos(
                    PLAYER_MEDIA_TYPE_LIVE, action, info.diffusionId, info.diffusionName,
                    info.showId, info.showName, info.sourcePath, info.isTimeShifting
                )
            )
        } catch (e: Exception) {
            Log.w(LOG_TAG, "sendLive error: ", e)
        }
    }

    private fun sendPreroll(action: String, info: MediaTrackerInfo.PrerollTrackerInfo) {
        try {
            addCrashlitycsLog(
                KEY_PLAYER_MEDIA_INFOS, getMediaInfos(
                    PLAYER_MEDIA_TYPE_PREROLL, action, info.diffusionId, info.diffusionName,
                    info.showId, info.showName, info.sourcePath, info.isTimeShifting
                )
            )
        } catch (e: Exception) {
            Log.w(LOG_TAG, "sendPreroll error: ", e)
        }
    }

    /**
     * Connectivity is queried on each call rather than cached, so repeated reports each reflect
     * the state at their own recording time.
     */
    private fun setCustomKeys() {
        firebaseCrashlytics.setCustomKey(KEY_NETWORK_IS_AVAILABLE, connectivityDomain.isNetworkAvailable())
        firebaseCrashlytics.setCustomKey(KEY_NETWORK_INFO, connectivityDomain.networkInfo())
        firebaseCrashlytics.setCustomKey(KEY_DOWNLOAD_BANDWIDTH, connectivityDomain.isNetworkAvailable())
    }
}
