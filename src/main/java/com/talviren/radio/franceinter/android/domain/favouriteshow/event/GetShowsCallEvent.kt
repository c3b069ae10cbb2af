package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Event class which contains page informations needed to call getShows() API.
 */
class GetShowsCallEvent(
    val showIds: List<String>,
    val currentSize: Int,
    val pageSize: Int
) : AbstractBaseEvent()
