package com.talviren.android.cruiserapi.livedata.utils;

import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineException;
import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineNextNotFoundException;

import java.util.Map;
import java.util.TreeSet;

/**
 * This class is a representation of timeline
 *
 * It's a map with begin and end times
 * It's a map with a maximum size
 *
 * @param <T> The type of object to keep in timeline
 */
public class TimelinedHashMap<T> extends MaxSizeHashMap<TimelinedHashMap.TimeValues, T> {
    /**
     * Has no equals or hashCode, so two keys with the same times are still distinct entries.
     */
    static class TimeValues {
        final long start;
        final long end;

        /**
         * @param start Begin data time in timeline
         * @param end End data time in timeline
         */
        TimeValues(final long start, final long end) {
            this.start = start;
            this.end = end;
        }
    }

    /** Change times */
    private Long[] changeTimes = null;

    /**
     * Listener triggered when data are removed in timeline
     *
     * @param <Y> The type of object in timeline
     */
    public interface OnRemoveListener<Y> {
        /**
         * Called when object is removed on timeline (fifo)
         *
         * @param data Object removed from timeline
         *
         */
        void onRemove(Y data);
    }

    /**
     * Data remove listener used in MaxSizeHashMap
     *
     * @param <Y> The type of data
     */
    private static class OnDataRemoveListener<Y> implements MaxSizeHashMap.OnRemoveListener<TimeValues, Y> {
        private final OnRemoveListener<Y> onRemoveListener;

        /**
         * @param onRemoveListener Given listener
         */
        public OnDataRemoveListener(final OnRemoveListener<Y> onRemoveListener) {
            this.onRemoveListener = onRemoveListener;
        }

        @Override
        public void onRemove(final Map.Entry<TimeValues, Y> entry) {
            if (this.onRemoveListener == null) {
                return;
            }

            this.onRemoveListener.onRemove(entry.getValue());
        }
    }

    /**
     * @param maxSize Max timeline length
     * @param onRemoveListener Listener triggered when object is removed on timeline
     * @throws CruiserLiveMetaTimelineException Exception thrown if maxSize is < 1
     */
    public TimelinedHashMap(final int maxSize, final OnRemoveListener<T> onRemoveListener) throws CruiserLiveMetaTimelineException {
        // The check runs after super because the super call must come first; the exception still
        // prevents use of the instance.
        super(maxSize, new OnDataRemoveListener<>(onRemoveListener));

        if (maxSize < 1) {
            throw new CruiserLiveMetaTimelineException("Cannot create a TimelinedHashMap with a queue queueMaxLength < 1 : "
                    + maxSize);
        }

        // Starts empty so getChangeTimes never returns null for a constructed map.
        this.changeTimes = new Long[0];
    }

    /**
     * Refresh change times
     */
    private void refreshChangeTimes() {
        // Zero means no interval seen yet, so times at or below 0 never count as an end.
        long lastEnd = 0;
        final TreeSet<Long> keyChangeTimes = new TreeSet<>();

        for (final TimeValues timeValues : this.keySet()) {
            // A gap between the previous end and this start adds that end as a change time; with
            // [10,20) then [30,40) the result is 10, 20, 30, 40.
            if (lastEnd > 0 && lastEnd < timeValues.start) {
                keyChangeTimes.add(lastEnd);
            }

            keyChangeTimes.add(timeValues.start);
            if (timeValues.end < lastEnd) {
                keyChangeTimes.add(timeValues.end);
            } else {
                lastEnd = timeValues.end;
            }
        }

        if (lastEnd > 0) {
            keyChangeTimes.add(lastEnd);
        }

        // Replaced with a new array on each add, so arrays already returned are not changed.
        this.changeTimes = keyChangeTimes.toArray(new Long[keyChangeTimes.size()]);
    }

    /**
     * Add object to the timeline
     *
     * @param start Begin time
     * @param end End time
     * @param object Object at begin and end time
     * @throws CruiserLiveMetaTimelineException Exception throws if arguments are bad
     */
    public void add(final long start, final long end, final T object) throws CruiserLiveMetaTimelineException {
        synchronized (this) {
            if (object == null) {
                throw new CruiserLiveMetaTimelineException("Object arg cannot be null.");
            }

            if (start >= end) {
                throw new CruiserLiveMetaTimelineException("StartTime cannot be equals or superior than endTime, startTime: "
                        + start + ", endTime: " + end + ", object: " + object);
            }

            // Starts must be non-decreasing in insertion order; the scans below rely on keySet
            // being in start order.
            final TimeValues lastKey = this.getLastAddedKey();
            if (lastKey != null && lastKey.start > start) {
                throw new CruiserLiveMetaTimelineException("StartTime cannot be inferior than startTime of last added, " +
                        "lastkey.start: " + lastKey.start + ", startTime: " + start + ", object: " + object
                );
            }

            // put may evict the eldest entry, which is why change times are rebuilt afterwards.
            this.put(new TimeValues(start, end), object);

            this.refreshChangeTimes();
        }
    }

