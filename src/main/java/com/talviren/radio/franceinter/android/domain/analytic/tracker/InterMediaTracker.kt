/*
 * Turns player state reports for on-demand, live and preroll media into play, pause, stop, seek
 * and buffering events, sent to every tracker in the list. The class remembers the last media and
 * state it recorded. It uses that memory to drop a repeated state for the same media, and to send
 * a stop for the previous media before a different one starts playing. Pause and stop events pass
 * only when that same media was last recorded as playing. The AOD and live entry points are
 * synchronized on the instance.
 */
package com.talviren.radio.franceinter.android.domain.analytic.tracker

import android.util.Log
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.utils.AppLog

class InterMediaTracker(private val trackers: List<InterTracker>) {

  /**
   * NONE is only the starting value of lastTrackedState, so pause and stop are ignored until
   * something has been recorded as playing; no entry point sends a tracker event for NONE or
   * ERROR.
   */
  enum class MediaTrackerState {
    NONE,
    BUFFERING,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
  }

  /**
   * Shared by AOD, live and preroll, so whichever kind was recorded last is the previous media for
   * the next call of any kind.
   */
  private var lastTrackedMediaInfo: MediaTrackerInfo? = null
  private var lastTrackedState = MediaTrackerState.NONE

  /**
   * True on the very first call, since a null last media never equals a name; only the name and
   * timeshift flag are compared.
   */
  private fun hasMediaChanged(name: String, isTimeShifting: Boolean) =
    name != lastTrackedMediaInfo?.name ||
      isTimeShifting != lastTrackedMediaInfo?.isTimeShifting

  /**
   * Gate for pause and stop: the last recorded media must have the same name and be PLAYING, so a
   * second pause after a pause, or a stop after a pause, sends nothing.
   */
  private fun isAvailableToTrackPauseOrStop(name: String) =
    lastTrackedMediaInfo != null &&
      name == lastTrackedMediaInfo?.name &&
      MediaTrackerState.PLAYING == lastTrackedState

  /**
   * Ignores the timeshift flag; AOD and preroll deduplicate with this check, and live adds the
   * flag through the next method.
   */
  private fun isStateAndMediaAlreadyTracked(state: MediaTrackerState, name: String): Boolean =
    lastTrackedState == state &&
      name == lastTrackedMediaInfo?.name

  private fun isStateAndMediaLiveAlreadyTracked(
    state: MediaTrackerState,
    name: String,
    isTimeShifting: Boolean
  ): Boolean =
    isStateAndMediaAlreadyTracked(state, name) &&
      isTimeShifting == lastTrackedMediaInfo?.isTimeShifting

  private fun stopAodMedia(aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    trackers.forEach { it.sendAodStop(FEATURE_DOMAIN, aodTrackerInfo) }
    saveLastTrackedContext(MediaTrackerState.STOPPED, aodTrackerInfo)
  }

  /**
   * Sends a stop for the previously recorded media only when it differs by name or timeshift flag
   * and was not already recorded as stopped. STOPPED is recorded against the old media, so
   * lastTrackedMediaInfo still points at it and hasMediaChanged stays true for the caller.
   */
  private fun stopCurrentMediaIfNeeded(
    name: String,
    isTimeShifting: Boolean,
    mediaPlaybackPositionMs: Long?
  ) = lastTrackedMediaInfo?.let {
    if (lastTrackedState == MediaTrackerState.STOPPED) {
      Log.d(LOG_TAG, "media already stopped")
    } else {
      if ((it.name != name) || (it.isTimeShifting != isTimeShifting)) {
        when (it.type) {
          MediaTrackerInfo.Type.LIVE -> stopLiveMedia(
            it as MediaTrackerInfo.LiveTrackerInfo,
            isTimeShifting,
            mediaPlaybackPositionMs
          )
          MediaTrackerInfo.Type.AOD -> stopAodMedia(it as MediaTrackerInfo.AodTrackerInfo)
          else -> stopAodMedia(it as MediaTrackerInfo.AodTrackerInfo)
        }
      } else {
        Log.d(LOG_TAG, "Last Media tracked is the same media, do nothing")
      }
    }
  } ?: Log.d(LOG_TAG, "No previous media tracked")

  private fun stopLiveMedia(
    liveMediaTrackerInfo: MediaTrackerInfo.LiveTrackerInfo,
    isTimeShifting: Boolean,
    mediaPlaybackPositionMs: Long?
  ) {
    trackers.forEach { it.sendLiveStop(FEATURE_DOMAIN, liveMediaTrackerInfo) }
    saveLastTrackedContext(MediaTrackerState.STOPPED, liveMediaTrackerInfo)
  }

