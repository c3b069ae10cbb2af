/*
 * Measures elapsed wall-clock time per monitoring type: startTimer records the current time in a
 * shared map keyed by type, and a later stopTimer for the same type logs the difference in
 * milliseconds through Timber.
 */
package com.talviren.radio.franceinter.android.monitoring

import java.util.Date
import timber.log.Timber

object MonitoringTime {

    /**
     * While this is false, both timer methods return at once, so nothing is recorded or logged.
     */
    private const val ACTIVATE = false
    private const val MONITORING_TIME_TAG = "MONITORING_TIME"
    /**
     * Holds one start time per type, so starting the same type again overwrites the earlier start.
     */
    private var counters: MutableMap<MonitoringType, Long> = mutableMapOf()

    private fun getCurrentDateInMillis(): Long = Date().time

    fun startTimer(monitoringType: MonitoringType, label: String? = null) {
        if (!ACTIVATE) return

        counters[monitoringType] = getCurrentDateInMillis()

        val labelText = label?.let { "for : $it" }.orEmpty()

        Timber.tag(MONITORING_TIME_TAG)
            .d("(${monitoringType.name} $labelText) Start")
    }

    fun stopTimer(monitoringType: MonitoringType, label: String? = null) {
        if (!ACTIVATE) return

        val startingTime = counters[monitoringType]

        if (startingTime != null) {
            val duration = getCurrentDateInMillis() - startingTime
            val labelText = label?.let { "for : $it" }.orEmpty()
            counters[monitoringType] = 0
            Timber.tag(MONITORING_TIME_TAG)
                .d("(${monitoringType.name} $labelText) Duration is ${duration}ms")
        } else {
            Timber.tag(MONITORING_TIME_TAG).e("(${monitoringType.name}) Stop without start")
        }
    }
}
