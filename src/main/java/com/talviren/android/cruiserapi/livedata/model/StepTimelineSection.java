/*
 * Holds the steps that apply over one time span of a station's timeline, keyed by depth. The
 * nested Builder collects steps and sets the span bounds, then build creates the section.
 */
package com.talviren.android.cruiserapi.livedata.model;

import com.talviren.android.cruiserapi.publicapi.model.Step;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to represent a step section in a timeline. A section is defined by a start time, end time
 * and a set of step.
 */
public class StepTimelineSection {

    public final long startTime;
    public final long endTime;
    private final Map<Integer, Step> steps;

    private StepTimelineSection(long startTime, long endTime, Map<Integer, Step> steps) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.steps = steps;
    }

    public Step getStepByDepth(int depth) {
        // Null when no step was added for that depth.
        if (steps == null || !steps.containsKey(depth)) {
            return null;
        }
        return steps.get(depth);
    }

    public static class Builder {

        /**
         * Bounds stay zero when never set; StepTimelineManager leaves endTime at zero for a
         * section after the last change time.
         */
        private long startTime = 0l;
        private long endTime = 0l;
        private final Map<Integer, Step> steps = new HashMap<>();

        public Builder addStep(int depth, Step step) {
            // A second step at the same depth replaces the first.
            steps.put(depth, step);
            return this;
        }

        public StepTimelineSection build() {
            return new StepTimelineSection(startTime, endTime, steps);
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * The manager drops a section whose builder stayed empty and returns null instead.
         */
        public boolean isEmpty() {
            return steps.isEmpty();
        }


        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }
    }
}
