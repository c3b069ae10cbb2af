/*
 * Request for the tracks between startTime and endTime, handled by TrackDomain.
 */
package com.talviren.radio.franceinter.android.domain.track.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

import java.util.Date

data class GetTracksCallEvent(val startTime: Date, val endTime: Date) : AbstractBaseEvent()