  private fun trackAodPaused(
    aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo
  ) {
    if (!isAvailableToTrackPauseOrStop(aodTrackerInfo.name)) {
      return
    }

    trackers.forEach { it.sendAodPause(FEATURE_DOMAIN, aodTrackerInfo) }
    saveLastTrackedContext(MediaTrackerState.PAUSED, aodTrackerInfo)
  }

  private fun trackAodPlaying(
    aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo,
    isNewMedia: Boolean
  ) {
    trackers.forEach { it.sendAodPlay(FEATURE_DOMAIN, aodTrackerInfo, isNewMedia) }
    saveLastTrackedContext(MediaTrackerState.PLAYING, aodTrackerInfo)
  }

  private fun trackAodStoped(aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    if (!isAvailableToTrackPauseOrStop(aodTrackerInfo.name)) {
      return
    }

    trackers.forEach { it.sendAodStop(FEATURE_DOMAIN, aodTrackerInfo) }
    saveLastTrackedContext(MediaTrackerState.STOPPED, aodTrackerInfo)
  }

  /**
   * Runs on every live call before the duplicate check, so each repeated BUFFERING report sends a
   * start-buffering event and each PLAYING report sends a stop-buffering event, even when the play
   * itself is then dropped.
   */
  private fun trackLiveBuffferingForWarning(
    state: MediaTrackerState,
    name: String,
    chapter1: String?,
    chapter2: String?,
    chapter3: String?
  ) {
    if (state == MediaTrackerState.BUFFERING) {
      trackers.forEach { it.sendStartLiveBuffering(FEATURE_DOMAIN, name, chapter1, chapter2, chapter3) }
    } else if (state == MediaTrackerState.PLAYING) {
      trackers.forEach { it.sendStopLiveBuffering(FEATURE_DOMAIN, name, chapter1, chapter2, chapter3) }
    }
  }

  private fun trackLivePaused(
    liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo
  ) {
    if (!isAvailableToTrackPauseOrStop(liveTrackerInfo.name)) {
      return
    }

    trackers.forEach { it.sendLivePause(FEATURE_DOMAIN, liveTrackerInfo) }
    saveLastTrackedContext(MediaTrackerState.PAUSED, liveTrackerInfo)
  }

  private fun trackLivePlaying(
    liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo,
    isNewMedia: Boolean
  ) {
    trackers.forEach { it.sendLivePlay(FEATURE_DOMAIN, liveTrackerInfo, isNewMedia) }
    saveLastTrackedContext(MediaTrackerState.PLAYING, liveTrackerInfo)
  }

  private fun trackLiveStoped(liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
    if (!isAvailableToTrackPauseOrStop(liveTrackerInfo.name)) {
      return
    }

    trackers.forEach { it.sendLiveStop(FEATURE_DOMAIN, liveTrackerInfo) }
    saveLastTrackedContext(MediaTrackerState.STOPPED, liveTrackerInfo)
  }

  /**
   * The only writer of the two fields. The private senders call it after notifying the trackers;
   * being public, it also lets callers set the context without sending anything.
   */
  fun saveLastTrackedContext(
    state: MediaTrackerState,
    mediaTrackerInfo: MediaTrackerInfo
  ) {
    lastTrackedState = state
    lastTrackedMediaInfo = mediaTrackerInfo
  }

  @Synchronized
  fun trackAod(aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    // An empty name is dropped, and so is a repeat of the same state for the same name, such as
    // PLAYING reported twice for one episode, whatever the timeshift flag.
    if (aodTrackerInfo.name.isEmpty() ||
      isStateAndMediaAlreadyTracked(aodTrackerInfo.state, aodTrackerInfo.name)
    ) {
      return
    }

    when (aodTrackerInfo.state) {
      MediaTrackerState.PLAYING -> {
        // Checked before and again after the stop. Because the stop records the old media, a
        // switch from episode A to B makes both checks true and B is sent as new media.
        if (hasMediaChanged(aodTrackerInfo.name, aodTrackerInfo.isTimeShifting)) {
          stopCurrentMediaIfNeeded(
            aodTrackerInfo.name,
            aodTrackerInfo.isTimeShifting,
            aodTrackerInfo.mediaPlaybackPositionMs
          )
        }

        trackAodPlaying(
          aodTrackerInfo,
          hasMediaChanged(aodTrackerInfo.name, aodTrackerInfo.isTimeShifting)
        )
      }
      MediaTrackerState.PAUSED -> trackAodPaused(aodTrackerInfo)
      MediaTrackerState.STOPPED -> trackAodStoped(aodTrackerInfo)
      else -> Unit // nothing to track
    }
  }

