package fr.talviren.alarm.data.repository;

import fr.talviren.alarm.model.Alarm;

/**
 * Repository to abstract data requests to data layer
 */
public interface AlarmRepository {

    /**
     * Find all alarms
     * @return All alarms found
     */
    Alarm[] findAll();

    /**
     * Find an alarm by its identifier
     * @param id The identifier of the alarm to find
     * @return The alarm found
     */
    Alarm findById(long id);

    /**
     * Insert or update the given alarm
     * @param alarm The alarm to store
     */
    void insertOrUpdate(Alarm alarm);

    /**
     * Delete the given alarm
     * @param alarmId The identifier of the alarm to delete
     */
    void deleteById(long alarmId);

    /**
     * Delete all alarms
     */
    void deleteAll();
}
