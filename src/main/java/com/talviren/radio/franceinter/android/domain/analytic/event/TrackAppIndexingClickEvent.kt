/*
 * Event carrying one app indexing tracking value, built on AbstractBaseEvent.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackAppIndexingClickEvent(
    val appIndexingTrackingValue: String
) : AbstractBaseEvent()
