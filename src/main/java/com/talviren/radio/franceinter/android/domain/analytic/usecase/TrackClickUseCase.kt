/*
 * Posts a TrackClickEvent built from a click configuration plus up to two optional typed values on
 * the event bus. The bus may be null here and is passed to the base class as it is.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackClickEvent
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

open class TrackClickUseCase @Inject constructor(bus: EventBus?) : AbstractUseCase(bus) {

    @Inject
    lateinit var analyticDomain: AnalyticDomain

    /**
     * JvmOverloads lets Java callers pass only the leading arguments. Note that the event takes
     * both types before config, unlike this method's order.
     */
    @JvmOverloads
    fun exec(
        config: TrackingClickConfig,
        type: TrackingDataType? = null,
        secondType: TrackingDataType? = null,
        value: String? = null,
        secondValue: String? = null
    ) {
        post(TrackClickEvent(type, secondType, config, value, secondValue))
    }
}
