/*
 * Turns diffusions, live metadata and embedded audio into PlayableItem objects for the player,
 * covering on-demand replays, timeshift replays, the live stream, timeshifted live and embedded
 * extracts. Each public builder picks a PlayableSource, sets the titles and notification texts and
 * the art URI, and fills an extras Bundle under the metadata keys of the companion object. Private
 * helpers build those bundles, the PlayableLiveData block, durations and image URLs. The only
 * state shared between calls is the injected Context, which is used for strings, drawable URIs and
 * image URL building. A live item is first made by buildLivePlayableItem, and
 * updateLivePlayableItem later refreshes its extras and live data on a copy.
 */
package com.talviren.radio.franceinter.android.domain.player.metadata

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableLiveData
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.player.utils.ResourceHelper
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto
import com.talviren.radio.franceinter.android.domain.player.utils.PlayerImageUtils
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.utils.blank
import com.talviren.radio.franceinter.android.utils.empty
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no mutable state beyond the injected Context, so its builders can be called in any order
 * and repeatedly, and each call returns a freshly built item.
 */
class PlayableItemMetadataBuilder @Inject constructor(private val context: Context) {

    /**
     * Builds an on-demand item for an audio embedded in article markdown, with embedId as its
     * media id and the embed's own URL as its stream. The diffusion is optional and is only used
     * for the artwork and for tracking metadata.
     */
    fun buildEmbedAodPlayableItem(
        externalApiBaseUrl: String,
        embedId: String,
        embedAudio: MarkdownEmbedAudio,
        diffusionDto: DiffusionDto?,
    ): PlayableItem {
        // An embed carries no show, so the favourite state is fixed to UNAVAILABLE and a random
        // placeholder is used instead of one tied to a diffusion id.
        val extras = Bundle().apply {
            putString(
                METADATA_KEY_DIFFUSION_PLACE_HOLDER_RES_IDS,
                PlaceHolderResIds.random.name,
            )
            putString(
                METADATA_KEY_FAVOURITE_SHOW_TYPE,
                FavouriteShowType.UNAVAILABLE.name,
            )
            putBoolean(METADATA_KEY_IS_EMBED, true)
        }
        // getAodImageUrl is not used here, so there is no drawable fallback and the art URI is
        // whatever getImageUrl returns for the banner id.
        val bannerData = PlayerImageUtils.getAodImageId(diffusionDto)
        val imageUrl = PictureUtils.getImageUrl(
            context,
            externalApiBaseUrl,
            bannerData,
            getPlayerNotifPreset(),
        )

        // The tracking keys are added into the same extras Bundle before it is handed to the
        // builder, so setExtras below receives the analytics fields together with the flags above.
        AnalyticUtils.addTrackingMetadataForAodExtract(
            extras,
            embedAudio,
            diffusionDto,
        )
        // The source gets UNKNOWN_DURATION (-1) as its duration and -1 as its start time. A
        // missing embed URL becomes an empty string rather than null.
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(embedId))
            .setBrowsingPath(MediaIdHelper.aodEmbedBrowsingPathFrom(embedId))
            .setSource(
                PlayableSource.Builder().aod(
                    url = embedAudio.url.orEmpty(),
                    durationSec = UNKNOWN_DURATION,
                    startTimeSec = -1,
                ),
            )
            .setTitle(subTitleAod())
            .setSubtitle(embedAudio.title)
            .setNotificationContentTitle(subTitleAod())
            .setNotificationContentText(embedAudio.title)
            .setNotificationSubText(String.empty())
            .setExtras(extras)
            .setArtUri(imageUrl)
            .build()
    }

    /**
     * Builds the item for the live stream. The media id and browsing path need no arguments, and
     * the title is always the default live title; the programme details travel in the extras and
     * the live data.
     */
    fun buildLivePlayableItem(
        externalApiBaseUrl: String,
        interLiveMetaData: InterLiveMetaData?,
        streamUrl: String,
        favouriteShowType: FavouriteShowType,
        serverSyncDate: Date,
        deltaTimeInMs: Long,
    ): PlayableItem {
        // Built once and reused, so the notification title and text below show the same strings as
        // the live data block.
        val playableLiveData =
            buildPlayableLiveData(externalApiBaseUrl, interLiveMetaData, deltaTimeInMs)

        // The stream URL is passed twice to liveTimeshiftable. Playback starts at NO_START_TIME
        // (0), and the seekable window is LIVE_TIMESHIFT_MAX_SEEKABLE_TIME_MS, which is 86,400,000
        // ms.
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.liveMediaIdFrom())
            .setBrowsingPath(MediaIdHelper.liveBrowsingPathFrom())
            .setSource(
                PlayableSource.Builder().liveTimeshiftable(
                    streamUrl,
                    streamUrl,
                    NO_START_TIME,
                    LIVE_TIMESHIFT_MAX_SEEKABLE_TIME_MS.toLong(),
                ),
            )
            .setTitle(context.getString(R.string.default_live_title))
            .setExtras(
                buildLiveOrTimeShiftLiveBundle(
                    externalApiBaseUrl,
                    interLiveMetaData,
                    favouriteShowType,
                    serverSyncDate,
                ),
            )
            .setLiveData(
                playableLiveData,
            )
            .setNotificationContentTitle(
                playableLiveData.title,
            )
            .setNotificationContentText(
                playableLiveData.subtitle,
            )
            .setNotificationSubText(String.empty())
            .build()
    }

    /**
     * Builds a timeshifted live item tied to the diffusion of the current step. Its source starts
     * deltaTimeInMs behind the live edge, while its live data uses the separate
     * deltaLiveMetadataTimeInMs.
     */
    fun buildTimeshiftLivePlayableItem(
        externalApiBaseUrl: String,
        slug: String,
        station: Station,
        stepDto: StepDto?,
        favouriteShowType: FavouriteShowType,
        deltaTimeInMs: Long,
        interLiveMetaData: InterLiveMetaData?,
        serverSyncDate: Date,
        deltaLiveMetadataTimeInMs: Long,
    ): PlayableItem? {
        val diffusion = stepDto?.diffusion
        // Returns null when the step, its diffusion or the diffusion id is null, and also when the
        // id is an empty string, so every item built here has a usable media id.
        if (diffusion?.id.isNullOrEmpty()) {
            return null
        }
        // The guard above has already ruled out a null diffusion, so this let always runs. It
        // gives the non-null diffusion as it.
        return diffusion?.let {
            PlayableItem.Builder()
                .setMediaId(
                    MediaIdHelper.timeshiftLiveMediaIdFrom(slug, diffusionId = it.id),
                )
                .setBrowsingPath(
                    MediaIdHelper.timeshiftLiveBrowsingPathFrom(slug),
                )
                .setSource(
                    getTimeshiftLivePlayableSource(
                        station,
                        deltaTimeInMs,
                    ),
                )
                .setTitle(it.title)
                .setSubtitle(it.getShowTitle())
                .setDescription(it.title)
                .setNotificationContentTitle(it.title)
                .setNotificationContentText(it.getShowTitle())
                .setNotificationSubText(String.blank())
                .setArtUri(getAodImageUrl(externalApiBaseUrl, it))
                .setExtras(
                    buildLiveOrTimeShiftLiveBundle(
                        externalApiBaseUrl,
                        interLiveMetaData,
                        favouriteShowType,
                        serverSyncDate,
                    ),
                )
                .setLiveData(
                    buildPlayableLiveData(
                        externalApiBaseUrl,
                        interLiveMetaData,
                        deltaLiveMetadataTimeInMs,
                    ),
                )
                .build()
        }
    }

    /**
     * Always returns a non-null string. When getImageUrl yields null, it falls back to the URI of
     * the placeholder drawable.
     */
    fun getAodImageUrl(externalApiBaseUrl: String, diffusion: DiffusionDto): String {
        val bannerData = PlayerImageUtils.getAodImageId(diffusion)
        return PictureUtils.getImageUrl(
            context,
            externalApiBaseUrl,
            bannerData,
            getPlayerNotifPreset(),
        ) ?: ResourceHelper.getResourceUri(
            context.resources,
            R.drawable.placeholder_woman_square_small_white_bg,
        ).toString()
    }

    /**
     * Maps diffusions to playable items in input order and drops the entries that cannot be
     * played. Only the diffusion whose id equals selectedDiffusionId gets the resume position;
     * every other item starts from 0.
     */
    fun getAodPlayableItems(
        externalApiBaseUrl: String,
        station: Station?,
        diffusions: List<DiffusionDto>,
        slug: String,
        favouriteShowIds: List<String>,
        deltaTimeInSec: Int,
        canChapterFilter: Boolean,
        selectedDiffusionId: String,
        contentPositionInMs: Long,
    ): MutableList<PlayableItem> {
        val playableItems = mutableListOf<PlayableItem>()
        for (diffusion in diffusions) {
            val manifestation = DiffusionUtils.getAodManifestation(diffusion.manifestations)
            val currentFavouriteShowType = getFavouriteShowTypeForShowId(diffusion, favouriteShowIds)
            // Example: with selectedDiffusionId "b", only the diffusion with id "b" gets
            // contentPositionInMs as its bookmark. An empty selectedDiffusionId matches no id, so
            // every bookmark stays 0.
            val isFocusedIndex = selectedDiffusionId == diffusion.id
            val lastBookmarkMs = if (isFocusedIndex) contentPositionInMs else 0L
            // When chapter filtering is off and a diffusion is selected, only the selected one is
            // kept. With ids a, b, c, selection "b" and canChapterFilter false, the list is [b];
            // with canChapterFilter true, or an empty selection, it is [a, b, c].
            if (!canChapterFilter && selectedDiffusionId.isNotEmpty() && !isFocusedIndex) {
                continue
            }
            // AOD and PAD share the on-demand builder and TIMESHIFT uses the station's timeshift
            // stream. Any other status skips the diffusion through continue.
            val playableItem = when (diffusion.playableStatus) {
                PlayableStatus.AOD,
                PlayableStatus.PAD,
                -> buildAodPlayableItem(
                    externalApiBaseUrl,
                    slug,
                    diffusion,
                    manifestation,
                    currentFavouriteShowType,
                    lastBookmarkMs,
                )

                PlayableStatus.TIMESHIFT -> buildAodTimeshiftPlayableItem(
                    externalApiBaseUrl,
                    slug,
                    station,
                    diffusion,
                    currentFavouriteShowType,
                    deltaTimeInSec,
                    lastBookmarkMs,
                )

                else -> continue
            }
            playableItems.add(playableItem)
        }
        return playableItems
    }

    /**
     * Returns null for a null item. Otherwise it copies the item and rebuilds only its extras and
     * live data from fresh live metadata, so the media id, source and titles stay as they were.
     */
    fun updateLivePlayableItem(
        externalApiBaseUrl: String,
        playableItem: PlayableItem?,
        interLiveMetaData: InterLiveMetaData?,
        favouriteShowType: FavouriteShowType,
        serverSyncDate: Date,
        deltaTimeInMs: Long,
    ): PlayableItem? = playableItem?.let {
        // Builder.copy seeds the builder with the existing item, and the two setters then replace
        // the extras and the live data wholesale rather than merging into them.
        PlayableItem.Builder().copy(it)
            .setExtras(
                buildLiveOrTimeShiftLiveBundle(
                    externalApiBaseUrl,
                    interLiveMetaData,
                    favouriteShowType,
                    serverSyncDate,
                ),
            )
            .setLiveData(
                buildPlayableLiveData(
                    externalApiBaseUrl,
                    interLiveMetaData,
                    deltaTimeInMs,
                ),
            )
            .build()
    }

    /**
     * Example: a show id "42" that is in favouriteShowIds gives ON, a show id that is not in the
     * list gives OFF, and a null or empty show id gives UNAVAILABLE.
     */
    private fun getFavouriteShowTypeForShowId(
        diffusion: DiffusionDto?,
        favouriteShowIds: List<String>,
    ): FavouriteShowType = if (!diffusion?.show?.id.isNullOrEmpty()) {
        if (diffusion?.show?.id in favouriteShowIds) {
            FavouriteShowType.ON
        } else {
            FavouriteShowType.OFF
        }
    } else {
        FavouriteShowType.UNAVAILABLE
    }

    /**
     * Builds the extras shared by live and timeshift live items. It first writes default live
     * values, then lets setLiveMetaData replace them with programme data where such data is
     * present.
     */
    private fun buildLiveOrTimeShiftLiveBundle(
        externalApiBaseUrl: String,
        interLiveMetaData: InterLiveMetaData?,
        favouriteShowType: FavouriteShowType,
        serverSyncDate: Date,
    ) = Bundle().apply {
        val subTitle = context.getString(R.string.player_notification_subtitle_live)
        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subTitle)
        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subTitle)
        putString(
            METADATA_KEY_FAVOURITE_SHOW_TYPE,
            favouriteShowType.name,
        )
        // The media type for live bundles is the fixed value 16, whereas buildAodTimeshiftBundle
        // writes 257 under the same key.
        putInt(METADATA_KEY_MEDIA_TYPE, 16)
        putString(
            METADATA_KEY_DIFFUSION_PLACE_HOLDER_RES_IDS,
            PlaceHolderResIds.withoutId().name,
        )
        // The show name, label and diffusion name start at the default live title. setLiveMetaData
        // only overwrites them with non-empty values, so these defaults remain whenever the live
        // metadata lacks those fields.
        putString(
            METADATA_KEY_SHOW_NAME,
            context.getString(R.string.default_live_title),
        )
        putString(
            METADATA_KEY_LABEL,
            context.getString(R.string.default_live_title),
        )
        putString(
            METADATA_KEY_DIFFUSION_NAME,
            context.getString(R.string.default_live_title),
        )
        // Written here so the key is present even when interLiveMetaData is null and
        // setLiveMetaData adds nothing.
        putBoolean(METADATA_KEY_IS_EMBED, false)

        AnalyticUtils.addTrackingMetadataForLive(
            this,
            serverSyncDate,
        )
        // Must run after the defaults above. Run earlier, those putString calls would replace the
        // real show, label and diffusion names with the default title.
        setLiveMetaData(
            externalApiBaseUrl,
            interLiveMetaData,
        )
    }

    /**
     * Builds the live block from optional live metadata, falling back to defaults so the result
     * can be built even when the metadata is null.
     */
    private fun buildPlayableLiveData(
        externalApiBaseUrl: String,
        interLiveMetaData: InterLiveMetaData?,
        deltaTimeInMs: Long,
    ): PlayableLiveData {
        val descriptionTitle =
            interLiveMetaData?.getDescriptionTitle() ?: String.empty()
        val liveImageId =
            PlayerImageUtils.getLiveImageId(interLiveMetaData)
        // Falls back to the placeholder drawable URI when no image URL can be built, so the art
        // URI is never null.
        val artUri = PictureUtils.getImageUrl(
            context,
            externalApiBaseUrl,
            liveImageId,
            getPlayerNotifPreset(),
        ) ?: ResourceHelper.getResourceUri(
            context.resources,
            R.drawable.placeholder_woman_square_small_white_bg,
        ).toString()
        // The delta is truncated to whole seconds by integer division, for example 90,500 ms gives
        // 90.
        return PlayableLiveData.Builder()
            .setArtUri(artUri)
            .setTitle(descriptionTitle)
            .setSubtitle(
                interLiveMetaData?.titleConceptMain
                    ?: context.getString(R.string.default_live_title),
            )
            .setDeltaTimeInSec(deltaTimeInMs / 1000L)
            .setDescription(descriptionTitle)
            .apply {
                // Start and end times are set only when the metadata supplies them, so the builder
                // keeps its own defaults otherwise.
                interLiveMetaData?.start?.let {
                    setStartTimeInSec(it)
                }
            }
            .apply {
                interLiveMetaData?.end?.let {
                    setEndTimeInSec(it)
                }
            }
            .build()
    }

    /**
     * Prefers a positive stored duration. Otherwise it uses the span between start and end in
     * whole seconds, for example 1,000,000 and 4,600,000 ms give 3,600. If neither is available it
     * returns INVALID_TIME, which is 0.
     */
    private fun getAodDurationSec(fileDto: DiffusionDto): Long {
        val duration = fileDto.duration
        val startTimeMs = fileDto.startTimeMs
        val endTimeMs = fileDto.endTimeMs
        return when {
            duration != null && duration > 0 -> {
                duration
            }

            startTimeMs != null && endTimeMs != null -> {
                (endTimeMs - startTimeMs) / 1000
            }

            else -> {
                INVALID_TIME
            }
        }
    }

    /**
     * Ignores the stored duration and uses only the start-to-end span plus the given delta. For
     * example, a span from 0 to 3,600,000 ms with deltaInSec 30 gives 3,630; a missing bound gives
     * 0, and the delta is not added in that case.
     */
    private fun getAodTimeshiftDurationSec(diffusionDto: DiffusionDto, deltaInSec: Int = 0): Long {
        val startTimeMs = diffusionDto.startTimeMs
        val endTimeMs = diffusionDto.endTimeMs
        return when {
            startTimeMs != null && endTimeMs != null -> {
                (endTimeMs - startTimeMs) / 1000 + deltaInSec
            }

            else -> {
                INVALID_TIME
            }
        }
    }

    /**
     * Builds an on-demand item for one diffusion. The stream is the manifestation URL, or an empty
     * string when there is none, and the show id is passed as the comScore station id.
     */
    private fun buildAodPlayableItem(
        externalApiBaseUrl: String,
        stationSlug: String,
        diffusion: DiffusionDto,
        manifestationDto: ManifestationDto?,
        favouriteShowType: FavouriteShowType,
        lastBookmarkMs: Long,
    ): PlayableItem {
        val imageUrl = getAodImageUrl(externalApiBaseUrl, diffusion)
        // The raw image id is kept next to the resolved URL, because the bundle stores the id
        // under its own key.
        val bannerImageId = PlayerImageUtils.getAodImageId(diffusion)

        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(diffusion.id))
            .setBrowsingPath(MediaIdHelper.aodBrowsingPathFrom(stationSlug))
            .setSource(
                PlayableSource.Builder().aod(
                    url = manifestationDto?.url ?: String.empty(),
                    durationSec = getAodDurationSec(diffusion),
                    startTimeSec = lastBookmarkMs,
                    comScoreStationId = diffusion.show?.id,
                ),
            )
            .setTitle(diffusion.title)
            .setSubtitle(diffusion.getShowTitle())
            .setDescription(diffusion.title)
            .setNotificationContentTitle(diffusion.title)
            .setNotificationContentText(diffusion.getShowTitle())
            .setNotificationSubText(String.blank())
            .setArtUri(imageUrl)
            .setExtras(
                buildAodBundle(
                    favouriteShowType,
                    manifestationDto,
                    diffusion,
                    imageUrl,
                    bannerImageId,
                ),
            )
            .build()
    }

    /**
     * Builds a replay item that plays part of the station's timeshift stream, bounded by the
     * diffusion's start time and span, instead of a standalone file.
     */
    private fun buildAodTimeshiftPlayableItem(
        externalApiBaseUrl: String,
        stationSlug: String,
        station: Station?,
        diffusion: DiffusionDto,
        favouriteShowType: FavouriteShowType,
        deltaTimeInSec: Int,
        lastBookmarkMs: Long,
    ): PlayableItem {
        // This is the span in seconds plus deltaTimeInSec. It feeds both the source and the
        // METADATA_KEY_DURATION extra, so the two stay equal.
        val contentPosition = getAodTimeshiftDurationSec(diffusion, deltaTimeInSec)
        val imageUrl = getAodImageUrl(externalApiBaseUrl, diffusion)

        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(diffusion.id))
            .setBrowsingPath(MediaIdHelper.aodBrowsingPathFrom(stationSlug))
            .setSource(
                PlayableSource.Builder().aodTimeshift(
                    getTimeshiftLiveUrl(station),
                    diffusion.startTimeMs?.let {
                        // Converts the diffusion start from milliseconds to whole seconds, for
                        // example 1,700,000,000,500 gives 1,700,000,000. A null start gives 0.
                        TimeUnit.MILLISECONDS.toSeconds(
                            it,
                        )
                    } ?: 0,
                    contentPosition,
                    lastBookmarkMs,
                    diffusion.show?.id,
                ),
            )
            .setTitle(diffusion.title)
            .setSubtitle(diffusion.getShowTitle())
            .setNotificationContentTitle(diffusion.title)
            .setNotificationContentText(diffusion.getShowTitle())
            .setNotificationSubText(String.blank())
            .setArtUri(imageUrl)
            .setExtras(
                buildAodTimeshiftBundle(
                    diffusion,
                    favouriteShowType,
                    imageUrl,
                    contentPosition,
                ),
            )
            .build()
    }

    /**
     * Extras for an on-demand item: the diffusion fields and favourite state first, then tracking
     * data, then the standard MediaMetadataCompat title, subtitle, artist and art fields.
     */
    private fun buildAodBundle(
        favouriteShowType: FavouriteShowType,
        manifestationDto: ManifestationDto?,
        diffusion: DiffusionDto,
        imageUrl: String,
        bannerImageId: String?,
    ) = Bundle().apply {
        val showTitle: String? = diffusion.show?.title
        setDiffusion(diffusion, favouriteShowType)
        AnalyticUtils.addTrackingMetadataForAodReplay(this, diffusion)
        checkAndPutString(
            METADATA_KEY_MAGNETOTHEQUE_ID,
            manifestationDto?.magnetothequeId,
        )
        // The title keys are written only when the show has a non-empty title, so items without a
        // show leave them absent.
        checkAndPutString(MediaMetadataCompat.METADATA_KEY_TITLE, showTitle)
        checkAndPutString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, showTitle)
        putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
            subTitleAod(),
        )
        putString(
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            subTitleAod(),
        )
        checkAndPutString(
            MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
            imageUrl,
        )
        putString(
            METADATA_KEY_DIFFUSION_BANNER_IMAGE_ID,
            bannerImageId,
        )
        putBoolean(METADATA_KEY_IS_EMBED, false)
    }

    /**
     * Extras for a timeshift replay. It stores the duration and start time explicitly and tags the
     * bundle with media type 257.
     */
    private fun buildAodTimeshiftBundle(
        diffusion: DiffusionDto,
        favouriteShowType: FavouriteShowType,
        bannerImageId: String,
        contentPosition: Long,
    ) = Bundle().apply {
        setDiffusion(diffusion, favouriteShowType)
        AnalyticUtils.addTrackingMetadataForAodTimeshiftReplay(this, diffusion)
        putString(
            METADATA_KEY_DIFFUSION_BANNER_IMAGE_ID,
            bannerImageId,
        )
        putLong(
            MediaMetadataCompat.METADATA_KEY_DURATION,
            contentPosition,
        )
        // A missing start time is stored as 0 rather than being left out.
        putLong(METADATA_KEY_MEDIA_TIMESHIFT_START_TIME, diffusion.startTimeMs ?: 0)
        putInt(METADATA_KEY_MEDIA_TYPE, 257)
        putBoolean(METADATA_KEY_IS_EMBED, false)
    }

    /**
     * Returns null when the title repeats the main concept title, so the same text is not shown
     * twice. buildPlayableLiveData turns that null into an empty string.
     */
    private fun InterLiveMetaData.getDescriptionTitle(): String? {
        return if (title == titleConceptMain) {
            null
        } else {
            title
        }
    }

    /**
     * Shortcut that makes an empty string the fallback when there is no show title.
     */
    private fun DiffusionDto?.getShowTitle(): String = getShowTitle(String.empty())

    /**
     * Falls back in order: the show title, then defaultTitle, then an empty string, so the result
     * is never null, even for a null receiver.
     */
    private fun DiffusionDto?.getShowTitle(defaultTitle: String?): String =
        this?.show?.title ?: defaultTitle ?: String.empty()

    private fun subTitleAod() = context.getString(R.string.player_notification_subtitle_aod)

    /**
     * Devices on API 26 (Android O) or later get the preset without alpha; older devices get the
     * plain notification cover preset.
     */
    private fun getPlayerNotifPreset() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PicturePreset.PLAYER_NOTIF_COVER_NO_ALPHA
        } else {
            PicturePreset.PLAYER_NOTIF_COVER
        }

    /**
     * Does nothing when the metadata is null, so the defaults written by
     * buildLiveOrTimeShiftLiveBundle stay in place. Otherwise it adds the programme times, ids,
     * names, artwork and placeholder.
     */
    private fun Bundle.setLiveMetaData(
        externalApiBaseUrl: String,
        interLiveMetaData: InterLiveMetaData?,
    ) {
        interLiveMetaData?.let { data ->
            val liveImageId = PlayerImageUtils.getLiveImageId(interLiveMetaData)
            val artUri = PictureUtils.getImageUrl(
                context,
                externalApiBaseUrl,
                liveImageId,
                getPlayerNotifPreset(),
            )
            // The start time is written twice, once under the live start key and once as the
            // standard METADATA_KEY_DATE. Both writes are skipped when the start is null.
            checkAndPutLong(
                METADATA_KEY_LIVE_START_TIME,
                data.start,
            )
            checkAndPutLong(
                METADATA_KEY_LIVE_END_TIME,
                data.end,
            )
            checkAndPutLong(
                MediaMetadataCompat.METADATA_KEY_DATE,
                data.start,
            )
            // Uses putString directly, so a null description title is stored as null under this
            // key. The show id below is written the same way.
            putString(
                METADATA_KEY_DIFFUSION_TITLE,
                data.getDescriptionTitle(),
            )
            checkAndPutString(
                METADATA_KEY_DIFFUSION_ID,
                data.diffusionId,
            )
            checkAndPutString(
                METADATA_KEY_DIFFUSION_NAME,
                data.diffusionName,
            )
            putString(
                METADATA_KEY_SHOW_ID,
                data.showId,
            )
            checkAndPutString(
                METADATA_KEY_SHOW_NAME,
                data.showName,
            )
            checkAndPutString(
                METADATA_KEY_LABEL,
                data.showName,
            )
            checkAndPutString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                artUri,
            )
            checkAndPutString(
                METADATA_KEY_DIFFUSION_BANNER_IMAGE_ID,
                liveImageId,
            )
            // Replaces the id-less placeholder written by the caller with the one that the live
            // metadata carries.
            putString(
                METADATA_KEY_DIFFUSION_PLACE_HOLDER_RES_IDS,
                interLiveMetaData.placeHolderResIds.name,
            )
            putBoolean(METADATA_KEY_IS_EMBED, false)
        }
    }

    /**
     * Writes the long only when it is non-null, so an earlier value under the same key is kept.
     */
    private fun Bundle.checkAndPutLong(
        key: String,
        longValue: Long?,
    ) {
        longValue?.let {
            putLong(key, longValue)
        }
    }

    /**
     * Skips null and empty strings, leaving any value already stored under the key unchanged. This
     * is what keeps the default live names in place.
     */
    private fun Bundle.checkAndPutString(
        key: String,
        stringValue: String?,
    ) {
        if (!stringValue.isNullOrEmpty()) {
            putString(key, stringValue)
        }
    }

    /**
     * The start offset is the delta in whole seconds, for example 120,000 ms gives 120. The window
     * uses the same 24-hour limit as the plain live source.
     */
    private fun getTimeshiftLivePlayableSource(
        station: Station,
        deltaTimeInMs: Long,
    ): PlayableSource {
        val timeshiftStreamUrl = getTimeshiftLiveUrl(station)
        return PlayableSource.Builder().liveTimeshiftable(
            timeshiftStreamUrl,
            timeshiftStreamUrl,
            deltaTimeInMs / 1000L,
            LIVE_TIMESHIFT_MAX_SEEKABLE_TIME_MS.toLong(),
        )
    }

    /**
     * Always requests the HD timeshift stream. When the lookup gives no stream, the URL is an
     * empty string.
     */
    private fun getTimeshiftLiveUrl(station: Station?): String =
        StationStreamUtils.getTimeshiftStreamFromStation(
            station,
            FORCED_AUDIO_QUALITY,
        )?.url ?: String.empty()

    /**
     * Writes the diffusion fields that on-demand and timeshift replay bundles share, including the
     * favourite state and a placeholder derived from the diffusion id.
     */
    private fun Bundle.setDiffusion(
        diffusion: DiffusionDto,
        favouriteShowType: FavouriteShowType,
    ) {
        val title = diffusion.title

        checkAndPutString(
            METADATA_KEY_DIFFUSION_ID,
            diffusion.id,
        )
        checkAndPutString(
            METADATA_KEY_SHOW_ID,
            diffusion.show?.id,
        )
        // Unlike the METADATA_KEY_DATE write below, this one always writes, using 0 when the start
        // time is missing.
        putLong(METADATA_KEY_DIFFUSION_DATE_MS, diffusion.startTimeMs ?: 0)
        checkAndPutString(
            METADATA_KEY_DESCRIPTION,
            diffusion.standFirst,
        )
        checkAndPutLong(MediaMetadataCompat.METADATA_KEY_DATE, diffusion.startTimeMs)
        // Uses the diffusion's authors and falls back to the show's authors. The formatted string
        // is always non-empty as long as the format text itself is non-empty, so this write is not
        // skipped even when both author values are null.
        checkAndPutString(
            METADATA_KEY_AUTHORS,
            context.getString(
                R.string.by_authors,
                (diffusion.authors ?: diffusion.show?.authors) as Any?,
            ),
        )
        putString(
            METADATA_KEY_DIFFUSION_PLACE_HOLDER_RES_IDS,
            PlaceHolderResIds.withId(diffusion.id).name,
        )
        // The diffusion title is added only when it is non-empty and differs from the show title.
        // For example, a show "Le 7/9" with a diffusion also titled "Le 7/9" leaves both keys
        // absent.
        if (title.isNotEmpty() && title != diffusion.show?.title) {
            putString(
                METADATA_KEY_DIFFUSION_TITLE,
                title,
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                title,
            )
        }
        putString(
            METADATA_KEY_FAVOURITE_SHOW_TYPE,
            favouriteShowType.name,
        )
    }

    /**
     * Holds the extras keys written by the builders, all in one namespace, together with the
     * private timing and quality values.
     */
    companion object {
        const val METADATA_KEY_MEDIA_TYPE = "android.talviren.player.metadata.mediaType"
        const val METADATA_KEY_FAVOURITE_SHOW_TYPE = "android.talviren.player.metadata.favouriteShowType"
        const val METADATA_KEY_MAGNETOTHEQUE_ID = "android.talviren.player.metadata.magnetothequeId"
        const val METADATA_KEY_LIVE_START_TIME = "android.talviren.player.metadata.liveStartTime"
        const val METADATA_KEY_LIVE_END_TIME = "android.talviren.player.metadata.liveEndTime"
        const val METADATA_KEY_IS_EMBED = "android.talviren.player.metadata.isEmbed"
        const val METADATA_KEY_DIFFUSION_TITLE = "android.talviren.player.metadata.diffusionTitle"
        const val METADATA_KEY_DIFFUSION_ID = "android.talviren.player.metadata.diffusionId"
        const val METADATA_KEY_DIFFUSION_NAME = "android.talviren.player.metadata.diffusionName"
        const val METADATA_KEY_DIFFUSION_DATE_MS = "android.talviren.player.metadata.diffusionDateMs"
        const val METADATA_KEY_DIFFUSION_BANNER_IMAGE_ID = "android.talviren.player.metadata.diffusionBannerImageId"
        const val METADATA_KEY_SHOW_ID = "android.talviren.player.metadata.showId"
        const val METADATA_KEY_SHOW_NAME = "android.talviren.player.metadata.showName"
        const val METADATA_KEY_LABEL = "android.talviren.player.metadata.label"
        const val METADATA_KEY_DIFFUSION_PLACE_HOLDER_RES_IDS = "android.talviren.player.metadata.diffusionPlaceHolderResIds"
        const val METADATA_KEY_DESCRIPTION = "android.talviren.player.metadata.playerExpandedDescription"
        const val METADATA_KEY_AUTHORS = "android.talviren.player.metadata.authors"
        const val METADATA_KEY_MEDIA_TIMESHIFT_START_TIME = "android.talviren.player.metadata.mediaTimeshiftStartTime"
        const val METADATA_KEY_BUSINESS_REF = "android.talviren.player.metadata.businessRef"
        const val METADATA_KEY_ANALYTIC_NAME = "android.talviren.player.metadata.analytic.name"
        const val METADATA_KEY_ANALYTIC_CHAPTER_1 = "android.talviren.player.metadata.analytic.chapter.1"
        const val METADATA_KEY_ANALYTIC_CHAPTER_2 = "android.talviren.player.metadata.analytic.chapter.2"
        const val METADATA_KEY_ANALYTIC_CHAPTER_3 = "android.talviren.player.metadata.analytic.chapter.3"
        const val METADATA_KEY_ANALYTIC_MEDIA_TYPE = "android.talviren.player.metadata.analytic.media.mediaType"

        private val FORCED_AUDIO_QUALITY = StationStreamUtils.AudioQuality.HD
        /**
         * Equals 86,400,000 ms, which still fits in an Int. It is widened to Long where the
         * sources are built.
         */
        private const val LIVE_TIMESHIFT_MAX_SEEKABLE_TIME_MS = 24 * 3600 * 1000 // 24H
        private const val NO_START_TIME = 0L
        /**
         * Returned as the duration when neither a stored duration nor both time bounds exist.
         */
        private const val INVALID_TIME = 0L
        /**
         * Used only as the duration of embedded audio, whose length is not known when the item is
         * built.
         */
        private const val UNKNOWN_DURATION = -1L
    }
}
