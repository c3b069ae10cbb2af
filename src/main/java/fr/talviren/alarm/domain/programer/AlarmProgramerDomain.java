package fr.talviren.alarm.domain.programer;

import fr.talviren.alarm.model.NextAlarm;

/**
 * Gives access to the next alarm that will fire.
 */
public interface AlarmProgramerDomain {

    /**
     * Returns the next inbound alarm
     */
    NextAlarm getNextAlarm();
}
