/*
 * Requests search results for a query from an offset, optionally restricted to shows.
 */
package com.talviren.radio.franceinter.android.domain.search.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetSearchResultCallEvent(
    val searchKey: String,
    val offset: Int,
    val searchShowOnly: Boolean
) : AbstractBaseEvent()
