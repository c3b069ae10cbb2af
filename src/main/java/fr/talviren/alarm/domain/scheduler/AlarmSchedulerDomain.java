/*
 * Declares scheduling an alarm at a time in milliseconds, plus clear().
 */
package fr.talviren.alarm.domain.scheduler;

import fr.talviren.alarm.model.Alarm;

public interface AlarmSchedulerDomain {

    void scheduleAt(long timeInMillis, Alarm alarm);

    void clear();
}
