/*
 * Fans analytics out to a list of InterTracker instances. App events arrive through EventBus
 * subscribers and public send methods, and each call is relayed to every tracker in list order.
 * Player events are tracked through mediaTracker using the latest PlayerMetadata in the volatile
 * currentPlayerMetadata field. A synchronous POSTING handler writes that field, and the ASYNC
 * playback and seek handlers read it on background threads. Content ids in TrackingDataType values
 * are turned into slugified names by loading diffusions, shows or articles from the datastores.
 * Failures found while tracking are not thrown but sent back to the trackers as non-fatal
 * exceptions.
 */
package com.talviren.radio.franceinter.android.domain.analytic

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import com.atinternet.tracker.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.talviren.android.kirbytracker.KirbyTracker
import com.talviren.player.playback.asExoPlayerStateLabel
import com.talviren.player.playback.asLabel
import com.talviren.player.playback.asMediaTypeLabel
import com.talviren.player.playback.asPlayBackStateLabel
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.isTimeShift
import com.talviren.player.utils.millisToTimeZonedDateString
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingMediaType
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackAppIndexingClickEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackCampaignMailingEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackClickEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackFavouriteShowActionEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackLifecycleEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackNonFatalExceptionEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackPictureInPictureEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackShowSearchQueryEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackShowViewScreenEvent
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackSimpleViewScreenEvent
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.tracker.AtInternetTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.InterMediaTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.InterTracker
import com.talviren.radio.franceinter.android.domain.analytic.tracker.MediaTrackerInfo.AodTrackerInfo
import com.talviren.radio.franceinter.android.domain.analytic.tracker.MediaTrackerInfo.LiveTrackerInfo
import com.talviren.radio.franceinter.android.domain.analytic.tracker.MediaTrackerInfo.PrerollTrackerInfo
import com.talviren.radio.franceinter.android.domain.analytic.tracker.PersonalizationTracker
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.article.utils.ArticleUtils
import com.talviren.radio.franceinter.android.domain.cast.event.OnCastDeviceAvailableEvent
import com.talviren.radio.franceinter.android.domain.cast.event.OnCastStateChangeEvent
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.exception.DataNotFoundDomainException
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerSeekEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All constructor parameters are injected. tracker, firebaseAnalytics and kirbyTracker are wrapped
 * in tracker adapters in init, while crashlyticsTracker and firebaseEventTracker are added to the
 * list as they are.
 */
