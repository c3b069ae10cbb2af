/*
 * Turns contact-screen actions into navigation events and analytics calls. Each click handler does
 * its work in a coroutine started through launchOnIO and reports the result with
 * pushNavigationEvent, both inherited from the MVI base class typed by the contact state,
 * navigation event and action event types. All use cases are injected, as is the IO dispatcher
 * that overrides the base class property.
 */
package com.talviren.radio.franceinter.android.screen.contact

import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.contact.enums.ContactType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.batteryoptimizations.BatteryOptimizationsUseCase
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactViewModel @Inject constructor(
    private val trackClickUseCase: TrackClickUseCase,
    private val trackContactUsViewScreenUseCase: TrackContactUsViewScreenUseCase,
    private val contactUseCase: ContactUseCase,
    private val batteryOptimizationsUseCase: BatteryOptimizationsUseCase,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<ContactViewState, ContactNavigationEvent, ContactActionEvent>() {

    fun onBatteryOptimizationClicked() {
        launchOnIO {
            // When the use case returns null, the safe-call chain stops and no navigation event is
            // pushed, so the click has no visible effect.
            batteryOptimizationsUseCase.getBatteryOptimizationIntent()
                ?.let { ContactNavigationEvent.DisplayBatteryOptimization(it) }
                ?.let { pushNavigationEvent(it) }
        }
    }

    fun onSelectContact(contactType: ContactType) {
        // The click is tracked on the calling thread before the coroutine launches, using the
        // tracking config carried by the chosen contact type.
        trackClickUseCase.exec(contactType.trackingClickConfig)
        launchOnIO {
            // Email and body depend on the contact type while the subject is shared by all types;
            // errorMessage is the string resource shown when no email application can open the
            // share.
            val shareEmailEvent = ContactNavigationEvent.ToShare(
                email = contactUseCase.getEmailContactEmail(contactType),
                subject = contactUseCase.getEmailContactSubject(),
                body = contactUseCase.getEmailContactBody(contactType),
                errorMessage = R.string.snackbar_open_email_application_not_found_message
            )

            pushNavigationEvent(shareEmailEvent)
        }
    }

    fun trackScreen() {
        // Dispatchers.IO is used directly rather than the injected ioDispatcher, so substituting
        // ioDispatcher, for instance in tests, does not change where this call runs.
        viewModelScope.launch(Dispatchers.IO) {
            trackContactUsViewScreenUseCase.exec()
        }
    }
}
