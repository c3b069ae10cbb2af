/*
 * Asks for search suggestions by posting an empty GetSearchSuggestionsCallEvent through the base
 * class. The request carries no parameters, and the work is done by whoever subscribes to that
 * event.
 */
package com.talviren.radio.franceinter.android.domain.search.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.search.SearchDomain
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchSuggestionsCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class GetSearchSuggestionsUseCase @Inject
constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var searchDomain: SearchDomain

    // Each call posts a new event instance, so repeated calls produce repeated requests.
    fun exec() = this.post(GetSearchSuggestionsCallEvent())
}
