/*
 * Forwards live, timeshifted and on-demand audio playback events to the injected kirbyTracker by
 * overriding only the playback hooks of InterTracker, so all other events remain no-ops. Each
 * override picks an EventType (play, resume, pause, stop, or move for seeks) and passes it to
 * sendLive or sendAod. Those helpers turn the MediaTrackerInfo into a KirbyTrackableLiveItem or
 * KirbyTrackableAodItem, converting millisecond positions to whole seconds and passing labels and
 * names through AnalyticUtils.slugify. Seek overrides build their own items, filling in the from
 * and to positions and leaving the playback position null. The isTimeShifting flag chooses between
 * the timeshift and plain kirbyTracker methods, and each send is logged at verbose level.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.util.Log
import com.talviren.android.kirbytracker.KirbyTracker
import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils

/**
 * Internal, so it is visible only inside its module; kirbyTracker is the only place its events go.
 */
internal class PersonalizationTracker(private val kirbyTracker: KirbyTracker) : InterTracker() {

    /**
     * These fixed values are passed into every trackable item this class builds.
     */
    companion object {
        private const val LOG_TAG = "PersonalizationTracker"
        private const val VERSION = "7.39.1"
        private const val APP_KEY = 233
        private const val CATEGORY = ""
        private const val SUB_CATEGORY = ""
        private const val CHANNEL_NAME = "france_inter"
    }

    /**
     * Builds a live item for a non-seek event, so the seek-from and seek-to arguments are null and
     * the playback position is set. Both branches build the item with the same arguments; only the
     * kirbyTracker method that receives it differs.
     */
    private fun sendLive(event: EventType, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        // Kept as a string and converted with toInt, so every item carries a volume of 1.
        val volume = "1"
        val diffusionId = liveTrackerInfo.diffusionId
        val showId = liveTrackerInfo.showId
        // The division truncates, so 125999 ms becomes 125 seconds; a missing position stays null
        // instead of becoming 0.
        val playerPosition = if (liveTrackerInfo.mediaPlaybackPositionMs != null) {
            (liveTrackerInfo.mediaPlaybackPositionMs / 1000).toInt()
        } else {
            null
        }
        val format = ContentType.AUDIO
        val champ = AnalyticUtils.slugify(liveTrackerInfo.label)
        // A timeshifted live goes to sendLiveTimeshiftPlay and a real-time live goes to
        // sendLivePlay.
        if (liveTrackerInfo.isTimeShifting) {
            val trackableItem = KirbyTrackableLiveItem(
                VERSION,
                APP_KEY,
                diffusionId,
                showId,
                CATEGORY,
                SUB_CATEGORY,
                volume.toInt(),
                null,
                playerPosition,
                null,
                null,
                event,
                format,
                champ,
                CHANNEL_NAME,
                AnalyticUtils.slugify(liveTrackerInfo.showName),
                AnalyticUtils.slugify(liveTrackerInfo.diffusionName),
                liveTrackerInfo.businessReference,
            )
            Log.v(LOG_TAG, "sendLiveTimeshift: $trackableItem")
            kirbyTracker.sendLiveTimeshiftPlay(trackableItem)
        } else {
            val trackableItem = KirbyTrackableLiveItem(
                VERSION,
                APP_KEY,
                diffusionId,
                showId,
                CATEGORY,
                SUB_CATEGORY,
                volume.toInt(),
                null,
                playerPosition,
                null,
                null,
                event,
                format,
                champ,
                CHANNEL_NAME,
                AnalyticUtils.slugify(liveTrackerInfo.showName),
                AnalyticUtils.slugify(liveTrackerInfo.diffusionName),
                liveTrackerInfo.businessReference,
            )
            Log.v(LOG_TAG, "sendLive: $trackableItem")
            kirbyTracker.sendLivePlay(trackableItem)
        }
    }

    /**
     * Builds one on-demand item first and only then picks the kirbyTracker method, unlike sendLive
     * which builds the item inside each branch.
     */
    private fun sendAod(event: EventType, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
        val volume = "1"
        val magnetothequeId = aodTrackerInfo.magnetothequeId
        val diffusionId = aodTrackerInfo.diffusionId
        val showId = aodTrackerInfo.showId
        // durationMs is required and truncated, so 3599999 ms becomes 3599 seconds.
        val duration = (aodTrackerInfo.durationMs / 1000).toInt()
        val playerPosition = if (aodTrackerInfo.mediaPlaybackPositionMs != null) {
            (aodTrackerInfo.mediaPlaybackPositionMs / 1000).toInt()
        } else {
            null
        }
        val champ = AnalyticUtils.slugify(aodTrackerInfo.label)

        val trackableItem = KirbyTrackableAodItem(
            VERSION,
            APP_KEY,
            magnetothequeId,
            diffusionId,
            showId,
            CATEGORY,
            SUB_CATEGORY,
            volume.toInt(),
            null,
            duration,
            playerPosition,
            null,
            null,
            event,
            champ,
            CHANNEL_NAME,
            AnalyticUtils.slugify(aodTrackerInfo.showName),
            AnalyticUtils.slugify(aodTrackerInfo.diffusionName),
            aodTrackerInfo.businessReference,
            aodTrackerInfo.isExtract,
        )
        // The log shows the raw tracker info rather than the built item.
        Log.v(LOG_TAG, "sendAod: ${event.value} : $aodTrackerInfo")
        // Only the target method depends on isTimeShifting; the item's content is the same either
        // way.
        if (aodTrackerInfo.isTimeShifting) {
            kirbyTracker.sendAodTimeshiftPlay(trackableItem)
        } else {
            kirbyTracker.sendAodPlay(trackableItem)
        }
    }

