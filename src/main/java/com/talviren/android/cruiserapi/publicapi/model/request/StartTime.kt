/*
 * Wraps a single string field, gt, held by Filter.startTime.
 */
package com.talviren.android.cruiserapi.publicapi.model.request

data class StartTime(
    val gt: String
)
