package com.talviren.android.cruiserapi.livedata.utils;

/**
 * Response of timeline get
 *
 * @param <T> The type of object
 */
public class TimelineResponse<T> {
    /** Given time param */
    public final long time;
    /** Object at time */
    public final T atTime;
    /** Objects before time */
    public final T[] pasts;
    /** Objects after time */
    public final T[] futures;

    /**
     * @param time This time param
     * @param atTime Object at time
     * @param pasts All object before time
     * @param futures All object after time
     */
    public TimelineResponse(final long time, final T atTime, final T[] pasts, final T[] futures) {
        // The arrays are stored as given, so later changes by the caller show through.
        this.time = time;
        this.atTime = atTime;
        this.pasts = pasts;
        this.futures = futures;
    }
}
