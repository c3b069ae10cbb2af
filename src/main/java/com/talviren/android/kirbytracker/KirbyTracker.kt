/*
 * Sends audio playback, live playback and screen element tracking events to a remote endpoint
 * through KirbyApi. Construction builds that API client once, from a device UUID, the
 * environment's base URL and an HTTP client that carries a user agent and the debug flag. Each
 * public send method does the same three things: it returns at once while isEnabled is false, maps
 * the item's fields onto KirbyApi's parameter names, and hands the call to doInBackground with a
 * single-thread executor. isEnabled starts as false, so callers must set it to true before any
 * event leaves.
 */
package com.talviren.android.kirbytracker

import android.content.Context
import com.talviren.android.kirbytracker.internal.KirbyApi
import com.talviren.android.kirbytracker.internal.utils.HttpClientProvider
import com.talviren.android.kirbytracker.internal.utils.KirbyThreadFactory
import com.talviren.android.kirbytracker.internal.utils.doInBackground
import com.talviren.android.kirbytracker.internal.utils.UserAgentProvider
import com.talviren.android.kirbytracker.internal.utils.UuidProvider
import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyEnvironment
import com.talviren.android.kirbytracker.model.KirbySource
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableClickItem
import com.talviren.android.kirbytracker.model.KirbyTrackableDisplayItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The constructor needs context in two places: the UUID and user agent providers read it here at
 * construction, and deviceType reads it later for the screen width.
 */