    /**
     * Example: a plain live that is paused and then played again on the same media still sends
     * PLAY, not RESUME.
     */
    override fun sendLivePlay(
        featureDomain: FeatureDomain,
        liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo,
        newMedia: Boolean,
    ) {
        // Only a timeshifted live of the same media counts as a resume
        val trackType = if (newMedia || !liveTrackerInfo.isTimeShifting) {
            EventType.PLAY
        } else {
            EventType.RESUME
        }
        sendLive(trackType, liveTrackerInfo)
    }

    override fun sendLivePause(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        sendLive(EventType.PAUSE, liveTrackerInfo)
    }

    override fun sendLiveStop(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        sendLive(EventType.STOP, liveTrackerInfo)
    }

    /**
     * Sends a MOVE event with seek-from and seek-to set and no playback position. It always uses
     * sendLiveTimeshiftPlay, whatever the value of isTimeShifting is.
     */
    override fun sendLiveTimeshiftSeek(featureDomain: FeatureDomain, liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
        val volume = "1"
        val diffusionId = liveTrackerInfo.diffusionId
        val showId = liveTrackerInfo.showId
        // A null seek position stays null after toInt.
        val seekFrom = liveTrackerInfo.seekFromPositionSec?.toInt()
        val seekTo = liveTrackerInfo.seekToPositionSec?.toInt()
        val format = ContentType.AUDIO
        val champ = AnalyticUtils.slugify(liveTrackerInfo.label)

        val trackableItem = KirbyTrackableLiveItem(
            VERSION,
            APP_KEY,
            diffusionId,
            showId,
            CATEGORY,
            SUB_CATEGORY,
            volume.toInt(),
            null,
            null,
            seekFrom,
            seekTo,
            EventType.MOVE,
            format,
            champ,
            CHANNEL_NAME,
            AnalyticUtils.slugify(liveTrackerInfo.showName),
            AnalyticUtils.slugify(liveTrackerInfo.diffusionName),
            liveTrackerInfo.businessReference,
        )
        Log.v(LOG_TAG, "sendLiveTimeshiftSeek: ${featureDomain.id} : $liveTrackerInfo")
        kirbyTracker.sendLiveTimeshiftPlay(trackableItem)
    }

    /**
     * Unlike sendLivePlay, timeshifting does not affect the choice, so any replay of the same
     * on-demand media is a RESUME.
     */
    override fun sendAodPlay(
        featureDomain: FeatureDomain,
        aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo,
        newMedia: Boolean,
    ) {
        Log.v(LOG_TAG, "sendAodPlay: hasMediaChanged=$newMedia")
        val trackType = if (newMedia) {
            EventType.PLAY
        } else {
            EventType.RESUME
        }
        sendAod(trackType, aodTrackerInfo)
    }

    override fun sendAodStop(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
        sendAod(EventType.STOP, aodTrackerInfo)
    }

    /**
     * The expression body just returns sendAod's Unit result.
     */
    override fun sendAodPause(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) =
        sendAod(EventType.PAUSE, aodTrackerInfo)

    /**
     * Builds a MOVE item in which the magnetotheque id and the playback position are null and only
     * the duration and the seek positions carry timing.
     */
    override fun sendAodSeek(featureDomain: FeatureDomain, aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
        val volume = "1"
        val diffusionId = aodTrackerInfo.diffusionId
        val showId = aodTrackerInfo.showId
        val duration = (aodTrackerInfo.durationMs / 1000).toInt()
        val seekFrom = aodTrackerInfo.seekFromPositionSec?.toInt()
        val seekTo = aodTrackerInfo.seekToPositionSec?.toInt()
        val champ = AnalyticUtils.slugify(aodTrackerInfo.label)

        val trackableItem = KirbyTrackableAodItem(
            VERSION,
            APP_KEY,
            null,
            diffusionId,
            showId,
            CATEGORY,
            SUB_CATEGORY,
            volume.toInt(),
            null,
            duration,
            null,
            seekFrom,
            seekTo,
            EventType.MOVE,
            champ,
            CHANNEL_NAME,
            AnalyticUtils.slugify(aodTrackerInfo.showName),
            AnalyticUtils.slugify(aodTrackerInfo.diffusionName),
            aodTrackerInfo.businessReference,
            aodTrackerInfo.isExtract,
        )
        Log.v(LOG_TAG, "sendAodSeek: ${featureDomain.id} : $aodTrackerInfo")
        // Always goes through sendAodPlay, even when aodTrackerInfo.isTimeShifting is true, unlike
        // sendAod.
        kirbyTracker.sendAodPlay(trackableItem)
    }
}
