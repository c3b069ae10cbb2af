/*
 * Event carrying the identifier of a mailing campaign, built on AbstractBaseEvent.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackCampaignMailingEvent(
    val campaignId: String
) : AbstractBaseEvent()
