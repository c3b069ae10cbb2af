/*
 * Coordinates alarm changes. Each write goes to the repository first. syncScheduler then asks the
 * programer for the next alarm, arms or clears the scheduler to match, and broadcasts an update
 * action so listeners can refresh. Ring, snooze, dismissal and reboot events all end in that same
 * resync.
 */
package fr.talviren.alarm.domain

import android.content.Context
import fr.talviren.alarm.broadcast.AlarmIntentBuilder
import fr.talviren.alarm.data.repository.AlarmRepository
import fr.talviren.alarm.domain.programer.AlarmProgramerDomain
import fr.talviren.alarm.domain.scheduler.AlarmSchedulerDomain
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

class AlarmDomainImpl(
    private val context: Context,
    private val alarmRepository: AlarmRepository,
    private val alarmProgramer: AlarmProgramerDomain,
    private val alarmScheduler: AlarmSchedulerDomain
) : AlarmDomain {

    /**
     * A null next alarm means nothing is due, so any pending schedule is cleared.
     */
    private fun scheduleNextAlarm(alarm: NextAlarm?) {
        alarm?.let {
            alarmScheduler.scheduleAt(it.atTimeMillis, it.alarm)
        } ?: run {
            alarmScheduler.clear()
        }
    }

    private fun sendCallbackOnUpdateBroadcast() {
        context.sendBroadcast(
            AlarmIntentBuilder.buildCallbackOnUpdateAction(context)
        )
    }

    /**
     * Must run after the repository write, because the programer picks the next alarm from the
     * stored alarms.
     */
    private fun syncScheduler() {
        scheduleNextAlarm(alarmProgramer.getNextAlarm())
        sendCallbackOnUpdateBroadcast()
    }

    override fun getAll(): Array<Alarm> = alarmRepository.findAll()

    override fun getNextAlarm(): NextAlarm? = alarmProgramer.getNextAlarm()

    override fun createOrUpdate(alarm: Alarm) {
        alarmRepository.insertOrUpdate(alarm)
        syncScheduler()
    }

    override fun delete(id: Long) {
        alarmRepository.deleteById(id)
        syncScheduler()
    }

    override fun clearAll() {
        alarmRepository.deleteAll()
        syncScheduler()
    }

    override fun onAlarmSnooze(alarm: Alarm) {
        // Re-enables the alarm with snoozeAtMillis set to now plus its snooze length, for example
        // 300000 ms ahead for a five-minute snooze, then resyncs through createOrUpdate.
        createOrUpdate(
            alarm.copy(
                enable = true,
                snoozeAtMillis = System.currentTimeMillis() + alarm.snoozeTimeInMillis
            )
        )
    }

    override fun onAlarmRang(alarm: Alarm) {
        // A non-repeating alarm is switched off once it has rung
        if (alarm.days.isEmpty()) {
            createOrUpdate(alarm.copy(enable = false))
        } else {
            syncScheduler()
        }
    }

    override fun onAlarmDone() {
        syncScheduler()
    }

    override fun onDeviceReboot() {
        syncScheduler()
    }
}