class AnalyticDomain @Inject constructor(
    context: Context,
    eventBus: EventBus,
    connectivityDomain: ConnectivityDomain,
    showDatastore: ShowDatastore,
    diffusionDatastore: DiffusionDatastore,
    articleDatastore: ArticleDatastore,
    tracker: Tracker,
    firebaseAnalytics: FirebaseAnalytics,
    crashlyticsTracker: CrashlyticsTracker,
    firebaseEventTracker: FirebaseEventTracker,
    kirbyTracker: KirbyTracker,
    favouriteShowDatastore: FavouriteShowDatastore
) {

    private val connectivityDomain: ConnectivityDomain

    /**
     * The datastores are read synchronously by getNameForTrackingDataType and the show view
     * handler, on whichever thread calls them, so those callers block until the lookup returns or
     * throws.
     */
    private val showDatastore: ShowDatastore
    private val diffusionDatastore: DiffusionDatastore
    private val articleDatastore: ArticleDatastore
    private val favouriteShowDatastore: FavouriteShowDatastore

    /**
     * Resolved once from resources at construction. It is slugified and used as the theme chapter
     * when a show has no themes.
     */
    val defaultContentCategoryLabel: String = context.getString(R.string.tracking_default_content_category)
    /**
     * init fills this list with five trackers, and every dispatch loop walks it in insertion
     * order. It is a public var, so the isEmpty guards below can only trip if the list is later
     * emptied or replaced from outside.
     */
    var trackers: ArrayList<InterTracker> = ArrayList()
    /**
     * All live, replay, extract and preroll tracking, including seeks, goes through this object
     * rather than through the plain trackers loop.
     */
    var mediaTracker: InterMediaTracker
    /**
     * Volatile because it is written on the posting thread, by the POSTING handler or the setter,
     * and read by ASYNC handlers on EventBus background threads.
     */
    @Volatile
    private var currentPlayerMetadata: PlayerMetadata? = null

    /**
     * Converts an absolute seek target into an offset from the live start. For example, toPosition
     * 3700 with liveStartTime 3600 gives 100. A target of 0 or below yields 0 instead of a
     * negative offset.
     */
    private fun getLiveToPosition(toPosition: Long, liveStartTime: Long): Long {
        return if (toPosition > 0) {
            toPosition - liveStartTime
        } else {
            0
        }
    }

    init {
        // The fields are assigned here rather than declared as constructor properties. The
        // connectivityDomain parameter is also handed to FirebaseTracker below.
        this.connectivityDomain = connectivityDomain
        this.showDatastore = showDatastore
        this.diffusionDatastore = diffusionDatastore
        this.articleDatastore = articleDatastore
        this.favouriteShowDatastore = favouriteShowDatastore
        // mediaTracker receives the trackers list object while it is still empty; the adds below
        // fill that same list.
        mediaTracker = InterMediaTracker(trackers)

        // The order of these adds fixes the order in which every dispatch loop reaches the
        // trackers: AtInternetTracker, CrashlyticsTracker, FirebaseEventTracker, FirebaseTracker,
        // then PersonalizationTracker.
        trackers.add(AtInternetTracker(context, tracker))
        trackers.add(crashlyticsTracker)
        trackers.add(firebaseEventTracker)
        trackers.add(FirebaseTracker(connectivityDomain, firebaseAnalytics))
        trackers.add(PersonalizationTracker(kirbyTracker))
        // Registration comes last, so no event handler runs before every tracker is in the list.
        // Most subscribers use ThreadMode.ASYNC, so handlers can run in parallel on background
        // threads.
        eventBus.register(this)
    }

    /**
     * Maps a PlaybackStateCompat state to a media tracker state. STOPPED also covers the two
     * skipping states. Any other state, such as STATE_NONE or STATE_CONNECTING, maps to null,
     * which makes the playback handler abort without tracking.
     */
    private fun getMediaTrackerStateFromPlaybackState(playbackState: Int): InterMediaTracker.MediaTrackerState? {
        return when (playbackState) {
            PlaybackStateCompat.STATE_BUFFERING -> {
                InterMediaTracker.MediaTrackerState.BUFFERING
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                InterMediaTracker.MediaTrackerState.PLAYING
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                InterMediaTracker.MediaTrackerState.PAUSED
            }
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS,
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                InterMediaTracker.MediaTrackerState.STOPPED
            }

            PlaybackStateCompat.STATE_ERROR -> {
                InterMediaTracker.MediaTrackerState.ERROR
            }
            else -> {
                null
            }
        }
    }

    /**
     * Delegates to the player library's isTimeShift. The playback handler passes the metadata's
     * mediaType value here.
     */
    private fun isTimeshift(playbackState: Int): Boolean {
        return isTimeShift(playbackState)
    }

    /**
     * Builds one detail string from the error message, the playback flags and positions, the
     * player state labels, the current connectivity and whichever metadata fields are present. For
     * every tracker, it sends that string as a player error and also logs a non-fatal exception
     * whose cause carries the same text.
     */
    private fun sendPlayerError(event: PlayerPlaybackStateChangedEvent) {
        // Falls back to the fixed label when the platform playback state carries no error message.
        val error = if (event.playbackStateCompat.errorMessage != null) {
            event.playbackStateCompat.errorMessage
        } else {
            "PlayerError"
        }
        // The connectivity values are read when this method runs on the handler thread, not when
        // the event was posted.
        val builder = StringBuilder(
            "Cause by " + error +
                    ", isAdvertisement=" + event.isAdvertisement +
                    ", isTimeshifting=" + event.isTimeshifting +
                    ", mediaCurrentPositionMs=" + event.mediaCurrentPositionMs +
                    ", mediaDuration=" + event.mediaDuration +
                    ", queueItemPosition=" + event.queueItemPosition +
                    ", MediaTypeLabel=" + event.playbackState.asMediaTypeLabel() +
                    ", ExoPlayerStateLabel=" + event.playbackState.asExoPlayerStateLabel() +
                    ", Label=" + event.playbackState.asLabel() +
                    ", PlayBackStateLabel=" + event.playbackState.asPlayBackStateLabel() +
                    ", mediaType=" + getMediaType(event.playbackStateCompat) +
                    ", downloadBandwidthKbps=" + connectivityDomain.downloadBandwidthKbps() +
                    ", networkInfo=" + connectivityDomain.networkInfo() +
                    ", isNetworkAvailable=" + connectivityDomain.isNetworkAvailable() +
                    ""
        )
        // Each metadata field is appended only when it is non-null, so a null playerMetadata adds
        // nothing beyond the base text.
        event.playerMetadata?.diffusionName?.let {
            builder.append(", playerMetadata.diffusionName=").append(it)
        }
        event.playerMetadata?.diffusionId?.let {
            builder.append(", playerMetadata.diffusionId=").append(it)
        }
        event.playerMetadata?.showName?.let {
            builder.append(", playerMetadata.showName=").append(it)
        }
        event.playerMetadata?.diffusionDateMs?.let {
            // The diffusion date is written through millisToTimeZonedDateString rather than as raw
            // milliseconds.
            builder.append(", playerMetadata.diffusionDateMs=").append(it.millisToTimeZonedDateString())
        }
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendPlayerError aborted, no tracker initialized.")
            return
        }

        for (tracker in trackers) {
            tracker.sendPlayerError(event.playerErrorType, builder.toString())

            // Sent alongside sendPlayerError so the same failure also goes through each tracker's
            // non-fatal path. The error type goes in the message and the full detail text in the
            // cause.
            tracker.logNonFatalException(
                Exception(
                    "A player error has occurred. type=" + event.playerErrorType,
                    Exception(builder.toString())
                )
            )
        }
    }

    /**
     * Relays an action name and an optional Bundle to every tracker. The favourite show handler
     * uses it for add and remove actions.
     */
    private fun sendUserAction(action: String, data: Bundle?) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendUserAction aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendUserAction(action, data)
        }
    }

    /**
     * Lets code outside the event bus read the metadata that playback and seek tracking rely on.
     */
    fun getCurrentPlayerMetadata(): PlayerMetadata? {
        return currentPlayerMetadata
    }

    /**
     * Replaces the metadata used by the playback and seek handlers. Passing null makes both of
     * them skip media tracking until new metadata arrives.
     */
    fun setCurrentPlayerMetadata(playerMetadata: PlayerMetadata?) {
        currentPlayerMetadata = playerMetadata
    }

    /**
     * Resolves a TrackingDataType to the name sent to trackers. It returns null when the type, its
     * dataType or its typeId is null, or when the dataType has no branch here. It also returns
     * null when a datastore throws DataException or DataNotFoundDomainException. Other exceptions
     * propagate to the caller.
     */
    fun getNameForTrackingDataType(type: TrackingDataType?): String? {
        if (type?.dataType == null || type.typeId == null) {
            return null
        }
        try {
            when {
                type.dataType == TrackingDataType.DataType.DIFFUSION
                        || type.dataType == TrackingDataType.DataType.EPISODE -> {
                    // Diffusion and episode ids share the diffusion store. The slugified title
                    // gets a date suffix only when startTime is set.
                    val diffusion = diffusionDatastore.getDiffusion(type.typeId, null)
                    val nameForAnalytic = AnalyticUtils.slugify(diffusion.title)

                    return if (diffusion.startTime != null) {
                        // startTime is in seconds, so it is multiplied by 1000 to milliseconds
                        // before the Date is built. The suffix is the quoted literal from the
                        // companion format followed by year-month-day.
                        nameForAnalytic + ANALYTIC_DIFFUSION_NAME_SUFFIX_FORMAT.format(
                            Date((diffusion.startTime * 1000L))
                        )
                    } else {
                        nameForAnalytic
                    }
                }
                type.dataType == TrackingDataType.DataType.EMISSION
                        || type.dataType == TrackingDataType.DataType.PODCAST_NATIF -> {
                    // Emission and native podcast ids both resolve through the show store to the
                    // slugified show title.
                    val show = showDatastore.getShow(type.typeId, null)
                    return AnalyticUtils.slugify(show.title)
                }
                type.dataType == TrackingDataType.DataType.ARTICLE -> {
                    val article = articleDatastore.getArticleById(type.typeId, null)
                    return AnalyticUtils.slugify(article.title)
                }
                type.dataType == TrackingDataType.DataType.ARTICLE_THEME -> {
                    val article = articleDatastore.getArticleById(type.typeId, null)
                    // Only the main theme counts. Its id is mapped by ActualitySection, and a
                    // missing theme or an empty id gives null.
                    val theme = ArticleUtils.getMainTheme(article.themes)

                    return if (theme != null && !TextUtils.isEmpty(theme.id)) {
                        ActualitySection.getThemeAnalytic(theme.id)
                    } else {
                        null
                    }
                }
                type.dataType == TrackingDataType.DataType.CUSTOM -> {
                    // Custom ids are returned as given, without going through slugify.
                    return type.typeId
                }
                else -> return null
            }
        } catch (dataException: DataException) {
            // Lookup failures are logged and fall through to the null return below, so a missing
            // content item yields a null name instead of an exception.
            Log.w(LOG_TAG, "Error when getting name for trackingDataType: " + dataException.message)
        } catch (domainException: DataNotFoundDomainException) {
            Log.w(LOG_TAG, "Error when getting name for trackingDataType: " + domainException.message)
        }

        return null
    }

    fun logNonFatalException(exception: Exception) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "logNonFatalException aborted, no tracker initialized.")
            return
        }
        // Handlers use this method to report their own failures. With no trackers, the exception
        // is only logged at verbose level and dropped.
        for (tracker in trackers) {
            tracker.logNonFatalException(exception)
        }
    }

    /**
     * Like most handlers here, this runs on an EventBus background thread. It has no empty-list
     * guard, so an empty list simply sends nothing.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackAppIndexingClickEvent) {
        Log.v(LOG_TAG, "on : $event")
        for (tracker in trackers) {
            tracker.sendAppIndexingClick(event.appIndexingTrackingValue)
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackCampaignMailingEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "TrackCampaignMailingEvent aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendCampaignMailing(event.campaignId)
        }
    }

    /**
     * A missing click config is reported as non-fatal instead of being sent. Creation and variant
     * are each resolved to a name, possibly through a datastore lookup on this background thread,
     * and a null name is passed on as null.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackClickEvent) {
        if (event.trackingClickConfig == null) {
            logNonFatalException(IllegalStateException("Error when trying to track view click, TrackingClickConfig null"))
            return
        }
        sendViewClick(
            event.trackingClickConfig.featureDomain,
            event.trackingClickConfig.adEmplacementDetail,
            event.trackingClickConfig.format,
            getNameForTrackingDataType(event.creation),
            getNameForTrackingDataType(event.variant),
            event.advertiserId,
            event.publisherUrl
        )
    }

    /**
     * isFavourite chooses the action name. The screen tag and show title travel in the Bundle
     * under fixed keys.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackFavouriteShowActionEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        val bundle = Bundle()
        bundle.putString("key_favourite_show_from_screen_tag", event.screenTag)
        val trackingType = if (event.isFavourite) "type_favourite_show_added" else "type_favourite_show_removed"
        bundle.putString("key_favourite_show_title", event.showTitle)
        sendUserAction(trackingType, bundle)
    }

    /**
     * Forwards the lifecycle value and activity name to every tracker unchanged.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackLifecycleEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        for (tracker in trackers) {
            tracker.sendLifecycleEvent(event.lifecycle, event.activityName)
        }
    }

    /**
     * Lets any component report a non-fatal exception by posting an event, without holding a
     * reference to this class.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackNonFatalExceptionEvent) {
        Log.v(LOG_TAG, "onTrackNonFatalExceptionEvent")
        logNonFatalException(event.exception)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackPictureInPictureEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        for (tracker in trackers) {
            tracker.sendPictureInPicture(event.durationInMillis)
        }
    }

    /**
     * The query and its noResult flag are passed together, so trackers receive both the search
     * text and whether it found anything.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackShowSearchQueryEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendShowSearchQuery aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendShowSearchQuery(event.query, event.noResult)
        }
    }

    /**
     * Loads the show and names the screen after its slugified title. chapter1 is the slug of the
     * first theme's name, or of defaultContentCategoryLabel when the show has no themes.
     * DataException and DomainException are only logged, and then nothing is sent.
     */
    @Suppress("NestedBlockDepth")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackShowViewScreenEvent) {
        Log.v(LOG_TAG, "on : $event")
        try {
            val show = showDatastore.getShow(event.showId, null)
            val emission = AnalyticUtils.slugify(show.title)
            var theme = AnalyticUtils.slugify(defaultContentCategoryLabel)
            if (show.themes != null && !show.themes.isEmpty()) {
                theme = AnalyticUtils.slugify(show.themes[0].name)
            }
            // Here the show slug is the screen name and the theme is chapter1. Chapters 2 to 4
            // stay null.
            sendViewScreen(FeatureDomain.PROGRAMS, emission, theme, null, null, null)
        } catch (exception: DataException) {
            Log.w(LOG_TAG, "Error when trying to track show view screen: ", exception)
        } catch (exception: DomainException) {
            Log.w(LOG_TAG, "Error when trying to track show view screen: ", exception)
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: TrackSimpleViewScreenEvent) {
        Log.v(LOG_TAG, "on : $event")

        // A null or empty screenName stops tracking and is reported as non-fatal.
        if (TextUtils.isEmpty(event.screenName)) {
            logNonFatalException(
                IllegalStateException(
                    "Error when trying to track simple view screen" +
                            ", featureDomain or screenName is null or empty: " +
                            event.featureDomain + " - " + event.screenName
                )
            )
            return
        }

        // Each chapter is slugified only when present, and chapter4 keeps its default of null.
        sendViewScreen(
            event.featureDomain,
            AnalyticUtils.slugify(event.screenName),
            event.chapter1?.let { AnalyticUtils.slugify(it) },
            event.chapter2?.let { AnalyticUtils.slugify(it) },
            event.chapter3?.let { AnalyticUtils.slugify(it) }
        )
    }

    /**
     * Signals to every tracker that a cast device became available. The event's contents are not
     * used.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnCastDeviceAvailableEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        for (tracker in trackers) {
            tracker.sendCastAvailable()
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnCastStateChangeEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        // Cast state 4: device connected
        if (event.newState == 4) {
            for (tracker in trackers) {
                tracker.sendCastConnected(event.castDevice)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnConnectivityChangeEvent) {
        // Logs the event and forwards only its network availability flag to each tracker.
        Log.v(LOG_TAG, "on title event : $event")
        for (tracker in trackers) {
            tracker.sendNetworkEvent(event.isNetworkAvailable)
        }
    }

    /**
     * POSTING runs this handler synchronously on the posting thread, so the metadata is stored
     * before post returns. A playback event posted afterwards from that thread will already see it
     * in its ASYNC handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: PlayerMetadataChangedEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        currentPlayerMetadata = event.playerMetadata
        Log.v(
            LOG_TAG,
            "onEvent PlayerMetadataChangedEvent currentPlayerMetadata: " + event.playerMetadata.diffusionTitle
        )
    }

    /**
     * Turns a playback state change into at most one media tracking call. The checks run in this
     * order: metadata is present, the state is tracked, analyticName and mediaType are set, and
     * trackers is not empty. After that, an error with a known type goes to sendPlayerError, an
     * advertisement goes to preroll tracking, and otherwise analyticMediaType picks live or AOD
     * tracking.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerPlaybackStateChangedEvent) {
        Log.v(LOG_TAG, "on title event : $event")
        try {
            // currentPlayerMetadata is read once and bound as the receiver. The unqualified fields
            // below, such as diffusionId or showName, therefore come from one snapshot even if
            // another thread replaces it. Each return inside these run blocks leaves onEvent
            // itself.
            currentPlayerMetadata?.run {
                val playbackState =
                    getMediaTrackerStateFromPlaybackState(event.playbackState) ?: run {
                        Log.v(LOG_TAG, "Media tracking aborted, state not tracked")
                        return
                    }
                val analyticName = this.analyticName ?: run {
                    logNonFatalException(IllegalStateException("currentPlayerMetadata.analyticName is null"))
                    return
                }

                val mediaType = this.mediaType ?: run {
                    logNonFatalException(IllegalStateException("currentPlayerMetadata.mediaType is null"))
                    return
                }

                val currentPlayerMetadataName = this.diffusionTitle
                Log.v(
                    LOG_TAG,
                    "PlayerPlaybackStateChangedEvent: $playbackState/currentPlayerMetadata=$currentPlayerMetadataName"
                )
                if (trackers.isEmpty()) {
                    Log.v(LOG_TAG, "Media tracking aborted, no tracker initialized.")
                    return
                }
                // An ERROR state without a playerErrorType is not sent as an error. It falls
                // through and is tracked as an ERROR state like any other.
                if (playbackState === InterMediaTracker.MediaTrackerState.ERROR && event.playerErrorType != null) {
                    sendPlayerError(event)
                    return
                }
                // Ads are handled before the media type lookup, so an ad goes to trackPreroll even
                // when analyticMediaType matches nothing.
                if (event.isAdvertisement) {
                    mediaTracker.trackPreroll(
                        PrerollTrackerInfo(
                            playbackState,
                            analyticName,
                            analyticChapter1,
                            analyticChapter2,
                            analyticChapter3,
                            event.mediaCurrentPositionMs,
                            diffusionId,
                            diffusionName,
                            showId,
                            showName,
                            businessReference,
                            analyticLabel,
                            sourcePath,
                            event.mediaDuration
                        )
                    )
                    return
                }
                // Matches analyticMediaType against the enum constant names exactly, case
                // included. For example, "LIVE" selects LIVE, while "live" or null selects nothing
                // and aborts with a non-fatal report. Unlike valueOf, a miss throws nothing.
                var trackingMediaType: TrackingMediaType? = null
                for (type in TrackingMediaType.values()) {
                    if (type.name == analyticMediaType) {
                        trackingMediaType = type
                        break
                    }
                }
                if (trackingMediaType == null) {
                    logNonFatalException(
                        IllegalStateException("CurrentPlayerMetadata is null")
                    )
                    return
                }

                when (trackingMediaType) {
                    // Live tracking passes the event position and timeshift flag. The two seek
                    // positions are null because this call is not a seek.
                    TrackingMediaType.LIVE ->
                        mediaTracker.trackLive(
                            LiveTrackerInfo(
                                playbackState,
                                analyticName,
                                analyticChapter1,
                                analyticChapter2,
                                analyticChapter3,
                                event.mediaCurrentPositionMs,
                                diffusionId,
                                diffusionName,
                                showId,
                                showName,
                                event.isTimeshifting,
                                businessReference,
                                analyticLabel,
                                null,
                                null,
                                sourcePath
                            )
                        )

                    // Replay and extract share AOD tracking. The boolean after sourcePath tells
                    // the tracker which of the two it is, and the duration comes from the event
                    // rather than from the metadata.
                    TrackingMediaType.REPLAY,
                    TrackingMediaType.EXTRACT ->
                        mediaTracker.trackAod(
                            AodTrackerInfo(
                                playbackState,
                                analyticName,
                                analyticChapter1,
                                analyticChapter2,
                                analyticChapter3,
                                event.mediaCurrentPositionMs,
                                magnetothequeId,
                                diffusionId,
                                diffusionName,
                                showId,
                                showName,
                                businessReference,
                                analyticLabel,
                                null,
                                null,
                                sourcePath,
                                trackingMediaType == TrackingMediaType.EXTRACT,
                                event.mediaDuration,
                                isTimeshift(mediaType)
                            )
                        )
                    else -> return
                }
            } ?: run {
                // Reached when no metadata has been set yet, for example before the first
                // PlayerMetadataChangedEvent or after the setter stored null.
                Log.v(LOG_TAG, "Media tracking aborted, currentPlayerMetadata is null")
            }
        } catch (ex: Exception) {
            // Any exception from the steps above, including ones thrown by trackers, is folded
            // into the message text of a new IllegalStateException. The original exception is not
            // attached as its cause.
            logNonFatalException(
                IllegalStateException(
                    "A unexpected exception has occurred from PlayerPlaybackStateChangedEvent : $ex"
                )
            )
        }
    }

    /**
     * Tracks a user seek with state NONE and no current position. Missing metadata, an unmatched
     * analyticMediaType or a null analyticName is reported as non-fatal, and so is a null
     * liveStartTime for live media. In each of those cases nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerSeekEvent) {
        Log.v(LOG_TAG, "on : $event")
        try {
            // The local copy gives one snapshot of the volatile field and lets Kotlin smart-cast
            // it to non-null.
            val currentPlayerMetadata = this.currentPlayerMetadata
            if (currentPlayerMetadata == null) {
                logNonFatalException(IllegalAccessException("currentPlayerMetadata is null"))
                return
            }

            var trackingMediaType: TrackingMediaType? = null
            for (type in TrackingMediaType.values()) {
                if (type.name == currentPlayerMetadata.analyticMediaType) {
                    trackingMediaType = type
                    break
                }
            }
            if (trackingMediaType == null) {
                logNonFatalException(IllegalStateException("currentPlayerMetadata.analyticMediaType is null"))
                return
            }

            val analyticName = currentPlayerMetadata.analyticName
            if (analyticName == null) {
                logNonFatalException(IllegalStateException("currentPlayerMetadata.analyticName is null"))
                return
            }
            when (trackingMediaType) {
                TrackingMediaType.LIVE -> {
                    val liveStartTime = currentPlayerMetadata.liveStartTime ?: run {
                        logNonFatalException(IllegalStateException("currentPlayerMetadata.liveStartTime is null"))
                        return
                    }
                    // Live seeks are always flagged as timeshift, and positions become offsets
                    // from the live start. For example, with liveStartTime 3600, a seek from 3650
                    // to 3700 is sent as 50 to 100. The from side is subtracted directly, while
                    // the to side goes through getLiveToPosition.
                    mediaTracker.trackLiveTimeshiftSeek(
                        LiveTrackerInfo(
                            InterMediaTracker.MediaTrackerState.NONE,
                            analyticName,
                            currentPlayerMetadata.analyticChapter1,
                            currentPlayerMetadata.analyticChapter2,
                            currentPlayerMetadata.analyticChapter3,
                            null,
                            currentPlayerMetadata.diffusionId,
                            currentPlayerMetadata.diffusionName,
                            currentPlayerMetadata.showId,
                            currentPlayerMetadata.showName,
                            true,
                            currentPlayerMetadata.businessReference,
                            currentPlayerMetadata.analyticLabel,
                            event.fromPositionSec - liveStartTime,
                            getLiveToPosition(event.toPositionSec, liveStartTime),
                            currentPlayerMetadata.sourcePath
                        )
                    )
                }
                // AOD seeks keep absolute positions, take the duration from the metadata's
                // durationMs, and pass false as the last flag, while playback tracking computes
                // that flag with isTimeshift.
                TrackingMediaType.REPLAY,
                TrackingMediaType.EXTRACT -> mediaTracker.trackAodSeek(
                    AodTrackerInfo(
                        InterMediaTracker.MediaTrackerState.NONE,
                        analyticName,
                        currentPlayerMetadata.analyticChapter1,
                        currentPlayerMetadata.analyticChapter2,
                        currentPlayerMetadata.analyticChapter3,
                        null,
                        currentPlayerMetadata.magnetothequeId,
                        currentPlayerMetadata.diffusionId,
                        currentPlayerMetadata.diffusionName,
                        currentPlayerMetadata.showId,
                        currentPlayerMetadata.showName,
                        currentPlayerMetadata.businessReference,
                        currentPlayerMetadata.analyticLabel,
                        event.fromPositionSec,
                        event.toPositionSec,
                        currentPlayerMetadata.sourcePath,
                        trackingMediaType == TrackingMediaType.EXTRACT,
                        currentPlayerMetadata.durationMs,
                        false
                    )
                )
                else -> return
            }
        } catch (ex: Exception) {
            logNonFatalException(IllegalStateException("A unexpected exception has occurred from PlayerSeekEvent : $ex"))
        }
    }

    /**
     * Relays the opened URL to every tracker as given, without an empty-list check.
     */
    fun sendAppLinkEvent(url: String) {
        for (tracker in trackers) {
            tracker.sendAppLinkEvent(url)
        }
    }

    /**
     * Makes one call per tracker carrying the whole campaignIds list. Names and variants arrive
     * already resolved as strings.
     */
    fun sendImpressions(
        campaignIds: List<String>,
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        name: String?,
        variant: String?,
        advertiserId: String?
    ) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendImpressions aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendImpressions(
                campaignIds,
                featureDomain,
                adEmplacementDetail,
                format,
                name,
                variant,
                advertiserId
            )
        }
    }

    /**
     * Public entry point for click tracking, also reached from the TrackClickEvent handler. Name
     * and variant are strings that were already resolved.
     */
    fun sendViewClick(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        name: String?,
        variant: String?,
        advertiserId: String?,
        publisherUrl: String?
    ) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendViewClick aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendViewClick(
                featureDomain,
                adEmplacementDetail,
                format,
                name,
                variant,
                advertiserId,
                publisherUrl
            )
        }
    }

    /**
     * Unlike sendViewClick, this takes raw TrackingDataType values and resolves them inside the
     * loop, so each tracker triggers its own getNameForTrackingDataType calls and datastore
     * lookups. It forwards to the trackers' sendImpression, not sendImpressions.
     */
    fun sendViewImpression(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        format: Format,
        type: TrackingDataType?,
        variant: TrackingDataType,
        advertiserId: String?,
        publisherUrl: String?
    ) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendViewClick aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendImpression(
                featureDomain, adEmplacementDetail, format,
                getNameForTrackingDataType(type),
                getNameForTrackingDataType(variant),
                advertiserId,
                publisherUrl
            )
        }
    }

    /**
     * Sends a screen view to every tracker along with the current favourite show count. That count
     * is read from favouriteShowDatastore once per tracker, inside the loop. chapter4 defaults to
     * null for callers that do not supply it.
     */
    @Suppress("LongParameterList")
    fun sendViewScreen(
        featureDomain: FeatureDomain,
        name: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?,
        chapter4: String? = null
    ) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "sendView aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendViewScreen(
                featureDomain,
                name,
                chapter1,
                chapter2,
                chapter3,
                favouriteShowDatastore.getFavoriteCount(),
                chapter4
            )
        }
    }

    /**
     * Relays the installed flag to every tracker, guarded like the other public send methods.
     */
    fun trackTalviRenAppInstalled(isInstalled: Boolean) {
        if (trackers.isEmpty()) {
            Log.v(LOG_TAG, "trackTalviRenAppInstalled aborted, no tracker initialized.")
            return
        }
        for (tracker in trackers) {
            tracker.sendTalviRenAppInstalled(isInstalled)
        }
    }

    companion object {

        /**
         * Shared label constants that callers can use when building tracking names.
         */
        const val CLICKS_ACCUEIL = "clics_accueil"
        const val PARAMETRES = "parametres"
        const val RECHERCHE = "recherche"

        const val TRACKING_PODCAST_VARIANT_INSTALL_ECHOES = "Installer_echoes"
        private val LOG_TAG = AnalyticDomain::class.java.simpleName
        /**
         * A single formatter shared by all handlers. The quoted part is copied literally before
         * the date, Locale.FRANCE fixes the formatting locale, and the time zone is the JVM
         * default.
         */
        val ANALYTIC_DIFFUSION_NAME_SUFFIX_FORMAT = SimpleDateFormat(
            "'_||_'yyyy-MM-dd",
            Locale.FRANCE
        )
    }
}
