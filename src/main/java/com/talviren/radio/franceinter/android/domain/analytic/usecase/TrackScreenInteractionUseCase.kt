/*
 * Routes tracking events raised by the RFEngage UI into the app's analytics. handleTrackingEvent
 * dispatches on the event kind: clicks get their click config from TrackInteractionRepository and
 * go through the injected TrackClickUseCase, and screens become a view-screen event. The vocal
 * send click also sends a button event through BatchRepository, using the slugified text. Each
 * screen event builds a new TrackInteractionViewUseCase with the VOXM feature domain and a screen
 * name looked up in the repository.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.EngageTrackingScreen
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.RfEngageTrackingClick
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalSendClick
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.toBatchClick
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.track.TrackInteractionRepository
import com.talviren.radio.franceinter.android.utils.exhaustive

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackScreenInteractionUseCase @Inject constructor(
    private val eventBus: EventBus,
    private val trackingScreenInteractionRepository: TrackInteractionRepository,
    private val batchRepository: BatchRepository
) {

    /**
     * Field-injected, so it must be set before any click is handled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trackingClickUseCase: TrackClickUseCase

    private fun trackInteractionClick(
        click: RfEngageTrackingClick,
        type: TrackingDataType?,
        otherType: TrackingDataType?,
        text: String?
    ) {
        trackingClickUseCase.exec(
            trackingScreenInteractionRepository.getTrackingClickConfigByTrackingEvent(click),
            type,
            otherType
        )
        // Only the vocal send click adds this second event, and it is the only place the text
        // argument is used.
        if (click == OnVocalSendClick) {
            trackInteractionEndBatchClick(text)
        }
    }

    /**
     * text may be null and is passed to slugify as it is.
     */
    private fun trackInteractionEndBatchClick(text: String?) {
        batchRepository.sendClickedButtonEvent(
            BatchClickDto.REACT_VOXM_END.toBatchClick(),
            AnalyticUtils.slugify(text)
        )
    }

    /**
     * A new use case is built for each screen event rather than injected, and it shares this
     * class's event bus.
     */
    private fun trackInteractionScreen(screen: EngageTrackingScreen) {
        TrackInteractionViewUseCase(
            eventBus,
            FeatureDomain.VOXM,
            trackingScreenInteractionRepository.getScreenNameByTrackingEvent(screen)
        ).exec()
    }

    /**
     * The when is used as an expression so exhaustive can be applied to it; events of any other
     * kind do nothing.
     */
    suspend fun handleTrackingEvent(
        event: RFEngageTrackingEvent,
        type: TrackingDataType?,
        otherType: TrackingDataType?,
        text: String?
    ) = when (event) {
        is EngageTrackingScreen -> trackInteractionScreen(event)
        is RfEngageTrackingClick -> trackInteractionClick(event, type, otherType, text)
        // A Java interface, so the compiler cannot see that these two are all of its kinds
        else -> Unit
    }.exhaustive
}
