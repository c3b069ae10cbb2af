/*
 * Asks for a path by handing a GetPathCallEvent carrying the URL to the inherited post method, so
 * event subscribers supply any result.
 */
package com.talviren.radio.franceinter.android.domain.path.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.path.PathDomain
import com.talviren.radio.franceinter.android.domain.path.event.GetPathCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class GetPathUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(
    eventBus) {

    @Inject
    lateinit var pathDomain: PathDomain

    /**
     * Returns nothing; the URL is passed on unchecked.
     */
    fun exec(url: String) {
        post(GetPathCallEvent(url))
    }
}
