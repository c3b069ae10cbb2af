/*
 * Posts a TrackCampaignMailingEvent carrying the given campaign id on the injected event bus, for
 * a subscriber to record the mailing campaign.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.event.TrackCampaignMailingEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TrackCampaignUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    fun trackMailing(campaignId: String) {
        post(TrackCampaignMailingEvent(campaignId))
    }
}
