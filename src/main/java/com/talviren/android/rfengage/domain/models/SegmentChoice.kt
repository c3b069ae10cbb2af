/*
 * SegmentChoice ties a device's segment content to a channel id and a segment id.
 */
package com.talviren.android.rfengage.domain.models

data class SegmentChoice(
    val channelId: Int,
    val segmentId: Int,
    val deviceId: String,
    val segmentContent: SegmentContent
)
