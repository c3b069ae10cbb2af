package com.talviren.radio.franceinter.android.domain.step.event;

/**
 * Event to trigger update when new steps have been added to the timeline of a station
 */
public class OnStepTimelineChangeEvent {
}
