/*
 * Declares the alarm operations the app calls: reading, editing and deleting alarms, and reacting
 * to ringing, snoozing, dismissal and reboot. Its factory wires a Room-backed repository, the
 * programer that works out the next alarm, and the scheduler into AlarmDomainImpl.
 */
package fr.talviren.alarm.domain

import android.content.Context
import fr.talviren.alarm.data.datasource.room.AlarmDAO
import fr.talviren.alarm.data.repository.AlarmRepositoryImpl
import fr.talviren.alarm.domain.programer.AlarmProgramerDomainImpl
import fr.talviren.alarm.domain.scheduler.AlarmSchedulerDomainImpl
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

interface AlarmDomain {

    fun getAll(): Array<Alarm>

    fun getNextAlarm(): NextAlarm?

    fun createOrUpdate(alarm: Alarm)

    fun delete(id: Long)

    fun clearAll()

    fun onAlarmSnooze(alarm: Alarm)

    fun onAlarmRang(alarm: Alarm)

    fun onAlarmDone()

    fun onDeviceReboot()

    companion object {
        fun newInstance(context: Context): AlarmDomain {
            // The domain and the programer share this one repository, so both read the same stored
            // alarms.
            val alarmRepository = AlarmRepositoryImpl(
                alarmDAO = AlarmDAO.Builder(context).build()
            )
            return AlarmDomainImpl(
                context = context,
                alarmRepository = alarmRepository,
                alarmProgramer = AlarmProgramerDomainImpl(alarmRepository),
                alarmScheduler = AlarmSchedulerDomainImpl(context)
            )
        }
    }
}
