/*
 * Declares the two lookups that turn engagement screen and click events into the values the app's
 * analytics send; callers depend only on this interface, and the mapping itself lives in its
 * implementations.
 */
package com.talviren.radio.franceinter.android.domain.track

import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.EngageTrackingScreen
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.RfEngageTrackingClick
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig

/**
 * Maps the listener engagement screens and clicks to what the app's analytics send.
 */
interface TrackInteractionRepository {

    /**
     * The screen name is non-null for every screen event passed in.
     */
    fun getScreenNameByTrackingEvent(trackingEvent: EngageTrackingScreen): String

    fun getTrackingClickConfigByTrackingEvent(trackingEvent: RfEngageTrackingClick): TrackingClickConfig
}
