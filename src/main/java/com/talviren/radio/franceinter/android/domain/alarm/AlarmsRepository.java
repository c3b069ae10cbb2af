package com.talviren.radio.franceinter.android.domain.alarm;

import fr.talviren.alarm.ui.model.StationItemDto;

import java.util.ArrayList;

/**
 * Alarm repository
 */
public interface AlarmsRepository {

    /**
     * Retrieve the alarm stations list
     *
     * @return alarm stations list
     */
    ArrayList<StationItemDto> getAlarmStations();
}
