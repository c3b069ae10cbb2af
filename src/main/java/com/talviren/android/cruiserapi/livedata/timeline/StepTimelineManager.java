/*
 * Keeps one multi-depth timeline per station, storing step ids in the timelines and the Step
 * objects in a map by id. addStep validates a step and places its id at its depth over its time
 * span; lookups read the id at a time and resolve it through the map. Section queries split a
 * station's timeline at its ascending change times: the section holding a time, plus earlier and
 * later sections found by walking those times backward or forward. Timelines are created on first
 * use from the depth scope provider, and one remove listener shared by all of them drops removed
 * step ids from the map.
 */
package com.talviren.android.cruiserapi.livedata.timeline;

import com.talviren.android.cruiserapi.common.request.ReqStation;
import com.talviren.android.cruiserapi.livedata.exception.CruiserLiveMetaTimelineException;
import com.talviren.android.cruiserapi.livedata.model.StepTimelineSection;
import com.talviren.android.cruiserapi.livedata.utils.TimelineResponse;
import com.talviren.android.cruiserapi.livedata.utils.TimelinedHashMap;
import com.talviren.android.cruiserapi.publicapi.model.Step;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager to handle multiple timeline in function of a StationId and multiple depth for each of
 * them.
 */
@SuppressWarnings("WeakerAccess")
public class StepTimelineManager {

    /**
     * Passed to every station timeline as its queue length limit.
     */
    private final int queueMaxLength;
    private final DepthScopeByStationProvider depthScopeByStationProvider;
    /**
     * Step objects by id; shared with onStepIdRemoveListener, which deletes entries as timelines
     * report removed ids.
     */
    private final Map<String, Step> steps;
    /**
     * Station id to that station's timeline, created on first access by getDepthTimeline.
     */
    private final Map<String, MultiDepthTimeline<String>> timelines;
    private final OnStepIdRemoveListener onStepIdRemoveListener;

    public StepTimelineManager(int queueMaxLength, DepthScopeByStationProvider depthScopeByStationProvider) {
        this.queueMaxLength = queueMaxLength;
        this.depthScopeByStationProvider = depthScopeByStationProvider;
        this.steps = new HashMap<>();
        this.onStepIdRemoveListener = new OnStepIdRemoveListener(steps);
        this.timelines = new HashMap<>();
    }

    /**
     * Expects ascending times and returns the first one at or after timeSec, so passing a
     * section's end time returns that same time, the start of the next section. With [100, 200,
     * 300], 250 gives 300 and 350 gives null.
     */
    private Long extractNextChangeTime(Long[] changeTimes, long timeSec) {
        for (Long changeTime : changeTimes) {
            if (changeTime != null && changeTime >= timeSec) {
                return changeTime;
            }
        }
        return null;
    }

    /**
     * Scans from the end for the last time strictly before timeSec. With [100, 200, 300], a
     * section start of 200 gives 100, the start of the preceding section, and 100 gives null.
     */
    private Long extractPreviousChangeTime(Long[] changeTimes, long timeSec) {
        for (int i = changeTimes.length-1; i >= 0; --i) {
            if (changeTimes[i] != null && changeTimes[i] < timeSec) {
                return changeTimes[i];
            }
        }
        return null;
    }

    /**
     * Any lookup, even a query for a station with no steps, creates and keeps an empty timeline;
     * the MultiDepthTimeline constructor throws if the depth scope is null, empty or repeats a
     * depth.
     */
    private MultiDepthTimeline<String> getDepthTimeline(String stationId) throws CruiserLiveMetaTimelineException {
        if (!timelines.containsKey(stationId)) {
            this.timelines.put(stationId, new MultiDepthTimeline<>(queueMaxLength, depthScopeByStationProvider.getDepthScopeValuesByStation(ReqStation.valueFromId(stationId)), onStepIdRemoveListener));
        }
        return timelines.get(stationId);
    }

