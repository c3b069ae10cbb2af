/*
 * Sends the app's analytics to the AT Internet SDK: screen views, ad impressions and clicks,
 * search queries, mailing campaigns, and playback events for live audio, on-demand audio and video
 * prerolls. The constructor hands the SDK a fixed configuration. Only when the SDK calls back
 * through a weakly held callback does the class create its media player and set its ready flag.
 * Every playback and screen-view method checks that flag first and catches and logs any exception,
 * so until the callback arrives those events are dropped with a warning. On-demand audio and
 * preroll objects are cached by name so that repeated play, pause, seek and stop calls reuse one
 * SDK object until stop removes it, while live audio is held as a single current object.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.content.Context
import android.util.Log
import com.atinternet.tracker.Audio
import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.LiveAudio
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.Medium
import com.atinternet.tracker.Privacy
import com.atinternet.tracker.Publisher
import com.atinternet.tracker.Publishers
import com.atinternet.tracker.SetConfigCallback
import com.atinternet.tracker.Tracker
import com.google.android.gms.cast.CastDevice
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AT Internet [com.atinternet.tracker.Tracker] implementation
 */
@Suppress("TooManyFunctions")
internal class AtInternetTracker(context: Context, private val tracker: Tracker) : InterTracker() {

    /**
     * Set by sendAppLinkEvent and used once by the next sendViewScreen, which adds it as custom
     * var 1 and then clears it, so each URL is attached to exactly one screen view.
     */
    private var lastAppLinkUrl: String? = null
    /**
     * Computed once at construction; configureCustomObjects uses it to choose between the tablet
     * and smartphone custom objects.
     */
    private val isTablet: Boolean = DeviceUtils.isTablet(context)
    /**
     * Stays false until onTrackerConfigIsSet runs; while it is false, check() in the guarded
     * methods throws IllegalStateException, which their own catch blocks log.
     */
    private val isTrackerReady = AtomicBoolean(false)
    /**
     * Null until onTrackerConfigIsSet creates it; every media helper reaches it through safe
     * calls, so while it is null they return null and nothing is sent.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Only one live audio is tracked at a time: createLiveAudio replaces it,
     * removeAndStopLiveAudioWithAt clears it, and live pause and timeshift seek act on whatever it
     * holds.
     */
    private var currentLiveAudio: LiveAudio? = null
    /**
     * On-demand audio objects keyed by audio name; getAodAudio fills an entry on first use and
     * aodAudioStop removes it.
     */
    private val aodAudios: MutableMap<String, Audio?> = HashMap()
    /**
     * Preroll Medium objects keyed by name; getPrerollMedium fills an entry on first use and
     * removeMedium removes it.
     */
    private val aodMediums: MutableMap<String, Medium> = HashMap()

