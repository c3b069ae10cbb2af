/*
 * Drives a contact form: it holds the name, email, message body and a save-data flag in a view
 * state, rebuilds that state on each edit, and sends the message through the communication use
 * case. The state is first seeded in init from locally saved user data. Each on*Change handler
 * pushes a copy of the current state with one field replaced, then launches the matching check,
 * which pushes another copy with only that field's error flag recomputed. Sending re-runs all
 * three checks, then sends only if no field is empty or flagged, and reports the outcome as a
 * navigation or an action event.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.utils.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunicationFormViewModel @Inject constructor(
    private val communicationUseCase: CommunicationUseCase,
    private val trackCommunicationViewScreenUseCase: TrackCommunicationViewScreenUseCase,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) :
    MVIBaseViewModel<CommunicationFormViewState, CommunicationFormNavigationEvent, CommunicationFormActionEvent>() {

    /**
     * With no saved data, local is null, so name and email become empty strings and saveIsChecked
     * is false. With saved data, the checkbox starts ticked.
     */
    init {
        // Prefill the form with the locally saved user data, if any
        val local = communicationUseCase.getCommunicationLocalUserData()
        val name = local?.name.orEmpty()
        val email = local?.email.orEmpty()
        CommunicationFormViewState(
            name = name,
            email = email,
            saveIsChecked = local != null
        ).apply {
            launchOnMain {
                pushViewState(this@apply)
            }
        }
    }


    fun onNameChange(inputName: String): Job = launchOnMain {
        // If no view state has been pushed yet, the edit is dropped. The same holds for every
        // handler and check below.
        getViewStateStateFlow.value?.let { viewState ->
            CommunicationFormViewState(
                name = inputName,
                nameIsError = viewState.nameIsError,
                email = viewState.email,
                emailIsError = viewState.emailIsError,
                body = viewState.body,
                bodyIsError = viewState.bodyIsError,
                saveIsChecked = viewState.saveIsChecked
            ).apply {
                pushViewState(this)
                // The field is written first and validated in a separate launch, so the error flag
                // follows the stored value rather than the raw input.
                checkName()
            }
        }
    }

    private fun checkName() = launchOnMain {
        // The new state keeps all other flags as they are and recomputes only nameIsError, set
        // when the name is null or empty.
        getViewStateStateFlow.value?.let { viewState ->
            CommunicationFormViewState(
                name = viewState.name,
                nameIsError = viewState.name.isNullOrEmpty(),
                email = viewState.email,
                emailIsError = viewState.emailIsError,
                body = viewState.body,
                bodyIsError = viewState.bodyIsError,
                saveIsChecked = viewState.saveIsChecked
            ).apply {
                pushViewState(this)
            }
        }
    }


    fun onEmailChange(inputEmail: String) = launchOnMain {
        getViewStateStateFlow.value?.let { viewState ->
            CommunicationFormViewState(
                name = viewState.name,
                nameIsError = viewState.nameIsError,
                email = inputEmail,
                emailIsError = viewState.emailIsError,
                body = viewState.body,
                bodyIsError = viewState.bodyIsError,
                saveIsChecked = viewState.saveIsChecked
            ).apply {
                pushViewState(this)
                checkEmail()
            }
        }
    }

    /**
     * Only the email's error flag is recomputed here, from the email held in the current state.
     */
    private fun checkEmail() = launchOnMain {
        getViewStateStateFlow.value?.let { viewState ->
            val isValid = viewState.email?.let {
                it.isNotEmpty() && it.isValidEmail()
            } ?: false
            CommunicationFormViewState(
                name = viewState.name,
                nameIsError = viewState.nameIsError,
                email = viewState.email,
                emailIsError = !isValid,
                body = viewState.body,
                bodyIsError = viewState.bodyIsError,
                saveIsChecked = viewState.saveIsChecked
            ).apply {
                pushViewState(this)
            }
        }
    }


    fun onMessageChange(inputBody: String) = launchOnMain {
        getViewStateStateFlow.value?.let { viewState ->
            CommunicationFormViewState(
                name = viewState.name,
                nameIsError = viewState.nameIsError,
                email = viewState.email,
                emailIsError = viewState.emailIsError,
                body = inputBody,
                bodyIsError = viewState.bodyIsError,
                saveIsChecked = viewState.saveIsChecked
            ).apply {
                pushViewState(this)
                checkMessage()
            }
        }
    }

    /**
     * Only bodyIsError is recomputed, from whether the stored body is null or empty.
     */
    private fun checkMessage() = launchOnMain {
        getViewStateStateFlow.value?.let { viewState ->
            val isBlank = viewState.body.isNullOrEmpty()
            CommunicationFormViewState(
                name = viewState.name,
                nameIsError = viewState.nameIsError,
                email = viewState.email,
                emailIsError = viewState.emailIsError,
                body = viewState.body,
                bodyIsError = isBlank,
                saveIsChecked = viewState.saveIsChecked
            ).apply {
                pushViewState(this)
            }
        }
    }

    /**
     * The checkbox carries no validation, so only the flag is copied into a new state.
     */
    fun onIsSaveCheckedChange(isSaveChecked: Boolean) = launchOnMain {
        getViewStateStateFlow.value?.let { viewState ->
            CommunicationFormViewState(
                name = viewState.name,
                nameIsError = viewState.nameIsError,
                email = viewState.email,
                emailIsError = viewState.emailIsError,
                body = viewState.body,
                bodyIsError = viewState.bodyIsError,
                saveIsChecked = isSaveChecked
            ).apply {
                pushViewState(this)
            }
        }
    }

    /**
     * The launched job is discarded by the trailing let, so callers always get false, whatever the
     * form holds or however sending ends.
     */
    fun onSendMessageClick(context: Context, subject: String): Boolean = launchOnMain {
        checkName()
        checkEmail()
        checkMessage()
        getViewStateStateFlow.value?.let { viewState ->
            val isFieldEmpty =
                (viewState.name.isEmpty() || viewState.email.isEmpty() || viewState.body.isEmpty())
            val isError = viewState.nameIsError || viewState.emailIsError || viewState.bodyIsError

            // isValid is true when any field is flagged or empty. For example, name "Ann", email
            // "", body "Hi" gives isFieldEmpty = true, so nothing is sent.
            val isValid = isError || isFieldEmpty
            if (!isValid) {
                // The network call runs on the injected IO dispatcher inside viewModelScope, so it
                // is cancelled with the view model.
                viewModelScope.launch(ioDispatcher) {
                    try {
                        // The fourth argument is !emailIsError, which is true on this path because
                        // sending only happens when no error flag is set. The default recipient
                        // string is read from resources through the passed Context.
                        communicationUseCase.sendMessage(
                            viewState.name,
                            viewState.email,
                            context.getString(R.string.communication_email_default),
                            !viewState.emailIsError,
                            subject,
                            viewState.body,
                            viewState.saveIsChecked
                        )
                        // The navigation event is pushed only after sendMessage returns without
                        // throwing.
                        pushNavigationEvent(CommunicationFormNavigationEvent.ToCommunicationFormSuccessActivity)
                    } catch (e: DomainException) {
                        pushActionEvent(CommunicationFormActionEvent.DisplayErrorNoNetworkDialog)
                    }
                }

            }
        }
    }.let { false }

    /**
     * This only forwards to the analytics use case and does not touch the view state.
     */
    fun trackViewScreen() {
        trackCommunicationViewScreenUseCase.exec()
    }
}
