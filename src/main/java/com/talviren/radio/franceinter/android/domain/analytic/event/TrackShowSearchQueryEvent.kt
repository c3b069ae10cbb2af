/*
 * Event carrying a show search query and whether it returned no results.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackShowSearchQueryEvent(
    val query: String,
    val noResult: Boolean
) : AbstractBaseEvent()
