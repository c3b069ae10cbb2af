/*
 * Presents a step as an expandable parent row, starting collapsed, whose children are its depth-2
 * child steps, computed once on first request and then cached.
 */
package com.talviren.radio.franceinter.android.ui.adapter.expandable;

import com.bignerdranch.expandablerecyclerview.model.ParentListItem;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps a {@link StepDto} as a {@link ParentListItem}.
 */
public class ProgramsStepParentListItem implements ParentListItem {

    private final StepDto step;
    private List<StepDto> childSteps;

    public ProgramsStepParentListItem(StepDto step) {
        this.step = step;
    }

    @Override
    public List<?> getChildItemList() {
        // Cached after the first call, so later changes to the step's children are not picked up.
        if (childSteps != null) {
            return childSteps;
        }

        // Keep only children of depth 2, one per start time, ordered by start time.
        Map<Long, StepDto> stepsMap = new TreeMap<>();
        if (step.getChildrenSteps() != null) {
            for (StepDto childStep : step.getChildrenSteps()) {
                if (childStep.getDepth() != null && childStep.getDepth() == 2) {
                    // When start times repeat, the later child in iteration order replaces the
                    // earlier one; steps with a null depth are skipped.
                    stepsMap.put(childStep.getStartTimeMs(), childStep);
                }
            }
        }

        childSteps = new ArrayList<>(stepsMap.values());

        return childSteps;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public StepDto getStep() {
        return step;
    }
}
