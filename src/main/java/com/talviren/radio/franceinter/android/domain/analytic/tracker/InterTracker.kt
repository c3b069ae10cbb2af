/*
 * Defines an open base tracker in which every event hook is an empty open method, so a plain
 * instance ignores all events and subclasses override only the hooks they forward. Playback hooks
 * take a FeatureDomain plus a MediaTrackerInfo variant, and play hooks also take newMedia to say
 * whether a new item started. Ad and screen hooks take format enums and section names. Protected
 * helpers give subclasses shared formatting: Yes/No for short buffering, a quarter-hour slot in
 * Paris time, and milliseconds as whole seconds. No state is kept between calls.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.os.Bundle
import com.google.android.gms.cast.CastDevice
import com.talviren.player.playback.PlayerErrorType
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.Lifecycle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The suppressions cover the many empty hook bodies, which are the intended no-op defaults.
 */
@Suppress("TooManyFunctions", "EmptyFunctionBlock")
open class InterTracker {
    companion object {
        /**
         * Slot length used by formatTimeRange; with 15 each hour splits into four slots starting
         * at :00, :15, :30 and :45.
         */
        private const val TIME_RANGE_MINUTES = 15
        private const val TIME_RANGE_FMT = "%s - %s"
        private const val TIME_FMT = "HH:mm"
        /**
         * The threshold is inclusive in formatIsShortValue, so exactly 5000 ms still counts as
         * short.
         */
        private const val SHORT_BUFFERING_TIMER_MILLIS = 5000L

        @JvmStatic
        protected val VALUE_YES = "Yes"

        @JvmStatic
        protected val VALUE_NO = "No"
    }

    open fun sendHomeFavourite(isFavorite: Boolean) {}

    open fun sendPictureInPicture(currentPlayerType: Long) {}

    open fun sendShowSearchQuery(query: String, fromSuggestion: Boolean) {}

    open fun sendNetworkEvent(isConnected: Boolean) {}

    open fun sendCampaignMailing(campaignId: String) {}

    open fun sendTalviRenAppInstalled(isInstalled: Boolean) {}

    open fun sendCastAvailable() {}

    open fun sendCastConnected(castDevice: CastDevice?) {}

    open fun sendPlayerError(playerErrorType: PlayerErrorType?, playerErrorMessage: String) {}

    open fun logNonFatalException(exception: Exception) {}

    open fun sendAppIndexingClick(appIndexingTrackingValue: String) {}

    open fun sendAppLinkEvent(url: String) {}

    /**
     * Takes the same parameters as sendStopLiveBuffering, so a subclass can report both ends of
     * one buffering episode with matching fields.
     */
    open fun sendStartLiveBuffering(
        featureDomain: FeatureDomain,
        name: String,
        subSection: String?,
        subSubSection: String?,
        broadcastDate: String?,
    ) {
    }

    open fun sendStopLiveBuffering(
        featureDomain: FeatureDomain,
        name: String,
        subSection: String?,
        subSubSection: String?,
        broadcastDate: String?,
    ) {
    }

    /**
     * PersonalizationTracker maps newMedia to a PLAY event when true and a RESUME event when
     * false.
     */
    open fun sendAodPlay(
        featureDomain: FeatureDomain,
        aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo,
        newMedia: Boolean,
    ) {
    }

    open fun sendAodStop(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    }

    open fun sendAodSeek(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    }

    open fun sendAodPause(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    }

    open fun sendLiveTimeshiftSeek(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
    }

    open fun sendLivePlay(
        featureDomain: FeatureDomain,
        liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo,
        newMedia: Boolean,
    ) {
    }

    open fun sendLivePause(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
    }

    open fun sendLiveStop(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
    }

    open fun sendPrerollPlay(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
    }

    open fun sendPrerollPause(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
    }

    open fun sendPrerollStop(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
    }

    /**
     * The trailing parameters default to null, so callers without a sub-sub-section or index can
     * omit them.
     */
    open fun sendImpression(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        section: String?,
        subSection: String?,
        subSubSection: String? = null,
        index: String? = null,
    ) {
    }

    /**
     * Unlike sendImpression, this takes a list of campaign ids and has no defaults, so every
     * argument must be passed.
     */
    open fun sendImpressions(
        campaignIds: List<String>,
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        section: String?,
        subSection: String?,
        subSubSection: String?,
    ) {
    }

    open fun sendViewScreen(
        featureDomain: FeatureDomain,
        name: String,
        pageSectionName: String?,
        pageSubSectionName: String?,
        subSubSectionName: String?,
        positionName: Int,
        value: String?,
    ) {
    }

    /**
     * It mirrors sendImpression's parameters and defaults, so the same call data can report a
     * click instead of a display.
     */
    open fun sendViewClick(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        section: String?,
        subSection: String?,
        subSubSection: String? = null,
        index: String? = null,
    ) {
    }

    open fun sendLifecycleEvent(lifecycle: Lifecycle, activityName: String) {
    }

    open fun sendUserAction(type: String, bundle: Bundle?) {
    }

    /**
     * Worked example: 5000 gives "Yes" and 5001 gives "No".
     */
    protected fun formatIsShortValue(millis: Long) = if (millis <= SHORT_BUFFERING_TIMER_MILLIS) VALUE_YES else {
        VALUE_NO
    }

    /**
     * Worked example: at 14:37 Paris time the minute slot is 37 / 15 = 2, the start is 14:30 and
     * the end is 14:45, so the result is "14:30 - 14:45".
     */
    protected fun formatTimeRange(): String {
        // The calendar is read in this zone, so the slot follows Paris wall-clock time whatever
        // the device's zone is.
        val TZ_PARIS = TimeZone.getTimeZone("Europe/Paris")
        val calendar = Calendar.getInstance(TZ_PARIS)
        val minutes = calendar.get(Calendar.MINUTE)
        val currentSlot = minutes / TIME_RANGE_MINUTES

        // The formatter needs the same zone, because otherwise SimpleDateFormat would print the
        // instant in the device's default zone.
        val fmt = SimpleDateFormat(TIME_FMT, Locale.FRANCE)
        fmt.timeZone = TZ_PARIS

        // Seconds and milliseconds are left as they are; the HH:mm pattern hides them.
        calendar.set(Calendar.MINUTE, currentSlot * TIME_RANGE_MINUTES)
        val startTime = fmt.format(calendar.time)

        // add rolls over the hour and the day, so 23:50 gives "23:45 - 00:00".
        calendar.add(Calendar.MINUTE, TIME_RANGE_MINUTES)
        val endTime = fmt.format(calendar.time)

        return String.format(TIME_RANGE_FMT, startTime, endTime)
    }

    /**
     * Integer division truncates toward zero, so 1999 gives "1", 999 gives "0" and -1500 gives
     * "-1".
     */
    protected fun fromMillisToSecondsString(millis: Long): String = (millis / 1000).toString()
}