    /**
     * Get object at timestamp param
     *
     * @param timestamp Search time
     * @return The object at time, null if it's not found
     */
    public T getAtTime(final long timestamp) {
        synchronized (this) {
            T object = null;

            // When intervals overlap, the latest added one covering timestamp wins because the
            // loop keeps overwriting.
            for (final TimeValues timeValues : this.keySet()) {
                if (timeValues.end <= timestamp) {
                    continue;
                } else if (timeValues.start > timestamp) {
                    // Keys are in start order, so no later interval can start at or before
                    // timestamp.
                    break;
                }

                object = this.get(timeValues);
            }

            return object;
        }
    }

    /**
     * Get changes times
     *
     * @return An array of times
     */
    public Long[] getChangeTimes() {
        synchronized (this) {
            return this.changeTimes;
        }
    }

    /**
     * Get next following time from param after time
     *
     * @param from Find from time
     * @param maxSearchDelay The delay to search object before break
     * @return Time found
     * @throws CruiserLiveMetaTimelineException Exception thrown if args are bad or if it's no next found
     */
    public long getNextFollowingPresenceTime(final long from, final long maxSearchDelay) throws CruiserLiveMetaTimelineException {
        if (maxSearchDelay <= 0) {
            throw new CruiserLiveMetaTimelineException("MaxSearchDelay argument cannot be negative or equal to zero: " + maxSearchDelay);
        } else if (from <= 0) {
            throw new CruiserLiveMetaTimelineException("FromTime argument cannot be negative or equal to zero: " + from);
        }

        synchronized (this) {
            if (this.isEmpty()) {
                throw new CruiserLiveMetaTimelineNextNotFoundException("Timeline is empty.");
            }

            // minTime starts at the search limit; if it stays there, nothing was found within the
            // delay.
            long minTime = from + maxSearchDelay;
            for (final TimeValues timeValues : this.keySet()) {
                if (timeValues.end <= from) {
                    continue;
                }

                // An interval already covering from + 1 makes that the answer; with from 100 and
                // [90,150) this returns 101.
                if (timeValues.start <= (from + 1)) {
                    return from + 1;
                }

                if (timeValues.start < minTime) {
                    minTime = timeValues.start;
                }
            }

            // An interval starting exactly at from + maxSearchDelay also leaves delay equal to the
            // limit and counts as not found.
            final long delay = minTime - from;
            if (delay == maxSearchDelay) {
                throw new CruiserLiveMetaTimelineNextNotFoundException("No object can be found from time: " + from + ", with maxSearchDelay: " + maxSearchDelay);
            }

            return minTime;
        }
    }

    /**
     * Get previous preceding time from param before time
     *
     * @param from Find from time
     * @param maxSearchDelay The delay to search object before break
     * @return Time found
     * @throws CruiserLiveMetaTimelineException Exception thrown if args are bad or if it's no previous found
     */
    public long getPreviousPrecedingPresenceTime(final long from, final long maxSearchDelay) throws CruiserLiveMetaTimelineException {
        if (maxSearchDelay <= 0) {
            throw new CruiserLiveMetaTimelineException("MaxSearchDelay argument cannot be negative or equal to zero: " + maxSearchDelay);
        } else if (from <= 0) {
            throw new CruiserLiveMetaTimelineException("FromTime argument cannot be negative or equal to zero: " + from);
        }

        synchronized (this) {
            if (this.isEmpty()) {
                throw new CruiserLiveMetaTimelineNextNotFoundException("Timeline is empty.");
            }

            // maxTime starts at the lower limit; starts at or below it are ignored.
            long maxTime = from - maxSearchDelay;
            for (final TimeValues timeValues : this.keySet()) {
                if (timeValues.start <= maxTime) {
                    continue;
                }

                // The latest start strictly before from wins; with from 100, delay 50 and starts
                // 60, 80 this returns 80.
                if (timeValues.start < from) {
                    maxTime = timeValues.start;
                }
            }

            // Only a start strictly inside (from - maxSearchDelay, from) is reported.
            if (maxTime == (from - maxSearchDelay)) {
                throw new CruiserLiveMetaTimelineNextNotFoundException("No object can be found from time: " + from + ", with maxSearchDelay: " + maxSearchDelay);
            }

            return maxTime;
        }
    }
}
