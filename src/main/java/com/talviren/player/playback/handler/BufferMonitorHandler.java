/*
 * Polls the playback buffer on its own background thread and steps the playback speed between a
 * buffer mode's buffering and regular speeds. with() starts a HandlerThread and builds the handler
 * on its looper. syncBufferMode() picks a mode, drops pending messages, resets the speed and
 * schedules a MESS_REFRESH_SPEED message. Each message adjusts the speed and, if the loop should
 * go on, schedules the next one after the mode's refresh delay.
 */
package com.talviren.player.playback.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.talviren.player.buffer.BufferMode;
import com.talviren.player.buffer.BufferUtils;
import com.talviren.player.logger.Logger;
import com.talviren.player.playback.Playback;
import com.talviren.player.utils.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class BufferMonitorHandler extends Handler {
    private static final String LOG_TAG = "BufferMonitorHandler";

    private static final int MESS_REFRESH_SPEED = 1;

    private final Logger logger;
    /**
     * Held weakly so the handler does not keep the playback alive; once it is collected,
     * updatePlaybackSpeed() returns false and the polling loop stops.
     */
    private final WeakReference<Playback> playbackRef;
    private final List<BufferMode> bufferModes;
    private final BufferMode bufferModeNone;

    private BufferMode bufferMode;

    private float currentSpeed;

    public static BufferMonitorHandler with(Logger logger, Playback playback, List<BufferMode> bufferModes) {
        HandlerThread ht = new HandlerThread("BufferMonitorHandler");
        ht.start();
        return new BufferMonitorHandler(logger, ht.getLooper(), playback, bufferModes);
    }

    private BufferMonitorHandler(Logger logger, Looper looper, Playback playback, List<BufferMode> bufferModes) {
        super(looper);
        this.logger = logger;
        playbackRef = new WeakReference<>(playback);
        this.bufferModes = bufferModes;
        // The list must contain a mode named "NONE", because it is the fallback for unknown labels
        // and reset() reads its regular speed right away.
        bufferModeNone = resolveBufferMode("NONE");
        bufferMode = bufferModeNone;
        reset();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MESS_REFRESH_SPEED:

                boolean playbackSpeedChanged = updatePlaybackSpeed();
                if (playbackSpeedChanged) {
                    refreshDelayed();
                }

                break;
        }
    }

    public void syncBufferMode(String bufferModeLabel) {
        if (!TextUtils.isEmpty(bufferModeLabel)) {
            // An unknown label falls back to the "NONE" mode, as an empty label does.
            BufferMode resolved = resolveBufferMode(bufferModeLabel);
            bufferMode = resolved != null ? resolved : bufferModeNone;
        } else {
            bufferMode = bufferModeNone;
        }

        // bufferMode is assigned before cancel() so that reset() starts from the new mode's
        // regular speed, and any message left from the old mode is removed before the new loop is
        // scheduled.
        cancel();

        refreshDelayed();
    }

    public void cancel() {
        removeCallbacksAndMessages(null);
        reset();
    }

    private BufferMode resolveBufferMode(String label) {
        return BufferUtils.findBufferModeByName(bufferModes, label);
    }

    private void refreshDelayed() {
        sendEmptyMessageDelayed(MESS_REFRESH_SPEED, bufferMode.getBufferRefreshDelay());
    }

    private void reset() {
        currentSpeed = bufferMode.getRegularSpeed();
    }

    private boolean updatePlaybackSpeed() {
        Playback playback = playbackRef.get();
        // When the regular and buffering speeds are equal there is no range to step through, so
        // the loop ends here.
        if (playback == null || bufferMode.getRegularSpeed() == bufferMode.getBufferingSpeed()) {
            return false;
        }

        long bufferDurationMillis = playback.getBufferedStreamPositionInMillis() - playback.getCurrentStreamPositionInMillis();

        logger.v(LOG_TAG, "Current bufferDurationMillis: " + bufferDurationMillis);

        // With regular 1.0, buffering 0.9, a step of 0.05 and a buffer below the mode's minimum,
        // 1.0 becomes max(0.95, 0.9) = 0.95, then 0.9 on the next tick, where it stays until the
        // buffer reaches the maximum size.
        currentSpeed = BufferUtils.getNewCurrentSpeed(currentSpeed, bufferDurationMillis, bufferMode);

        float playbackSpeed = playback.getSpeedParam();
        if (playbackSpeed != currentSpeed) {
            logger.v(LOG_TAG, String.format("Changing playback speed to %fx", currentSpeed));

            playback.setSpeedAndPitchParams(currentSpeed, 1.0F);
        }

        // Returns true even when the speed did not change, so polling goes on.
        return true;
    }

}
