/*
 * Result of a successful section load: the mapped page, the caller's echoed size and the next-page
 * link.
 */
package com.talviren.radio.franceinter.android.domain.actuality.model

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetActualitiesBySectionSucceedEvent(
    val actualities: List<ActualityDto>,
    val currentSize: Int,
    val nextPageLink: String?,
) : AbstractBaseEvent()
