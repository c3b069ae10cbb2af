/*
 * Answers pad requests arriving on the EventBus with up to two randomly chosen diffusions, or with
 * a disable or failure event, and stores the enabled flag when asked. The flag and entries come
 * from PadDatastore, each entry is resolved through DiffusionRepository, and every result goes
 * back only as a posted event.
 */
package com.talviren.radio.franceinter.android.domain.pad

import android.util.Log

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.pad.PadDatastore
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.pad.event.GetPadCallEvent
import com.talviren.radio.franceinter.android.domain.pad.event.GetPadDisableEvent
import com.talviren.radio.franceinter.android.domain.pad.event.GetPadFailedEvent
import com.talviren.radio.franceinter.android.domain.pad.event.GetPadSucceedEvent
import com.talviren.radio.franceinter.android.domain.pad.event.UpdatePadEnableCallEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PadDomain(
    private val eventBus: EventBus,
    private val padDatastore: PadDatastore,
    private val diffusionRepository: DiffusionRepository,
) {
    /**
     * Registering in the constructor makes both subscribers live as soon as an instance exists.
     */
    init {
        eventBus.register(this)
    }

    /**
     * ASYNC mode runs this on an EventBus background thread, so the datastore and repository calls
     * stay off the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetPadCallEvent) {
        Log.v(LOG_TAG, "onEvent: $event")

        // When disabled, replies with GetPadDisableEvent and never reads the pad.
        if (!padDatastore.isPadEnable()) {
            eventBus.post(GetPadDisableEvent())
            return
        }

        // Every entry is resolved before shuffling, so a DataException from any one fails the
        // whole request; an empty pad still posts success with an empty list.
        try {
            eventBus.post(
                GetPadSucceedEvent(
                    diffusions = randomDifferentDiffusions(
                        padDatastore.pad.map { diffusionRepository.getDiffusionWithHistory(it) },
                        MAX_RANDOM_ITEMS,
                    ),
                ),
            )
        } catch (exception: DataException) {
            Log.e(LOG_TAG, "Error fetching Pad", exception)
            eventBus.post(GetPadFailedEvent(DomainException(exception)))
        }
    }

    /**
     * Shuffles a copy and keeps the first maxItems: five diffusions give two at random positions,
     * one gives just that one. Picks differ by position only.
     */
    fun randomDifferentDiffusions(diffusions: List<DiffusionDto>, maxItems: Int): List<DiffusionDto> =
        diffusions.shuffled().take(maxItems)

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: UpdatePadEnableCallEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // Only persists the flag; no reply event is posted.
        padDatastore.setPadEnable(event.isEnable)
    }

    companion object {
        private val LOG_TAG = PadDomain::class.java.simpleName
        /**
         * Caps how many diffusions GetPadSucceedEvent carries.
         */
        private const val MAX_RANDOM_ITEMS = 2
    }
}
