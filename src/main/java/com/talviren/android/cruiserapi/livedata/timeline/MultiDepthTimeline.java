package com.talviren.android.cruiserapi.livedata.timeline;

import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineException;
import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineNextNotFoundException;
import com.talviren.android.cruiserapi.livedata.utils.TimelinedHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Class manager multiple timeline with data manage on a specific scope of depth.
 *
 * @param <T> Type of value manage by timelines.
 */
public class MultiDepthTimeline<T> {

    /**
     * One timeline per depth in scope; depths outside the scope are rejected on add and read as
     * null.
     */
    private final Map<Integer, TimelinedHashMap<T>> dataByDepthMap;
    /**
     * Sorted, deduplicated union of change times across all depths, rebuilt after every add.
     */
    private Long[] changeTimes;

    public MultiDepthTimeline(int queueMaxLength,
                              int[] depthScope,
                              TimelinedHashMap.OnRemoveListener<T> onRemoveListener)
            throws CruiserLiveMetaTimelineException {
        // Needs at least one depth, and no depth may appear twice.
        if (depthScope == null || depthScope.length < 1) {
            throw new CruiserLiveMetaTimelineException("Cannot create a "
                    + "MultiDepthTimeline with depth scope null or empty.");
        }
        dataByDepthMap = new HashMap<>();
        for (int depth : depthScope) {
            if (dataByDepthMap.containsKey(depth)) {
                throw new CruiserLiveMetaTimelineException("Cannot create a "
                        + "MultiDepthTimeline with two same depths in scope: " + depth);
            }
            dataByDepthMap.put(depth, new TimelinedHashMap<T>(queueMaxLength, onRemoveListener));
        }
        changeTimes = new Long[]{};
    }

    private void refreshChangeTimes() {
        TreeSet<Long> treeSetChangeTimes = new TreeSet<>();
        for (TimelinedHashMap<T> timelinedHashMap : dataByDepthMap.values()) {
            for (Long timeSec : timelinedHashMap.getChangeTimes()) {
                treeSetChangeTimes.add(timeSec);
            }
        }
        // A TreeSet both sorts the times and drops duplicates shared between depths, e.g. {10,20}
        // and {20,30} give [10,20,30].
        changeTimes = treeSetChangeTimes.toArray(new Long[treeSetChangeTimes.size()]);
    }

    public void add(long startTimeSec, long endTimeSec, T data, int depth) throws CruiserLiveMetaTimelineException {
        synchronized (this) {
            if (data == null) {
                throw new CruiserLiveMetaTimelineException("Data arg cannot be null.");
            }
            // Intervals must have positive length; for instance start 100 with end 100 is
            // rejected.
            if (startTimeSec >= endTimeSec) {
                throw new CruiserLiveMetaTimelineException("StartTimeSec cannot be equals or "
                        + "superior than endTimeSec. depth: " + depth + ", data: " + data
                        + ", startTimeSec: " + startTimeSec
                        + ", endTimeSec: " + endTimeSec);
            }

            TimelinedHashMap<T> timelinedHashMap = dataByDepthMap.get(depth);
            if (timelinedHashMap == null) {
                throw new CruiserLiveMetaTimelineException("Try to add a data with a depth out of specify scope: " + depth);
            }

            timelinedHashMap.add(startTimeSec, endTimeSec, data);
            refreshChangeTimes();
        }
    }

    public T getAtTime(int depth, long timeSec) {
        synchronized (this) {
            TimelinedHashMap<T> timelinedHashMap = dataByDepthMap.get(depth);
            if (timelinedHashMap != null) {
                return timelinedHashMap.getAtTime(timeSec);
            }
            return null;
        }
    }

    /**
     * Return the list of timestamp where steps are set to change in whether station.
     *
     * @return The set of timestamp.
     */
    public Long[] getChangeTimes() {
        synchronized (this) {
            // Returns the shared array itself; it is replaced rather than changed on add, so
            // callers get a stable snapshot.
            return changeTimes;
        }
    }

    /**
     * Return timestamp of next step time change in the timeline. It could be variable depending of
     * depth. Use getChangeTimes method for a list of all set steps change timestamp.
     *
     * @param timeSec              Time where to search.
     * @param maxSearchDelayInSec  The maximum delay time in sec to search a step from timeSec.
     * @return Time in sec of next step change.
     */
    public long getNextTimeStepsChange(long timeSec, long maxSearchDelayInSec) throws CruiserLiveMetaTimelineException {
        synchronized (this) {
            // Begins at the search limit so any depth's earlier change replaces it; depths with no
            // change in range are skipped.
            long res = timeSec + maxSearchDelayInSec;
            for (TimelinedHashMap<T> timeline : dataByDepthMap.values()) {
                try {
                    long next = timeline.getNextFollowingPresenceTime(timeSec, maxSearchDelayInSec);
                    if (next < res) {
                        res = next;
                    }
                } catch (CruiserLiveMetaTimelineNextNotFoundException ignore) {
                }
            }
            // Finding nothing below the limit means no change was found, e.g. time 100 with delay
            // 60 still gives 160, so this throws.
            if (res - timeSec == maxSearchDelayInSec) {
                throw new CruiserLiveMetaTimelineNextNotFoundException("No step can be found from time: " + timeSec + " sec, with maxSearchDelayInSec: " + maxSearchDelayInSec);
            }
            return res;
        }
    }
}