class KirbyTracker(
    context: Context,
    kirbySource: KirbySource,
    kirbyEnvironment: KirbyEnvironment,
    debug: Boolean
) {

    /**
     * A single-thread executor runs its tasks one after another and never at the same time, so
     * work queued to it keeps its submission order; its thread comes from KirbyThreadFactory.
     */
    private val executor = Executors.newSingleThreadExecutor(KirbyThreadFactory())
    /**
     * Computed on first use, which happens inside a click or display task, and then fixed for the
     * tracker's lifetime. A smallest width of 600 gives "tablet" and 599 gives "mobile".
     * smallestScreenWidthDp does not change when the device rotates.
     */
    private val deviceType by lazy {
        if (context.resources.configuration.smallestScreenWidthDp >= TABLET_MINIMUM_WIDTH) {
            DEVICE_TYPE_TABLET
        } else {
            DEVICE_TYPE_MOBILE
        }
    }

    /**
     * The getter and setter are synchronized so that a change made on one thread is seen by the
     * send methods on another. The flag is checked on the caller's thread before queuing, so
     * turning it off does not cancel tasks that are already queued.
     */
    @get:Synchronized
    @set:Synchronized
    var isEnabled = false

    /**
     * Built during construction, so UuidProvider and UserAgentProvider run on whichever thread
     * creates the tracker.
     */
    private val kirbyApi = KirbyApi(
        source = kirbySource,
        deviceUuid = UuidProvider(context).getUuid(),
        baseUrl = kirbyEnvironment.baseUrl,
        kirbyClientProvider = HttpClientProvider(UserAgentProvider.get(context), debug)
    )

    /**
     * Integer division truncates the time, so 12345678 ms becomes 12345 s. It is read inside each
     * background block, so the stamp shows when the task runs, not when send was called.
     */
    private val localTimestampInSeconds: Long
        get() = System.currentTimeMillis() / 1000

    /**
     * Sends an on-demand audio event. The content type is always AUDIO here, and the item's
     * eventType chooses the kind of event. Unlike the timeshift variant, it also passes isExtract.
     */
    fun sendAodPlay(kirbyTrackableAodItem: KirbyTrackableAodItem) {
        if (!isEnabled) {
            return
        }
        doInBackground(executor) {
            kirbyApi.sendAodPlay(
                idMagnetotheque = kirbyTrackableAodItem.magnetothequeId,
                idDiffusion = kirbyTrackableAodItem.diffusionId,
                idEmission = kirbyTrackableAodItem.showId,
                category = kirbyTrackableAodItem.category,
                subCategory = kirbyTrackableAodItem.subCategory,
                idChaine = kirbyTrackableAodItem.stationId,
                userUuid = kirbyTrackableAodItem.userUuid,
                dureeContenu = kirbyTrackableAodItem.durationSec,
                positionCurseur = kirbyTrackableAodItem.mediaPlaybackPositionSec,
                ancienne = kirbyTrackableAodItem.seekFromPositionSec,
                nouvelle = kirbyTrackableAodItem.seekToPositionSec,
                eventType = kirbyTrackableAodItem.eventType.value,
                timestamp = localTimestampInSeconds,
                typeContenu = ContentType.AUDIO.value,
                libelle = kirbyTrackableAodItem.mediaLabel,
                chaine = kirbyTrackableAodItem.channelName,
                emission = kirbyTrackableAodItem.showName,
                diffusion = kirbyTrackableAodItem.diffusionName,
                brEmission = kirbyTrackableAodItem.businessRef,
                isExtract = kirbyTrackableAodItem.isExtract,
                versionCode = kirbyTrackableAodItem.versionCode,
                versionName = kirbyTrackableAodItem.versionName
            )
        }
    }

    /**
     * Same field mapping as sendAodPlay, but it calls sendAodTimeshiftPlay and sends no isExtract
     * value.
     */
    fun sendAodTimeshiftPlay(kirbyTrackableAodItem: KirbyTrackableAodItem) {
        if (!isEnabled) {
            return
        }
        doInBackground(executor) {
            kirbyApi.sendAodTimeshiftPlay(
                idMagnetotheque = kirbyTrackableAodItem.magnetothequeId,
                idDiffusion = kirbyTrackableAodItem.diffusionId,
                idEmission = kirbyTrackableAodItem.showId,
                category = kirbyTrackableAodItem.category,
                subCategory = kirbyTrackableAodItem.subCategory,
                idChaine = kirbyTrackableAodItem.stationId,
                userUuid = kirbyTrackableAodItem.userUuid,
                dureeContenu = kirbyTrackableAodItem.durationSec,
                positionCurseur = kirbyTrackableAodItem.mediaPlaybackPositionSec,
                ancienne = kirbyTrackableAodItem.seekFromPositionSec,
                nouvelle = kirbyTrackableAodItem.seekToPositionSec,
                eventType = kirbyTrackableAodItem.eventType.value,
                timestamp = localTimestampInSeconds,
                typeContenu = ContentType.AUDIO.value,
                libelle = kirbyTrackableAodItem.mediaLabel,
                chaine = kirbyTrackableAodItem.channelName,
                emission = kirbyTrackableAodItem.showName,
                diffusion = kirbyTrackableAodItem.diffusionName,
                brEmission = kirbyTrackableAodItem.businessRef,
                versionCode = kirbyTrackableAodItem.versionCode,
                versionName = kirbyTrackableAodItem.versionName
            )
        }
    }

    /**
     * The event type is always CLICK. The destination URL is optional: null is passed on as null,
     * and any other value is encoded. The path is always encoded, so it cannot be null.
     */
    fun sendElementClick(kirbyTrackableClickItem: KirbyTrackableClickItem) {
        if (!isEnabled) {
            return
        }
        doInBackground(executor) {
            kirbyApi.sendElementClick(
                userUuid = kirbyTrackableClickItem.userUuid,
                device = deviceType,
                destUrl = kirbyTrackableClickItem.destinationUrl?.let {
                    // URLEncoder uses form encoding, so "a b/c" becomes "a+b%2Fc", which is safe
                    // to put in a query parameter.
                    URLEncoder.encode(it, Charsets.UTF_8.name())
                },
                matrixRecoStationId = kirbyTrackableClickItem.matrixStationId,
                path = URLEncoder.encode(kirbyTrackableClickItem.path, Charsets.UTF_8.name()),
                matrixPosition = kirbyTrackableClickItem.matrixPosition,
                matrixElementId = kirbyTrackableClickItem.elementId.value,
                eventType = EventType.CLICK.value,
                timestamp = localTimestampInSeconds
            )
        }
    }

    /**
     * The event type is always DISPLAY. The recommendation UUID list is passed unchanged, and only
     * the path is URL-encoded.
     */
    fun sendElementDisplay(kirbyTrackableDisplayItem: KirbyTrackableDisplayItem) {
        if (!isEnabled) {
            return
        }
        doInBackground(executor) {
            kirbyApi.sendElementDisplay(
                userUuid = kirbyTrackableDisplayItem.userUuid,
                device = deviceType,
                matrixRecoUuidList = kirbyTrackableDisplayItem.recoUuidList,
                path = URLEncoder.encode(kirbyTrackableDisplayItem.path, Charsets.UTF_8.name()),
                elementType = kirbyTrackableDisplayItem.elementType.value,
                matrixElementId = kirbyTrackableDisplayItem.elementId.value,
                eventType = EventType.DISPLAY.value,
                timestamp = localTimestampInSeconds
            )
        }
    }

    /**
     * Unlike the on-demand methods, the content type comes from the item instead of being fixed.
     * Unlike sendLiveTimeshiftPlay, this sends no playback position or seek fields.
     */
    fun sendLivePlay(kirbyTrackableLiveItem: KirbyTrackableLiveItem) {
        if (!isEnabled) {
            return
        }
        doInBackground(executor) {
            kirbyApi.sendLivePlay(
                idDiffusion = kirbyTrackableLiveItem.diffusionId,
                idEmission = kirbyTrackableLiveItem.showId,
                category = kirbyTrackableLiveItem.category,
                subCategory = kirbyTrackableLiveItem.subCategory,
                idChaine = kirbyTrackableLiveItem.stationId,
                userUuid = kirbyTrackableLiveItem.userUuid,
                eventType = kirbyTrackableLiveItem.eventType.value,
                timestamp = localTimestampInSeconds,
                typeContenu = kirbyTrackableLiveItem.contentType.value,
                libelle = kirbyTrackableLiveItem.mediaLabel,
                chaine = kirbyTrackableLiveItem.channelName,
                emission = kirbyTrackableLiveItem.showName,
                diffusion = kirbyTrackableLiveItem.diffusionName,
                brEmission = kirbyTrackableLiveItem.businessRef,
                versionCode = kirbyTrackableLiveItem.versionCode,
                versionName = kirbyTrackableLiveItem.versionName
            )
        }
    }

    /**
     * Same mapping as sendLivePlay, plus the playback position and the seek-from and seek-to
     * positions that a timeshifted live stream has.
     */
    fun sendLiveTimeshiftPlay(kirbyTrackableLiveItem: KirbyTrackableLiveItem) {
        if (!isEnabled) {
            return
        }
        doInBackground(executor) {
            kirbyApi.sendLiveTimeshiftPlay(
                idDiffusion = kirbyTrackableLiveItem.diffusionId,
                idEmission = kirbyTrackableLiveItem.showId,
                category = kirbyTrackableLiveItem.category,
                subCategory = kirbyTrackableLiveItem.subCategory,
                idChaine = kirbyTrackableLiveItem.stationId,
                userUuid = kirbyTrackableLiveItem.userUuid,
                positionCurseur = kirbyTrackableLiveItem.mediaPlaybackPositionSec,
                ancienne = kirbyTrackableLiveItem.seekFromPositionSec,
                nouvelle = kirbyTrackableLiveItem.seekToPositionSec,
                eventType = kirbyTrackableLiveItem.eventType.value,
                timestamp = localTimestampInSeconds,
                typeContenu = kirbyTrackableLiveItem.contentType.value,
                libelle = kirbyTrackableLiveItem.mediaLabel,
                chaine = kirbyTrackableLiveItem.channelName,
                emission = kirbyTrackableLiveItem.showName,
                diffusion = kirbyTrackableLiveItem.diffusionName,
                brEmission = kirbyTrackableLiveItem.businessRef,
                versionCode = kirbyTrackableLiveItem.versionCode,
                versionName = kirbyTrackableLiveItem.versionName
            )
        }
    }

    companion object {

        /**
         * This value and the next are the only strings ever sent in the device field, chosen by
         * deviceType.
         */
        private const val DEVICE_TYPE_TABLET = "tablet"
        private const val DEVICE_TYPE_MOBILE = "mobile"

        /**
         * The minimum value for the smallest width dp. At or above this we consider that the app is displayed
         * on a tablet.
         */
        private const val TABLET_MINIMUM_WIDTH = 600
    }
}
