/*
 * Turns a request for tracks between two dates into a GetTracksCallEvent and passes it to post,
 * inherited from AbstractUseCase, which is built with the injected EventBus.
 */
package com.talviren.radio.franceinter.android.domain.track.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.track.TrackDomain
import com.talviren.radio.franceinter.android.domain.track.event.GetTracksCallEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date
import javax.inject.Inject

class GetTracksUseCase @Inject
constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var stationDomain: TrackDomain

    fun exec(startTime: Date, endTime: Date) {
        post(GetTracksCallEvent(startTime, endTime))
    }
}