    private StepTimelineSection getStepTimelineSection(MultiDepthTimeline<String> timeline, int[] depths, Long[] times, long timeSec) {
        StepTimelineSection.Builder builder = new StepTimelineSection.Builder();
        for (int depth : depths) {
            String stepId = timeline.getAtTime(depth, timeSec);
            // A null id (no step at this depth) finds no entry in the HashMap, so the depth is
            // skipped below.
            Step step = steps.get(stepId);

            // Discard step if startTime or endTime is null
            if(step == null || step.getStartTime() == null || step.getEndTime() == null) {
                continue;
            }

            builder.addStep(depth, step);
        }

        // No usable step at any depth means a gap in the timeline, reported as null.
        if (builder.isEmpty()) {
            return null;
        }

        long startTime = 0l;
        long endTime = 0l;
        // Start is the last time at or before timeSec, end the first time after it. With [100,
        // 200, 300]: 150 gives 100 to 200, 300 gives 300 to 0 since no later time exists, and 50
        // gives 0 to 100.
        for (int i = 0; i < times.length; ++i) {
            if (times[i] <= timeSec) {
                startTime = times[i];
            } else if (times[i] > timeSec) {
                endTime = times[i];
                break;
            }
        }
        builder.setStartTime(startTime);
        builder.setEndTime(endTime);
        return builder.build();
    }


    /**
     * Return StationId where step is add.
     * @param step Step to add in the timeline of its station.
     * @return StationId where step is add.
     */
    public synchronized String addStep(Step step) throws CruiserLiveMetaTimelineException {
        if (step == null) {
            throw new CruiserLiveMetaTimelineException("Step arg cannot be null.");
        }

        if (step.getId() == null || step.getId().length() == 0) {
            throw new CruiserLiveMetaTimelineException("Step.id arg cannot be null or empty.");
        }

        // Ids are unique: a step sent again is rejected, not replaced.
        if (this.steps.containsKey(step.getId())) {
            throw new CruiserLiveMetaTimelineException("Step not added, already present in timeline: " + step.getId());
        }

        if (step.getStation() == null) {
            throw new CruiserLiveMetaTimelineException("Step.station arg cannot be null.");
        }

        if (step.getStation().getId() == null || step.getStation().getId().length() == 0) {
            throw new CruiserLiveMetaTimelineException("Step.station.id arg cannot be null or empty.");
        }

        if (step.getDepth() == null) {
            throw new CruiserLiveMetaTimelineException("Step.depth arg cannot be null.");
        }

        if (step.getStartTime() == null) {
            throw new CruiserLiveMetaTimelineException("Step.startTime arg cannot be null.");
        }

        if (step.getEndTime() == null) {
            throw new CruiserLiveMetaTimelineException("Step.endTime arg cannot be null.");
        }

        String stationId = step.getStation().getId();
        if (stationId == null) {
            throw new CruiserLiveMetaTimelineException("Step.station.id is NULL !");
        }

        long startTimeSec = step.getStartTime();
        long endTimeSec = step.getEndTime();
        String stepId = step.getId();
        Integer depth = step.getDepth();

        // The timeline add runs before the map put, so a step the timeline rejects (start not
        // before end, depth outside the station's scope) is never stored.
        MultiDepthTimeline<String> timeline = getDepthTimeline(stationId);
        timeline.add(startTimeSec, endTimeSec, stepId, depth);
        steps.put(stepId, step);

        return stationId;
    }

    public synchronized Step getStepAtTime(String stationId, int depth, long timeSec) throws CruiserLiveMetaTimelineException {
        if (stationId == null) {
            throw new CruiserLiveMetaTimelineException("StationId arg cannot be null.");
        }
        // For an unknown station an empty timeline is created here and the result is null.
        MultiDepthTimeline<String> timeline = getDepthTimeline(stationId);
        String stepId = timeline.getAtTime(depth, timeSec);
        if (stepId == null) {
            return null;
        }
        // The timeline still holds an id whose Step is gone from the map; this is raised as an
        // error rather than returned as null.
        if (!steps.containsKey(stepId)) {
            throw new CruiserLiveMetaTimelineException("StepId return from timeline is no more known by manager.");
        }
        return steps.get(stepId);
    }

