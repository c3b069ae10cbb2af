package com.talviren.player.buffer;

import androidx.annotation.Nullable;

import com.talviren.player.utils.TextUtils;

import java.util.List;

public class BufferUtils {

    /**
     * @param currentSpeed the current play speed
     * @param bufferDurationMillis the current buffer duration
     * @param bufferMode the {@link BufferMode} to use
     * @return the new speed to use
     */
    public static float getNewCurrentSpeed(float currentSpeed, long bufferDurationMillis, BufferMode bufferMode) {

        // Below the minimum buffer the speed steps down toward the buffering speed, never below
        // it; at or above the maximum it steps up toward the regular speed, never above it; in
        // between it is kept. With step 0.05, buffering speed 0.9 and current 0.92, the result is
        // 0.9, not 0.87.
        if (bufferDurationMillis < bufferMode.getMinBufferSize()) {

            // Slow down the play speed because buffer is low now
            return Math.max(currentSpeed - bufferMode.getTransitionStepSpeed(), bufferMode.getBufferingSpeed());

        } else if (bufferDurationMillis >= bufferMode.getMaxBufferSize()) {

            // Speed up the play speed to speed up reducing the buffer duration now
            return Math.min(currentSpeed + bufferMode.getTransitionStepSpeed(), bufferMode.getRegularSpeed());
        }

        return currentSpeed;
    }

    /**
     * Retrieves a {@link BufferMode} from a list of {@link BufferMode}s based on the mode name.
     *
     * @param bufferModes List of the {@link BufferMode}s to search in.
     * @param modeName Name of the {@link BufferMode} to retrieve.
     * @return the {@link BufferMode} corresponding to the given name if it exists in the list.
     */
    @Nullable
    public static BufferMode findBufferModeByName(List<BufferMode> bufferModes, String modeName) {
        // A null list or an empty name gives null, as does a name that no mode in the list
        // carries; the first match wins when names repeat.
        if (bufferModes != null && !TextUtils.isEmpty(modeName)) {
            for (BufferMode bufferMode : bufferModes) {
                if (modeName.equals(bufferMode.getName())) {
                    return bufferMode;
                }

            }
        }
        return null;
    }

    /**
     * @param currentSpeed the current play speed
     * @param targetSpeed the target play speed to reach
     * @param bufferDuration the buffer duration to reach the targetSpeed
     * @param remainingDuration the current reminding buffer duration
     * @return the new transition step speed to use to reach the target speed
     */
    public static float getTransitionStepSpeed(float currentSpeed, float targetSpeed, long bufferDuration, long remainingDuration) {
        // A zero or negative duration returns the whole gap as one step, which also keeps the
        // division below from dividing by zero.
        if (bufferDuration <= 0) {
            return currentSpeed - targetSpeed;
        }

        // The step scales the speed gap by the remaining share of the buffer: going from 1.0 to
        // 0.9 with 2000 ms remaining out of 4000 gives a step of 0.05.
        return ((currentSpeed - targetSpeed) * remainingDuration) / bufferDuration;
    }
}
