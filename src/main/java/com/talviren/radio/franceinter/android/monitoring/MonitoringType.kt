package com.talviren.radio.franceinter.android.monitoring

/**
 * The steps whose duration MonitoringTime can measure.
 */
enum class MonitoringType
