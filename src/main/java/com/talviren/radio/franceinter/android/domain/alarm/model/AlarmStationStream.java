package com.talviren.radio.franceinter.android.domain.alarm.model;

/**
 * Stations to choose from for an alarm
 */
public enum AlarmStationStream {

    /**
     * Stream sources offered when choosing what an alarm plays.
     */
    LIVE,
    ACTUALITIES,
    FAVORITES
}
