/*
 * Wraps a search request in a GetSearchResultCallEvent and hands it to the base class's post on
 * the injected EventBus. The search itself is not run here; whichever subscriber receives that
 * event does it.
 */
package com.talviren.radio.franceinter.android.domain.search.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.search.SearchDomain
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchResultCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class GetSearchResultUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var searchDomain: SearchDomain

    fun exec(searchKey: String, offset: Int) {
        // Passes false for searchShowOnly, so callers of this overload never set that flag.
        exec(searchKey, offset, false)
    }

    /**
     * Offset goes into the event unchanged, so any paging arithmetic belongs to the receiver of
     * the event.
     */
    fun exec(searchKey: String, offset: Int, searchShowOnly: Boolean) = this.post(GetSearchResultCallEvent(searchKey, offset, searchShowOnly))
}
