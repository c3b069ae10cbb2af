/*
 * Event carrying the identifier of a viewed show screen.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackShowViewScreenEvent(
    val showId: String
) : AbstractBaseEvent()
