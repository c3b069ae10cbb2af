/*
 * Pairs a list of show strings with a StartTime bound.
 */
package com.talviren.android.cruiserapi.publicapi.model.request

data class Filter(
    val show: List<String>,
    val startTime: StartTime
)
