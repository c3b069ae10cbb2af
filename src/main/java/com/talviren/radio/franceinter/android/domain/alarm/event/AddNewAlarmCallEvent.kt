/*
 * Event carrying an alarm's hours, minutes, days and activation flag.
 */
package com.talviren.radio.franceinter.android.domain.alarm.event

class AddNewAlarmCallEvent(val hours: Int, val minutes: Int, val days: List<Int>, val isActivated: Boolean)