  /**
   * Not synchronized and not deduplicated; the recorded state and media stay as they were.
   */
  fun trackAodSeek(aodTrackerInfo: MediaTrackerInfo.AodTrackerInfo) {
    trackers.forEach { it.sendAodSeek(FEATURE_DOMAIN, aodTrackerInfo) }
  }

  @Synchronized
  fun trackLive(liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
    if (liveTrackerInfo.name.isEmpty()) {
      return
    }

    trackLiveBuffferingForWarning(
      liveTrackerInfo.state,
      liveTrackerInfo.name,
      liveTrackerInfo.chapter1,
      liveTrackerInfo.chapter2,
      liveTrackerInfo.chapter3
    )

    // Unlike AOD, the timeshift flag counts here, so the same station moving into timeshift passes
    // this check.
    if (isStateAndMediaLiveAlreadyTracked(
        liveTrackerInfo.state,
        liveTrackerInfo.name,
        liveTrackerInfo.isTimeShifting
      )
    ) {
      Log.d(
        LOG_TAG,
        "The last tracked state is memorized to prevent logging the same state twice in a row. " +
          "Do Nothing, state already tracked for this media ${liveTrackerInfo.name} " +
          "isTimeShifting=${liveTrackerInfo.isTimeShifting}"
      )
      return
    }

    when (liveTrackerInfo.state) {
      MediaTrackerState.PLAYING -> {
        // Called unconditionally, and does nothing when name and flag match the last media.
        // Example: station A is recorded as playing live, then A arrives as PLAYING with
        // isTimeShifting true. A live stop is sent for the non-timeshifted A, then a play with
        // isNewMedia true.
        stopCurrentMediaIfNeeded(
          liveTrackerInfo.name,
          liveTrackerInfo.isTimeShifting,
          liveTrackerInfo.mediaPlaybackPositionMs
        )

        trackLivePlaying(
          liveTrackerInfo,
          hasMediaChanged(liveTrackerInfo.name, liveTrackerInfo.isTimeShifting)
        )
      }

      MediaTrackerState.PAUSED, MediaTrackerState.STOPPED -> {
        // a timeshifted live is tracked as paused, otherwise as stopped
        if (liveTrackerInfo.isTimeShifting) {
          trackLivePaused(liveTrackerInfo)
        } else {
          trackLiveStoped(liveTrackerInfo)
        }
      }

      else -> Unit // nothing to track
    }
  }

  /**
   * Like AOD seeks, sent unconditionally without touching the recorded context.
   */
  fun trackLiveTimeshiftSeek(liveTrackerInfo: MediaTrackerInfo.LiveTrackerInfo) {
    trackers.forEach { it.sendLiveTimeshiftSeek(FEATURE_DOMAIN, liveTrackerInfo) }
  }

  fun trackPreroll(prerollTrackerInfo: MediaTrackerInfo.PrerollTrackerInfo) {
    if (prerollTrackerInfo.name.isEmpty() ||
      isStateAndMediaAlreadyTracked(prerollTrackerInfo.state, prerollTrackerInfo.name)
    ) {
      return
    }
    // The context is saved before the state is checked, so even a preroll with a state that only
    // gets logged replaces the last media and state.
    saveLastTrackedContext(prerollTrackerInfo.state, prerollTrackerInfo)
    when (prerollTrackerInfo.state) {
      MediaTrackerState.PLAYING -> trackers.forEach { it.sendPrerollPlay(FEATURE_DOMAIN, prerollTrackerInfo) }
      MediaTrackerState.PAUSED -> trackers.forEach { it.sendPrerollPause(FEATURE_DOMAIN, prerollTrackerInfo) }
      MediaTrackerState.STOPPED -> trackers.forEach { it.sendPrerollStop(FEATURE_DOMAIN, prerollTrackerInfo) }
      else -> AppLog.d(LOG_TAG, "trackPreroll invalid prerollTrackerInfo state")
    }
  }

  companion object {
    private val LOG_TAG = InterMediaTracker::class.java.simpleName
    /**
     * Every tracker call in this class is tagged with this one domain.
     */
    private val FEATURE_DOMAIN = FeatureDomain.PLAYER
  }
}
