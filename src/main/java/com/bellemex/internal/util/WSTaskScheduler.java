/*
 * Runs one Runnable once on the main thread after a delay, with pause, resume and stop.
 * scheduleTask records the start time and delay; pause removes the pending post, and resume
 * reposts it for the remaining time but never less than five seconds. Only a PAUSED scheduler
 * resumes; stop removes the task and leaves STOPPED until the next scheduleTask.
 */
package com.bellemex.internal.util;

import android.os.Handler;
import android.os.Looper;

public class WSTaskScheduler {

    private static final int BUFFER_WAIT_TIME = 5 * 1000;

    private static final String TAG = WSTaskScheduler.class.getSimpleName();
    private long timerStartTime;
    private Handler taskHandler;
    private long waitingTime;
    private State currentState;
    private Runnable taskTobeExecuted;

    public static enum State {
        RUNNING,
        PAUSED,
        STOPPED
    }

    /**
     * Task scheduler class which posts the task on the main thread Handler.
     * The task can be paused and resumed. After resuming, the task waits
     * at least the buffer wait time of 5 seconds.
     */
    public WSTaskScheduler() {
        taskHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Not synchronized and does not remove an earlier task, so scheduling again without stop can
     * leave both posted.
     */
    public void scheduleTask(Runnable task, long waitingTime) {
        this.waitingTime = waitingTime;
        this.timerStartTime = System.currentTimeMillis();
        taskHandler.postDelayed(task, waitingTime);
        this.taskTobeExecuted = task;
        currentState = State.RUNNING;
    }

    public synchronized void pause() {
        taskHandler.removeCallbacks(this.taskTobeExecuted);
        currentState = State.PAUSED;
    }

    public synchronized void resume() {
        if (currentState == State.PAUSED) {
            // Example: waitingTime 30000 and 28000 ms elapsed leaves 2000, raised to 5000; after
            // 10000 ms it leaves 20000. waitingTime is not reduced, so a later pause measures from
            // the new start against the original delay.
            long remainingTimeToLoadNewAd = waitingTime - (System.currentTimeMillis() - timerStartTime);
            if (remainingTimeToLoadNewAd < BUFFER_WAIT_TIME) {
                remainingTimeToLoadNewAd = BUFFER_WAIT_TIME;
            }
            this.timerStartTime = System.currentTimeMillis();
            if (taskTobeExecuted != null) {
                taskHandler.postDelayed(this.taskTobeExecuted, remainingTimeToLoadNewAd);
            }
            currentState = State.RUNNING;
        }
    }

    public State getSchedulerState() {
        // Null until scheduleTask first runs.
        return currentState;
    }

    public synchronized void stop() {
        if (taskTobeExecuted != null) {
            taskHandler.removeCallbacks(this.taskTobeExecuted);
        }
        currentState = State.STOPPED;

    }
}
