/*
 * Listens on the event bus for AddNewAlarmCallEvent and turns each one into an enabled Alarm saved
 * through RfAlarmManager.createOrUpdate.
 */
package com.talviren.radio.franceinter.android.domain.alarm

import com.talviren.radio.franceinter.android.domain.alarm.event.AddNewAlarmCallEvent
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmDomain
constructor(private val eventBus: EventBus,
            private val alarmManager: RfAlarmManager) {

    init {
        // Registers in init, so this object receives events from the moment it is constructed.
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: AddNewAlarmCallEvent) {
        // enable is always true here, whatever the event carries.
        val alarm = Alarm(
                hour = event.hours,
                minute = event.minutes,
                days = event.days,
                enable = true
        )
        alarmManager.createOrUpdate(alarm)
    }
}
