package fr.talviren.alarm

import android.content.Context
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

/**
 * Alarm primary interface.
 * Create and manage alarms.
 */
interface RfAlarmManager {

    /**
     * Default wiring pairs the manager with an AlarmDomain built from the same context, so callers
     * never assemble the domain layer themselves.
     */
    companion object {
        /**
         * Create a new AlarmManager instance.
         */
        fun newInstance(context: Context): RfAlarmManager =
            RfAlarmManagerImpl(
                context = context,
                alarmDomain = AlarmDomain.newInstance(context)
            )
    }

    /**
     * Retrieve all the alarms.
     */
    fun getAll(): Array<Alarm>

    /**
     * Retrieve a precise alarm.
     *
     * @param id The id of the alarm.
     */
    fun getAlarm(id: Long): Alarm?

    /**
     * Retrieve the next alarm.
     */
    fun getNextAlarm(): NextAlarm?

    /**
     * Programs or reprograms an alarm.
     * If the alarm already exists (via its id) its scheduling will be updated.
     * If the alarm is a newly created its scheduling will be launched.
     *
     * @param alarm The alarm to program.
     */
    fun createOrUpdate(alarm: Alarm)

    /**
     * Delete an alarm.
     */
    fun delete(id: Long)

    /**
     * This call is destructive in the sense that it will destroy all alarms from
     * its application private storage.
     */
    fun clearAll()

    /**
     * Add a listener to be triggered and updated when the data of the alarms is updated.
     *
     * @param listener The listener to add.
     */
    fun addOnUpdateListener(listener: (nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit)


    /**
     * Remove a listener.
     *
     * @param listener The listener to remove.
     */
    fun removeOnUpdateListener(listener: (nextAlarm: NextAlarm?, alarms: Array<Alarm>) -> Unit)
}