    /**
     * If setConfig or the visitor-mode call throws, the ready flag is left false, so every guarded
     * method keeps dropping its events for the life of this instance.
     */
    init {
        // configure Tracker with parameters and callback
        try {
            // The callback keeps only a weak reference to this instance, so the callback does not
            // keep a discarded tracker reachable.
            tracker.setConfig(
                CONFIGURATION,
                TrackerSetConfigCallback(this),
            )
            // opt in visitor
            Privacy.setVisitorMode(Privacy.VisitorMode.OptIn)
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "AtInternetTracker: error in constructor", exception)
            isTrackerReady.set(false)
        }
    }

    /**
     * Adds one Publisher to the SDK's publisher list and passes every field through
     * formatTagForPublisher; a null advertiserId becomes an empty string first. Callers decide how
     * it is sent: sendImpression for impressions, sendTouch for clicks.
     */
    private fun buildPublisher(
        creation: String?,
        variant: String?,
        format: Format,
        domain: FeatureDomain,
        detail: AdEmplacementDetail,
        advertiserId: String?,
        url: String?,
    ): Publisher {
        val publisher = tracker.Publishers().add("1[Gestures]")
        publisher.creation = AnalyticUtils.formatTagForPublisher(creation)
        publisher.variant = AnalyticUtils.formatTagForPublisher(variant)
        publisher.format = AnalyticUtils.formatTagForPublisher(format.tag)
        publisher.generalPlacement = AnalyticUtils.formatTagForPublisher(domain.tag)
        publisher.detailedPlacement = AnalyticUtils.formatTagForPublisher(detail.tag)
        publisher.advertiserId = AnalyticUtils.formatTagForPublisher(advertiserId.orEmpty())
        publisher.url = AnalyticUtils.formatTagForPublisher(url)
        return publisher
    }

    /**
     * Builds one Publisher per campaign id, putting the id in creation and copying the same
     * variant, format, placements, advertiser and url into each. For example, ids ["a", "b"] give
     * two publishers that differ only in creation. An empty list adds no publisher.
     */
    private fun buildPublishers(
        campaignIds: List<String>,
        variant: String?,
        format: Format,
        domain: FeatureDomain,
        detail: AdEmplacementDetail,
        advertiserId: String?,
        url: String?,
    ): Publishers {
        return tracker.Publishers().apply {
            for (campaignId in campaignIds) {
                val publisher = add("[tags]")
                publisher.creation = AnalyticUtils.formatTagForPublisher(campaignId)
                publisher.variant = AnalyticUtils.formatTagForPublisher(variant)
                publisher.format = AnalyticUtils.formatTagForPublisher(format.tag)
                publisher.generalPlacement = AnalyticUtils.formatTagForPublisher(domain.tag)
                publisher.detailedPlacement = AnalyticUtils.formatTagForPublisher(detail.tag)
                publisher.advertiserId = AnalyticUtils.formatTagForPublisher(advertiserId.orEmpty())
                publisher.url = AnalyticUtils.formatTagForPublisher(url)
            }
        }
    }

    /**
     * Adds the tablet or smartphone map on each call. Every guarded live, on-demand and
     * screen-view event calls it right before sending; preroll events do not.
     */
    private fun configureCustomObjects() {
        // add custom objects for contexts
        tracker.CustomObjects().add(
            when {
                isTablet -> CONFIGURATION_TABLET
                else -> CONFIGURATION_SMARTPHONE
            },
        )
    }

    /**
     * Adds a new LiveAudio under the given name, with chapter1 passed through
     * replaceValueForTimeShifting using the timeshift flag, and level 2 set to the feature domain
     * id. The result is stored as currentLiveAudio even when it is null, so any previous live
     * object is replaced.
     */
    private fun createLiveAudio(
        featureDomainId: Int,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?,
        isTimeShifting: Boolean,
    ): LiveAudio? =
        mediaPlayer?.LiveAudios()
            ?.add(
                name,
                AnalyticUtils.replaceValueForTimeShifting(
                    isTimeShifting,
                    chapter1,
                ),
                chapter2,
                chapter3,
            )?.setLevel2(featureDomainId)
            .also { currentLiveAudio = it }

    /**
     * Returns the cached Audio for this name after updating its duration, or creates and caches a
     * new one. Chapters and featureDomainId are used only on creation, so a later call with the
     * same name but different chapters keeps the first values.
     */
    private fun getAodAudio(
        featureDomainId: Int,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?,
        durationMs: Long,
    ): Audio? {
        // duration in seconds (AT internet limit is Integer.MAX)
        val durationSeconds = (durationMs / 1000L % Int.MAX_VALUE).toInt()

        // check if AT Internet object already exist
        if (aodAudios.containsKey(name)) {
            // The map can hold a null value, so the lookup is nullable and the duration update is
            // a safe call.
            val aodAudio = aodAudios[name]
            // update duration
            aodAudio?.duration = durationSeconds
            return aodAudio
        }

        // add AT Internet object to list and base then configure it
        return mediaPlayer?.Audios()
            ?.add(
                name,
                chapter1,
                chapter2,
                chapter3,
                durationSeconds,
            )?.setLevel2(featureDomainId)
            .also { aodAudios[name] = it }
    }

    /**
     * Concatenates the name and the Boolean's text, for example "Live" and true give "Livetrue";
     * used only in the stop log message.
     */
    private fun getLiveKey(name: String, isTimeShifting: Boolean) = name + isTimeShifting

    /**
     * Returns the cached preroll medium for this name, or creates one with the ad theme, the
     * preroll type and a duration in seconds, and links it to the chapters joined by "::". A null
     * chapter is written as "null" by the string template: chapters "A", null, "C" give
     * "A::null::C".
     */
    private fun getPrerollMedium(
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?,
        durationMs: Long,
    ): Medium? {
        // check if AT Internet object already exist
        if (aodMediums?.containsKey(name) == true) {
            // A cached medium is returned as is; unlike getAodAudio, its duration is not
            // refreshed.
            return aodMediums!![name]
        }
        // Content as expected by AT Internet
        val prerollContent = "$chapter1$LINKED_CONTENT_SEPARATOR$chapter2$LINKED_CONTENT_SEPARATOR$chapter3"
        // duration in seconds (AT internet limit is Integer.MAX)
        val durationSeconds = (durationMs / 1000L % Int.MAX_VALUE).toInt()
        // add AT Internet object to list and base then configure it
        val mediumPreroll =
            mediaPlayer?.Media()?.add(
                name,
                MEDIA_THEME_AD,
                null,
                null,
                MEDIA_TYPE_VPRE,
                durationSeconds,
            )?.also {
                // The object is cached before linkedContent is set, but the map holds the same
                // instance, so the cached entry also gets the linked content.
                aodMediums?.put(name, it)
                // set linked content
                it.linkedContent = prerollContent
            }
        return mediumPreroll
    }

    /**
     * The player is created before the flag flips, so any call that passes the readiness check
     * finds a non-null mediaPlayer.
     */
    internal fun onTrackerConfigIsSet() {
        // create the media player once the configuration is applied
        mediaPlayer = tracker.Players().add()
        isTrackerReady.set(true)
    }

    /**
     * Removes the live audio from the player by its name and clears currentLiveAudio; a null audio
     * returns at once. The timeshift flag only changes the key that is logged.
     */
    internal fun removeAndStopLiveAudioWithAt(audio: LiveAudio?, isTimeShifting: Boolean) {
        if (audio == null) {
            return
        }
        Log.v(LOG_TAG, "sendLiveStop: " + getLiveKey(audio.name, isTimeShifting))
        // stop audio
        mediaPlayer?.LiveAudios()?.remove(audio.name)
        // clean current audio
        currentLiveAudio = null
    }

    /**
     * Looks up or creates the on-demand audio by name and sends a pause. A pause for a name never
     * played still creates and caches the object.
     */
    override fun sendAodPause(
        featureDomain: FeatureDomain,
        aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo,
    ) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendAodPause: ${featureDomain.id} : $aodTrackerInfo",
            )
            // add custom object
            configureCustomObjects()
            // get current AOD
            val aodAudio = getAodAudio(
                featureDomain.id,
                aodTrackerInfo.name,
                aodTrackerInfo.chapter1,
                aodTrackerInfo.chapter2,
                aodTrackerInfo.chapter3,
                aodTrackerInfo.durationMs,
            )
            // pause
            aodAudio?.sendPause()
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendAodPause error: ", exception)
        }
    }

    /**
     * Uses a refresh of 10 for extracts and 60 for replays. When hasMediaChanged is true it sends
     * play with that refresh; otherwise it sends resume on the cached object, and the refresh
     * value is not sent.
     */
    override fun sendAodPlay(
        featureDomain: FeatureDomain,
        aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo,
        hasMediaChanged: Boolean,
    ) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            // compute refresh duration
            val refreshDuration = if (aodTrackerInfo.isExtract) {
                (MEDIA_LIVE_AOD_EXTRACT_REFRESH_DURATION)
            } else {
                (MEDIA_LIVE_AOD_REPLAY_REFRESH_DURATION)
            }
            Log.v(
                LOG_TAG,
                "sendAodPlay: ${featureDomain.id} : $aodTrackerInfo - refreshDuration: $MEDIA_LIVE_REFRESH_DURATION - hasMediaChanged: $hasMediaChanged",
            )
            // add custom object
            configureCustomObjects()
            // get current AOD
            val aodAudio = getAodAudio(
                featureDomain.id,
                aodTrackerInfo.name,
                aodTrackerInfo.chapter1,
                aodTrackerInfo.chapter2,
                aodTrackerInfo.chapter3,
                aodTrackerInfo.durationMs,
            )
            // play
            if (hasMediaChanged) {
                aodAudio?.sendPlay(refreshDuration)
            } else {
                aodAudio?.sendResume()
            }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendAodPlay error: ", exception)
        }
    }

    /**
     * Looks up or creates the audio by name, then reports the seek with sendMove.
     */
    override fun sendAodSeek(
        featureDomain: FeatureDomain,
        aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo,
    ) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendAodSeek: ${featureDomain.id} : $aodTrackerInfo",
            )
            // add custom object
            configureCustomObjects()
            // identify AT Internet object
            val aodAudio = getAodAudio(
                featureDomain.id,
                aodTrackerInfo.name,
                aodTrackerInfo.chapter1,
                aodTrackerInfo.chapter2,
                aodTrackerInfo.chapter3,
                aodTrackerInfo.durationMs,
            )
            // seek
            aodAudio?.sendMove()
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendAodStop error: ", exception)
        }
    }

    /**
     * Looks up or creates the audio, then aodAudioStop removes it from the player and the cache,
     * so the next play with the same name builds a fresh object.
     */
    override fun sendAodStop(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            // add custom object
            configureCustomObjects()
            // identify AT Internet object
            val aodAudio = getAodAudio(
                featureDomain.id,
                aodTrackerInfo.name,
                aodTrackerInfo.chapter1,
                aodTrackerInfo.chapter2,
                aodTrackerInfo.chapter3,
                aodTrackerInfo.durationMs,
            )
            // stop
            aodAudioStop(aodAudio)
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendAodStop error: ", exception)
        }
    }

    /**
     * Removes the audio from the player's list and from aodAudios, both by name; a null audio does
     * nothing.
     */
    internal fun aodAudioStop(aodAudio: Audio?) {
        if (aodAudio == null) {
            return
        }
        Log.v(LOG_TAG, "sendAodStop: ${aodAudio.name}")
        // remove object from tracker and stop media playing
        mediaPlayer?.Audios()?.remove(aodAudio.name)
        // remove from local map
        aodAudios.remove(aodAudio.name)
    }

    /**
     * Sends nothing by itself. An empty URL is ignored, so a URL cached earlier stays for the next
     * screen view.
     */
    override fun sendAppLinkEvent(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        // cache the URL to make a custom var on next screen display
        lastAppLinkUrl = url
    }

    /**
     * Not gated on readiness and not wrapped in try/catch: it adds the mailing screen, attaches
     * the campaign and sends the view straight away.
     */
    override fun sendCampaignMailing(campaignId: String) {
        Log.d(LOG_TAG, "sendCampaignMailing: $campaignId")

        // update to eMail screen
        tracker.Screens()
            .add(SCREEN_EMAILING)
            .apply {
                // Runs on the new screen through apply, so the campaign is attached to this screen
                // before sendView.
                Campaign(campaignId)
                sendView()
            }
    }

    /**
     * The device argument is ignored; a connection is reported as a click in the miscellaneous
     * domain with the external-device placement and the Chromecast connection format.
     */
    override fun sendCastConnected(device: CastDevice?) {
        sendViewClick(
            FeatureDomain.DIVERS,
            AdEmplacementDetail.ExternalDevice,
            Format.ChromecastConnection,
            null,
            null,
            null,
        )
    }

    /**
     * Not gated on readiness and not wrapped in try/catch; it builds a single publisher and sends
     * it as an impression.
     */
    override fun sendImpression(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        creation: String?,
        variant: String?,
        advertiserId: String?,
        url: String?,
    ) {
        Log.v(
            LOG_TAG,
            "sendViewImpression() Creation : $creation" +
                " | variant : $variant" +
                " | format : ${format.tag}" +
                " | featureDomain : ${featureDomain.tag}" +
                " | AdEmplacementDetail : ${adEmplacementDetail.tag}" +
                " | advertiserId : $advertiserId" +
                " | url : $url",
        )
        buildPublisher(
            creation,
            variant,
            format,
            featureDomain,
            adEmplacementDetail,
            advertiserId,
            url,
        ).sendImpression()
    }

    /**
     * Not gated on readiness and not wrapped in try/catch; it sends one impression batch holding a
     * publisher for each campaign id.
     */
    override fun sendImpressions(
        campaignIds: List<String>,
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        variant: String?,
        advertiserId: String?,
        url: String?,
    ) {
        Log.v(
            LOG_TAG,
            "sendImpressions() variant : $variant" +
                " | format : ${format.tag}" +
                " | featureDomain : ${featureDomain.tag}" +
                " | AdEmplacementDetail : ${adEmplacementDetail.tag}" +
                " | advertiserId : $advertiserId" +
                " | url : $url",
        )
        buildPublishers(
            campaignIds,
            variant,
            format,
            featureDomain,
            adEmplacementDetail,
            advertiserId,
            url,
        ).sendImpressions()
    }

    /**
     * Pauses only currentLiveAudio; liveTrackerInfo is used only for the log line.
     */
    override fun sendLivePause(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(LOG_TAG, "sendLivePause: ${featureDomain.id} : $liveTrackerInfo")
            // add custom object
            configureCustomObjects()
            // pause
            currentLiveAudio?.sendPause()
        } catch (e: Exception) {
            Log.w(LOG_TAG, "sendLivePause error: ", e)
        }
    }

    /**
     * Creates a new live audio on every call and sends play with a 60-second refresh, replacing
     * currentLiveAudio.
     */
    override fun sendLivePlay(
        featureDomain: FeatureDomain,
        liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo,
        hasMediaChanged: Boolean,
    ) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendLivePlay: ${featureDomain.id} : $liveTrackerInfo - refreshDuration: $MEDIA_LIVE_REFRESH_DURATION",
            )
            // add custom object
            configureCustomObjects()
            createLiveAudio(
                featureDomain.id,
                liveTrackerInfo.name,
                liveTrackerInfo.chapter1,
                liveTrackerInfo.chapter2,
                liveTrackerInfo.chapter3,
                liveTrackerInfo.isTimeShifting,
            )?.sendPlay(MEDIA_LIVE_REFRESH_DURATION)
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendLivePlay error: ", exception)
        }
    }

    /**
     * Stops whatever currentLiveAudio holds rather than an object looked up from liveTrackerInfo;
     * the info's timeshift flag only goes into the logged key.
     */
    override fun sendLiveStop(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(LOG_TAG, "sendLiveStop: ${featureDomain.id} : $liveTrackerInfo")
            // add custom object
            configureCustomObjects()
            removeAndStopLiveAudioWithAt(currentLiveAudio, liveTrackerInfo.isTimeShifting)
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendLiveStop error: ", exception)
        }
    }

    /**
     * Reports the move on currentLiveAudio; it does nothing if no live audio is current.
     */
    override fun sendLiveTimeshiftSeek(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendLiveTimeshiftSeek: ${featureDomain.id} : $liveTrackerInfo",
            )
            // add custom object
            configureCustomObjects()
            // seek
            currentLiveAudio?.sendMove()
        } catch (e: Exception) {
            Log.w(LOG_TAG, "sendLivePlay error: ", e)
        }
    }

    /**
     * Unlike the live and on-demand methods, the preroll methods add no device custom object.
     */
    override fun sendPrerollPause(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendPrerollPause: ${featureDomain.id} : $prerollTrackerInfo",
            )
            // get preroll medium
            val medium =
                getPrerollMedium(
                    prerollTrackerInfo.name,
                    prerollTrackerInfo.chapter1,
                    prerollTrackerInfo.chapter2,
                    prerollTrackerInfo.chapter3,
                    prerollTrackerInfo.durationMs,
                )
            // pause
            medium?.sendPause()
        } catch (e: Exception) {
            Log.w(LOG_TAG, "sendPrerollPlay error: ", e)
        }
    }

    /**
     * Looks up or creates the preroll medium, then sends play with a 30-second refresh.
     */
    override fun sendPrerollPlay(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendPrerollPlay: ${featureDomain.id} : $prerollTrackerInfo",
            )
            // get preroll medium
            val medium =
                getPrerollMedium(
                    prerollTrackerInfo.name,
                    prerollTrackerInfo.chapter1,
                    prerollTrackerInfo.chapter2,
                    prerollTrackerInfo.chapter3,
                    prerollTrackerInfo.durationMs,
                )
            // play
            medium?.sendPlay(MEDIA_LIVE_PREROLL_REFRESH_DURATION)
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendPrerollPlay error: ", exception)
        }
    }

    /**
     * Looks up or creates the medium, then removes it from both the player and the cache, so the
     * next preroll with this name starts fresh.
     */
    override fun sendPrerollStop(featureDomain: FeatureDomain, prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendPrerollStop: ${featureDomain.id} : $prerollTrackerInfo",
            )
            // get preroll medium
            val medium =
                getPrerollMedium(
                    prerollTrackerInfo.name,
                    prerollTrackerInfo.chapter1,
                    prerollTrackerInfo.chapter2,
                    prerollTrackerInfo.chapter3,
                    prerollTrackerInfo.durationMs,
                )
            // remove from tracker
            removeMedium(medium)
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "sendPrerollStop error: ", exception)
        }
    }

    /**
     * Uses the medium's label as the key both for removal from the player and for the cache; a
     * null medium does nothing.
     */
    private fun removeMedium(medium: Medium?) {
        if (medium == null) {
            return
        }
        val mediumName = medium.mediaLabel
        Log.v(LOG_TAG, "sendPrerollStop: $mediumName")
        // remove object from tracker and stop media playing
        mediaPlayer?.Media()?.remove(mediumName)
        // remove from local map
        aodMediums?.remove(mediumName)
    }

    /**
     * Passes 0 as the second argument when there are results and 1 when there are none, then sends
     * a view of the "Search Result" screen. This method does not check readiness.
     */
    override fun sendShowSearchQuery(query: String, hasResults: Boolean) {
        // add search event
        tracker.InternalSearches().add(
            query,
            if (hasResults) 0 else 1,
        )

        // change to search result screen
        tracker.Screens()
            .add("Search Result")
            .apply { sendView() }
    }

    /**
     * Builds the same kind of publisher as sendImpression but sends it with sendTouch, which
     * reports a click.
     */
    override fun sendViewClick(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        creation: String?,
        variant: String?,
        advertiserId: String?,
        url: String?,
    ) {
        Log.v(
            LOG_TAG,
            "sendViewClick() Creation : $creation" +
                " | variant : $variant" +
                " | format : ${format.tag}" +
                " | featureDomain : ${featureDomain.tag}" +
                " | AdEmplacementDetail : ${adEmplacementDetail.tag}" +
                " | advertiserId : $advertiserId" +
                " | url : $url",
        )
        buildPublisher(
            creation,
            variant,
            format,
            featureDomain,
            adEmplacementDetail,
            advertiserId,
            url,
        ).sendTouch()
    }

    /**
     * Sends a screen built from name, chapters and level 2 equal to the feature domain id, with
     * custom vars for the cached app link, the favorite count and the authors.
     */
    override fun sendViewScreen(
        featureDomain: FeatureDomain,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?,
        favoriteCount: Int,
        authors: String?,
    ) {
        try {
            // check if tracker is ready
            check(isTrackerReady.get()) { TRACKER_NOT_READY_MSG }
            Log.v(
                LOG_TAG,
                "sendViewScreen: ${featureDomain.id} : $name - $chapter1 - $chapter2 - $chapter3",
            )
            // add custom object
            configureCustomObjects()
            // send view
            tracker.Screens()
                .add(name, chapter1, chapter2, chapter3)
                .setLevel2(featureDomain.id)
                .apply {
                    // The cached URL is cleared only after it has been added, so if an exception
                    // is thrown earlier it stays cached for the next screen view.
                    if (!TextUtils.isEmpty(lastAppLinkUrl)) {
                        // custom var 1 holds the last app link URL
                        CustomVars().add(1, lastAppLinkUrl, CustomVar.CustomVarType.App)
                        lastAppLinkUrl = null
                    }
                    // Always sent, zero included, as a decimal string: a count of 3 becomes "3".
                    CustomVars().add(VAR_ID_FAVORITE_COUNT, favoriteCount.toString(), CustomVar.CustomVarType.App)

                    // Added only when authors is neither null nor empty.
                    if (!authors.isNullOrEmpty()) {
                        CustomVars().add(VAR_ID_AUTHORS, authors, CustomVar.CustomVarType.App)
                    }

                    sendView()
                }
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Send view error: ", exception)
        }
    }

    /**
     * [SetConfigCallback] implementation
     */
    private class TrackerSetConfigCallback(tracker: AtInternetTracker) : SetConfigCallback {
        /**
         * Lets setConfigEnd reach the tracker without keeping it reachable.
         */
        private val trackerRef: WeakReference<AtInternetTracker>

        /**
         * Construct instance
         *
         * @param tracker tracker to handle callback calls
         */
        init {
            trackerRef = WeakReference(tracker)
        }

        /**
         * If the tracker has already been collected, no player is created and nothing happens.
         */
        override fun setConfigEnd() {
            // weak reference check
            if (trackerRef.get() == null) {
                return
            }
            // callback instance to sync
            trackerRef.get()?.onTrackerConfigIsSet()
        }
    }

    companion object {

        /**
         * AT Internet configuration data
         */
        private val CONFIGURATION: HashMap<String, Any> =
            object : HashMap<String, Any>() {
                init {
                    put("secure", true)
                    put("log", "logc286")
                    put("logSSL", "logs1286")
                    put("site", "576118")
                }
            }

        /**
         * Refresh duration for live audio
         */
        private const val MEDIA_LIVE_REFRESH_DURATION = 60

        /**
         * Used for video preroll
         */
        private const val MEDIA_LIVE_PREROLL_REFRESH_DURATION = 30

        /**
         * Refresh duration for AOD extracts
         */
        private const val MEDIA_LIVE_AOD_EXTRACT_REFRESH_DURATION = 10

        /**
         * Refresh duration for AOD replays
         */
        private const val MEDIA_LIVE_AOD_REPLAY_REFRESH_DURATION = 60

        /**
         * Separator used to set the AT Internet Linked Content on Video preroll Media
         * EG: "chapter1::chapter2::chapter3"
         */
        private const val LINKED_CONTENT_SEPARATOR = "::"

        /**
         * Theme used on Video preroll Media
         */
        private const val MEDIA_THEME_AD = "publicite"

        /**
         * Used to set the AT Internet type on Video preroll Media
         */
        private const val MEDIA_TYPE_VPRE = "vpre"

        /**
         * Screen eMail name
         */
        private const val SCREEN_EMAILING = "eMailing"

        /**
         * Log tag
         */
        private const val LOG_TAG = "AtInternetTracker"

        /**
         * Log message when tracker is not ready
         */
        private const val TRACKER_NOT_READY_MSG = "Tracker is not ready."

        /**
         * Keys and values used to build the two device custom objects below.
         */
        private const val TRACKER_VALUE_PLATFORM = "app"
        private const val TRACKER_KEY_PLATFORM = "platform"
        private const val TRACKER_KEY_DEVICE = "device"
        private const val TRACKER_VALUE_DEVICE_TABLET = "tablet"
        private const val TRACKER_VALUE_DEVICE_SMARTPHONE = "smartphone"
        private const val TRACKER_KEY_CERTIF = "certif"
        private const val TRACKER_VALUE_DEVICE_APP_TABLET = "APPtablet"
        private const val TRACKER_VALUE_DEVICE_APP_SMARTPHONE = "APPsmartphone"

        /**
         * Smartphone custom object: a top-level device entry, plus a nested certif map holding
         * platform and device.
         */
        private val CONFIGURATION_SMARTPHONE: HashMap<String, Any> =
            object : HashMap<String, Any>() {
                init {
                    put(
                        TRACKER_KEY_DEVICE,
                        TRACKER_VALUE_DEVICE_APP_SMARTPHONE,
                    )
                    put(
                        TRACKER_KEY_CERTIF,
                        object : HashMap<String, Any>() {
                            init {
                                put(TRACKER_KEY_PLATFORM, TRACKER_VALUE_PLATFORM)
                                put(TRACKER_KEY_DEVICE, TRACKER_VALUE_DEVICE_SMARTPHONE)
                            }
                        },
                    )
                }
            }
        /**
         * Same shape as the smartphone object, with tablet values at both levels.
         */
        private val CONFIGURATION_TABLET: HashMap<String, Any> =
            object : HashMap<String, Any>() {
                init {
                    put(
                        TRACKER_KEY_DEVICE,
                        TRACKER_VALUE_DEVICE_APP_TABLET,
                    )
                    put(
                        TRACKER_KEY_CERTIF,
                        object : HashMap<String, Any>() {
                            init {
                                put(TRACKER_KEY_PLATFORM, TRACKER_VALUE_PLATFORM)
                                put(TRACKER_KEY_DEVICE, TRACKER_VALUE_DEVICE_TABLET)
                            }
                        },
                    )
                }
            }

        /**
         * Custom var ids used by sendViewScreen; custom var id 1, for the app link, is written
         * inline there.
         */
        private const val VAR_ID_FAVORITE_COUNT = 2
        private const val VAR_ID_AUTHORS = 6
    }
}