    /**
     * @param nextCount Number of following section to get
     * @param previousCount Number of previous section to get
     * @throws CruiserLiveMetaTimelineException
     */
    public synchronized TimelineResponse<StepTimelineSection> getStepSectionAtTime(String stationId,
                                                          long timeSec, int nextCount, int previousCount) throws CruiserLiveMetaTimelineException {
        if (stationId == null) {
            throw new CruiserLiveMetaTimelineException("StationId arg cannot be null.");
        }

        // The depth scope is checked first, so a station without depths returns null before any
        // timeline is created for it.
        int[] depths = depthScopeByStationProvider.getDepthScopeValuesByStation(ReqStation.valueFromId(stationId));
        if (depths == null || depths.length == 0) {
            return null;
        }

        List<StepTimelineSection> nexts = new ArrayList<>();
        List<StepTimelineSection> previous = new ArrayList<>();

        MultiDepthTimeline<String> timeline = getDepthTimeline(stationId);

        Long[] times = timeline.getChangeTimes();

        // Null when no step covers timeSec; the walks below then start from timeSec itself.
        StepTimelineSection currentSection = getStepTimelineSection(timeline, depths, times, timeSec);

        if (previousCount > 0) {
            Long nextTime;
            if (currentSection != null) {
                // Starting from the current section's start makes the first previous section the
                // one that ends where the current one begins.
                nextTime = extractPreviousChangeTime(times, currentSection.startTime);
            } else {
                nextTime = extractPreviousChangeTime(times, timeSec);
            }
            // Collects up to previousCount sections, nearest first.
            while (previous.size() < previousCount && nextTime != null) {
                StepTimelineSection section = getStepTimelineSection(timeline, depths, times, nextTime);
                if (section != null) {
                    previous.add(section);
                    nextTime = extractPreviousChangeTime(times, section.startTime);
                } else {
                    // No current step found -> run back in time
                    nextTime = extractPreviousChangeTime(times, nextTime-1);
                    if (nextTime == null) {
                        break;
                    }
                    section = getStepTimelineSection(timeline, depths, times, nextTime);
                    if (section != null) {
                        previous.add(section);
                        nextTime = extractPreviousChangeTime(times, section.startTime);
                    } else {
                        break;
                    }
                }
            }
        }

        if (nextCount > 0) {
            Long nextTime;
            if (currentSection != null) {
                // The current section's end is itself a change time and is returned as is, so the
                // first next section starts where the current one ends.
                nextTime = extractNextChangeTime(times, currentSection.endTime);
            } else {
                nextTime = extractNextChangeTime(times, timeSec);
            }
            while (nexts.size() < nextCount && nextTime != null) {
                StepTimelineSection section = getStepTimelineSection(timeline, depths, times, nextTime);
                if (section != null) {
                    nexts.add(section);
                    nextTime = extractNextChangeTime(times, section.endTime);
                } else {
                    // No current step found -> run forward in time
                    nextTime = extractNextChangeTime(times, nextTime+1);
                    if (nextTime == null) {
                        break;
                    }
                    section = getStepTimelineSection(timeline, depths, times, nextTime);
                    if (section != null) {
                        nexts.add(section);
                        nextTime = extractNextChangeTime(times, section.endTime);
                    } else {
                        break;
                    }
                }
            }
        }

        // previous runs from nearest to farthest back, nexts from nearest forward.
        return new TimelineResponse<>(timeSec,
                currentSection,
                previous.toArray(new StepTimelineSection[previous.size()]),
                nexts.toArray(new StepTimelineSection[nexts.size()]));
    }

    /**
     * Remove step from manager when remove from timeline manager.
     */
    private static class OnStepIdRemoveListener implements TimelinedHashMap.OnRemoveListener<String> {

        /**
         * Same map instance as the manager's steps field, so removals here are seen by the
         * manager's lookups.
         */
        final Map<String, Step> steps;

        OnStepIdRemoveListener(Map<String, Step> steps) {
            this.steps = steps;
        }

        @Override
        public void onRemove(String stepId) {
            if (steps == null) {
                return;
            }
            // The lock is on this listener object, not on the manager whose map it edits.
            synchronized (this) {
                steps.remove(stepId);
            }
        }
    }
}
