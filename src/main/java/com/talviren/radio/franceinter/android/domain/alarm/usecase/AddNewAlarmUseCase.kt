/*
 * Packs an alarm's hour, minutes, days and activation flag into an AddNewAlarmCallEvent and hands
 * it to the inherited post, using the EventBus given to the base constructor. The use case does no
 * alarm work itself.
 */
package com.talviren.radio.franceinter.android.domain.alarm.usecase

import com.talviren.radio.franceinter.android.domain.alarm.AlarmDomain
import com.talviren.radio.franceinter.android.domain.alarm.event.AddNewAlarmCallEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class AddNewAlarmUseCase @Inject
constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var alarmDomain: AlarmDomain

    fun exec(
        hours: Int,
        minutes: Int,
        days: List<Int>,
        isActivated: Boolean
    ) {
        post(AddNewAlarmCallEvent(hours, minutes, days, isActivated))
    }
}
