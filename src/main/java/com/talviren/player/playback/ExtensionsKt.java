package com.talviren.player.playback;

import android.os.Build;

public final class ExtensionsKt {

    public static final boolean isLive(int $this$isLive) {
        // Bit 16 flags live; other bits may be set alongside it, so this also matches live time
        // shift.
        return ($this$isLive & 16) == 16;
    }

    public static final boolean isTimeShift(int $this$isTimeShift) {
        // Bit 1 flags time shift for either live or AOD content.
        return ($this$isTimeShift & 1) == 1;
    }

    public static final boolean isLiveTimeShift(int $this$isLiveTimeShift) {
        // True only when both the live bit 16 and the time shift bit 1 are set, e.g. 17 or 273.
        return ($this$isLiveTimeShift & 17) == 17;
    }

    public static final boolean isAod(int $this$isAod) {
        // Bit 256 flags AOD; this is a mask test, unlike isAodTimeShift.
        return ($this$isAod & 256) == 256;
    }

    public static final boolean isAodTimeShift(int $this$isAodTimeShift) {
        // Exact comparison: 257 is AOD 256 plus time shift 1, and any extra bit makes this false.
        return $this$isAodTimeShift == 257;
    }

    public static final boolean isPlaying(int $this$isPlaying) {
        // The state checks below compare exact values, matching the codes labelled in
        // asPlayBackStateLabel.
        return $this$isPlaying == 3;
    }

    public static final boolean isPaused(int $this$isPaused) {
        return $this$isPaused == 2;
    }

    public static final boolean isStopped(int $this$isStopped) {
        return $this$isStopped == 1;
    }

    public static final boolean isRewinding(int $this$isRewinding) {
        return $this$isRewinding == 5;
    }

    public static final boolean isFastForwarding(int $this$isFastForwarding) {
        return $this$isFastForwarding == 4;
    }

    public static final boolean isBuffering(int $this$isBuffering) {
        return $this$isBuffering == 6;
    }

    public static final boolean isError(int $this$isError) {
        return $this$isError == 7;
    }

    public static final boolean isNone(int $this$isNone) {
        return $this$isNone == 0;
    }

    public static final boolean isConnecting(int $this$isConnecting) {
        return $this$isConnecting == 8;
    }

    public static final boolean isSkippingToPrevious(int $this$isSkippingToPrevious) {
        return $this$isSkippingToPrevious == 9;
    }

    public static final boolean isSkippingToNext(int $this$isSkippingToNext) {
        return $this$isSkippingToNext == 10;
    }

    public static final boolean isSkippingToQueueItem(int $this$isSkippingToQueueItem) {
        return $this$isSkippingToQueueItem == 11;
    }

    public static final String asLabel(int $this$asLabel) {
        // Order matters: live time shift must be tested before live, since 17 also passes isLive.
        // Anything matching none of the first three, including 0, is labelled AOD.
        return isLiveTimeShift($this$asLabel) ? "LIVE TIME SHIFT" : (isLive($this$asLabel) ? "LIVE" : (isAodTimeShift($this$asLabel) ? "AOD TIME SHIFT" : "AOD"));
    }

    public static final String asExoPlayerStateLabel(int $this$asExoPlayerStateLabel) {
        // Covers only the four values 1 to 4; everything else becomes UNKNOWN.
        switch ($this$asExoPlayerStateLabel) {
            case 1:
                return "STATE_IDLE";
            case 2:
                return "STATE_BUFFERING";
            case 3:
                return "STATE_READY";
            case 4:
                return "STATE_ENDED";
            default:
                return "UNKNOWN";
        }
    }

    public static final String asPlayBackStateLabel(int $this$asPlayBackStateLabel) {
        switch ($this$asPlayBackStateLabel) {
            case 0:
                return "STATE_NONE";
            case 1:
                return "STATE_STOPPED";
            case 2:
                return "STATE_PAUSED";
            case 3:
                return "STATE_PLAYING";
            case 4:
                return "STATE_FAST_FORWARDING";
            case 5:
                return "STATE_REWINDING";
            case 6:
                return "STATE_BUFFERING";
            case 7:
                return "STATE_ERROR";
            case 8:
                return "STATE_CONNECTING";
            case 9:
                return "STATE_SKIPPING_TO_PREVIOUS";
            case 10:
                return "STATE_SKIPPING_TO_NEXT";
            case 11:
                return "STATE_SKIPPING_TO_QUEUE_ITEM";
            default:
                return "UNKNOWN";
        }
    }

    // Adds PendingIntent.FLAG_IMMUTABLE on API 23+
    public static final int getWithImmutableFlag(int $this$withImmutableFlag) {
        // 67108864 is bit 26; OR keeps the caller's flags, e.g. 134217728 becomes 201326592. Below
        // API 23 the input is returned unchanged.
        return Build.VERSION.SDK_INT >= 23 ? 67108864 | $this$withImmutableFlag : $this$withImmutableFlag;
    }
}
