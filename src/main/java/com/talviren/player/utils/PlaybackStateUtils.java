/*
 * Reads typed values out of a PlaybackStateCompat's extras bundle and derives a current playback
 * position from them. Each getter first checks that the state and its extras are non-null. If
 * either is missing, it returns the same fallback it passes as the bundle default, so callers see
 * one sentinel whether the state, the bundle or the key is absent: null for strings, -1 for
 * duration, delta and queue position, 0 for timeshift values, false for flags and 16 for media
 * type. getMediaCurrentPositionMillis combines several of these getters with the state's own
 * position, clock and speed, and picks a formula by media type.
 */
package com.talviren.player.utils;

import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import com.talviren.player.playback.Playback;

public abstract class PlaybackStateUtils {

    public static String getMediaId(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return null;
        return playbackState.getExtras().getString("playback.state.extra.media.id");
    }

    public static String getItemUuid(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return null;
        return playbackState.getExtras().getString("playback.state.extra.item.uuid");
    }

    public static int getMediaType(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras())
            return 16;
        return playbackState.getExtras().getInt("playback.state.extra.media.type", 16);
    }

    public static boolean getSkipSilenceEnable(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras())
            return false;
        return playbackState.getExtras().getBoolean("playback.state.extra.skip.silence.enable", false);
    }

    public static long getMediaDurationMillis(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return -1L;
        return playbackState.getExtras().getLong("playback.state.extra.media.duration", -1L);
    }

    public static long getMediaDeltaMillis(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return -1L;
        return playbackState.getExtras().getLong("playback.state.extra.media.timeshift.delta", -1L);
    }

    /**
     * Math.max clamps a negative stored delta to 0, so the result is never below zero; for
     * example, a stored -500 reads as 0.
     */
    public static long getTimeshiftLiveDeltaMillis(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return 0L;
        return Math
                .max(0,
                        playbackState.getExtras()
                                .getLong("playback.state.extra.media.timeshiftlive.last.delta", 0L));
    }

    public static boolean isPlayingDelayedInLiveTimeshiftable(PlaybackStateCompat playbackState) {
        if (!Playback.CheckType.isLiveTimeshiftable(getMediaType(playbackState))) return false;
        // Delayed when behind the live edge or paused
        return getTimeshiftLiveDeltaMillis(playbackState) != 0 || playbackState.getState() == PlaybackStateCompat.STATE_PAUSED;
    }

    public static long getTimeshiftLiveConfigurationDelta(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return 0L;
        return Math
                .max(0,
                        playbackState.getExtras()
                                .getLong("playback.state.extra.media.timeshiftlive.configuration.delta", 0L));
    }

    public static long getTimeshiftLivePausePositionMillis(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return 0L;
        return playbackState.getExtras()
                .getLong("playback.state.extra.media.timeshiftlive.pause.timemillis", 0L);
    }

    @SuppressWarnings("unused")
    public static int getQueueItemPosition(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return -1;
        return playbackState.getExtras()
                .getInt("playback.state.extra.queue.item.position", -1);
    }

    /**
     * Returns -1 when the state or its extras are null. Otherwise it picks one of three branches
     * by media type, and the timeshiftable-live check runs before the plain live check.
     */
    public static long getMediaCurrentPositionMillis(PlaybackStateCompat playbackState) {
        if (null == playbackState || null == playbackState.getExtras()) return -1L;

        int mediaType = getMediaType(playbackState);

        if (Playback.CheckType.isLiveTimeshiftable(mediaType)) {
            if (playbackState.getState() == PlaybackStateCompat.STATE_PAUSED) {
                return getTimeshiftLivePausePositionMillis(playbackState);
            } else {
                // The position is wall-clock time moved back by both deltas; for example, deltas
                // of 30000 and 5000 give now minus 35000 ms. The result is an epoch time, not an
                // offset into the media.
                return System.currentTimeMillis()
                        - getTimeshiftLiveDeltaMillis(playbackState)
                        - getTimeshiftLiveConfigurationDelta(playbackState);
            }
        } else if (Playback.CheckType.isLive(mediaType)) {
            // Live streams that are not timeshiftable get a fixed position of 0.
            return 0L;
        } else {
            long position = playbackState.getPosition();
            // The stored position is extrapolated only while playing, by adding realtime elapsed
            // since the last update times the speed. For example, 10000 ms stored and 2000 ms
            // elapsed at speed 1.5 give 13000. The compound assignment narrows the float sum back
            // to long.
            if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                long timeDiff = SystemClock.elapsedRealtime()
                        - playbackState.getLastPositionUpdateTime();
                position += (int) timeDiff * playbackState.getPlaybackSpeed();
            }
            // For media type 257 the timeshift delta extra is added; if that key is absent from
            // present extras, its -1 default is added.
            return mediaType == 257
                    ? position + getMediaDeltaMillis(playbackState)
                    : position;
        }
    }

    public static boolean getOnCompletion(PlaybackStateCompat playbackState) {
        if (playbackState == null || playbackState.getExtras() == null) return false;
        return playbackState.getExtras().getBoolean("playback.state.extra.on.completion", false);
    }

    /**
     * Boxed tri-state result: null only when the state or its extras are null, while a missing key
     * inside present extras reads as false.
     */
    public static Boolean isAodWasForceStopped(PlaybackStateCompat playbackState) {
        if (playbackState == null || playbackState.getExtras() == null) return null;
        return playbackState.getExtras().getBoolean("playback.state.extra.aod.was.force.stopped");
    }
}
