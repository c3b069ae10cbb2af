/*
 * Static helpers that classify integer media types by bit tests and playback states by equality.
 * Other helpers turn media types and ExoPlayer or session states into log labels, and add the
 * immutable flag to PendingIntent flags on newer Android versions.
 */
package com.talviren.player.playback;

import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

public final class ExtensionsKt {

    public static final boolean isLive(int mediaType) {
        // True when bit value 16 is set, whatever the other bits hold; 17 & 16 is 16, so 17 counts
        // too.
        return (mediaType & 16) == 16;
    }

    public static final boolean isTimeShift(int mediaType) {
        // Tests only the lowest bit, so any odd value passes, including 17 and 257.
        return (mediaType & 1) == 1;
    }

    public static final boolean isLiveTimeShift(int mediaType) {
        // Both bits 16 and 1 must be set: 17 passes, while 16 or 1 alone fails.
        return (mediaType & 17) == 17;
    }

    public static final boolean isAod(int mediaType) {
        // Tests bit value 256 alone, so 257 and 272 also pass.
        return (mediaType & 256) == 256;
    }

    public static final boolean isAodTimeShift(int mediaType) {
        // Exact equality, unlike the other checks: 273 also has bits 256 and 1 set, yet fails.
        return mediaType == 257;
    }

    /**
     * This and the state checks below each compare with one PlaybackStateCompat constant, so any
     * other code yields false.
     */
    public static final boolean isPlaying(int state) {
        return state == PlaybackStateCompat.STATE_PLAYING;
    }

    public static final boolean isPaused(int state) {
        return state == PlaybackStateCompat.STATE_PAUSED;
    }

    public static final boolean isStopped(int state) {
        return state == PlaybackStateCompat.STATE_STOPPED;
    }

    public static final boolean isRewinding(int state) {
        return state == PlaybackStateCompat.STATE_REWINDING;
    }

    public static final boolean isFastForwarding(int state) {
        return state == PlaybackStateCompat.STATE_FAST_FORWARDING;
    }

    public static final boolean isBuffering(int state) {
        return state == PlaybackStateCompat.STATE_BUFFERING;
    }

    public static final boolean isError(int state) {
        return state == PlaybackStateCompat.STATE_ERROR;
    }

    public static final boolean isNone(int state) {
        return state == PlaybackStateCompat.STATE_NONE;
    }

    public static final boolean isConnecting(int state) {
        return state == PlaybackStateCompat.STATE_CONNECTING;
    }

    public static final boolean isSkippingToPrevious(int state) {
        return state == PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS;
    }

    public static final boolean isSkippingToNext(int state) {
        return state == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT;
    }

    public static final boolean isSkippingToQueueItem(int state) {
        return state == PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM;
    }

    public static final String asLabel(int mediaType) {
        // First match wins: 17 gives LIVE TIME SHIFT, 16 gives LIVE, 257 gives AOD TIME SHIFT, and
        // anything else falls through to AOD, even 0 or 1 with no 256 bit.
        return isLiveTimeShift(mediaType) ? "LIVE TIME SHIFT" : (isLive(mediaType) ? "LIVE" : (isAodTimeShift(mediaType) ? "AOD TIME SHIFT" : "AOD"));
    }

    public static final String asExoPlayerStateLabel(int state) {
        // Four ExoPlayer states map to their names; any other code yields UNKNOWN instead of
        // throwing.
        switch (state) {
            case Player.STATE_IDLE:
                return "STATE_IDLE";
            case Player.STATE_BUFFERING:
                return "STATE_BUFFERING";
            case Player.STATE_READY:
                return "STATE_READY";
            case Player.STATE_ENDED:
                return "STATE_ENDED";
            default:
                return "UNKNOWN";
        }
    }

    public static final String asPlayBackStateLabel(int state) {
        // Twelve session state constants are listed; an unlisted value yields UNKNOWN.
        switch (state) {
            case PlaybackStateCompat.STATE_NONE:
                return "STATE_NONE";
            case PlaybackStateCompat.STATE_STOPPED:
                return "STATE_STOPPED";
            case PlaybackStateCompat.STATE_PAUSED:
                return "STATE_PAUSED";
            case PlaybackStateCompat.STATE_PLAYING:
                return "STATE_PLAYING";
            case PlaybackStateCompat.STATE_FAST_FORWARDING:
                return "STATE_FAST_FORWARDING";
            case PlaybackStateCompat.STATE_REWINDING:
                return "STATE_REWINDING";
            case PlaybackStateCompat.STATE_BUFFERING:
                return "STATE_BUFFERING";
            case PlaybackStateCompat.STATE_ERROR:
                return "STATE_ERROR";
            case PlaybackStateCompat.STATE_CONNECTING:
                return "STATE_CONNECTING";
            case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
                return "STATE_SKIPPING_TO_PREVIOUS";
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
                return "STATE_SKIPPING_TO_NEXT";
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
                return "STATE_SKIPPING_TO_QUEUE_ITEM";
            default:
                return "UNKNOWN";
        }
    }

    // Adds PendingIntent.FLAG_IMMUTABLE on API 23+
    public static final int getWithImmutableFlag(int flags) {
        // OR keeps the caller's flags. Below API 23 the input is returned unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | flags : flags;
    }
}
