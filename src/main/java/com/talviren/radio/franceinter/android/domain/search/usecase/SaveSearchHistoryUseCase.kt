/*
 * Records a search term by posting a SaveSearchHistoryCallEvent through the base class's post.
 * Storage happens in the event's subscriber, not in this class.
 */
package com.talviren.radio.franceinter.android.domain.search.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.search.SearchDomain
import com.talviren.radio.franceinter.android.domain.search.event.SaveSearchHistoryCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class SaveSearchHistoryUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var searchDomain: SearchDomain

    /**
     * The search key is forwarded as given, with no trimming or empty check here.
     */
    fun exec(searchKey: String) = this.post(SaveSearchHistoryCallEvent(searchKey))
}
