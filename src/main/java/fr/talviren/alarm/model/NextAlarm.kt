package fr.talviren.alarm.model

/**
 *  The alarm that will ring next.
 */
data class NextAlarm(
    val atTimeMillis: Long,
    val alarm: Alarm
)
