/*
 * Holds the audio-question screen state in a StateFlow and reports analytics through the optional
 * InteractionsEntryPoint tracking listener. The state starts at Record. Every later transition
 * goes through changeState, which publishes the state and then emits the tracking event matched to
 * it. The two permission methods ask MicrophonePermissionUseCase for a verdict based on the
 * caller's flags and turn that verdict into a state through changeState, so they also emit
 * tracking.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion

import androidx.lifecycle.ViewModel
import com.talviren.android.rfengage.domain.models.AudioPermissionState
import com.talviren.android.rfengage.domain.models.PermissionState
import com.talviren.android.rfengage.domain.usecase.MicrophonePermissionUseCase
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AudioQuestionFragmentViewModel @Inject constructor(
    private val microphonePermissionUseCase: MicrophonePermissionUseCase
) : ViewModel() {

    /**
     * Starts at Record without going through changeState, so no tracking event is sent for the
     * initial state.
     */
    private val _uiState: MutableStateFlow<AudioQuestionUiState> =
        MutableStateFlow(AudioQuestionUiState.Record)
    /**
     * Read-only view. Only this class writes the backing flow, and it does so through changeState.
     */
    val uiState: StateFlow<AudioQuestionUiState> = _uiState

    /**
     * Sends the screen-view event once per ViewModel instance. Nothing is sent if no listener is
     * set at that moment.
     */
    init {
        InteractionsEntryPoint.trackingListener?.invoke(
            RFEngageTrackingEvent.EngageTrackingScreen.OnVocalInteractionScreen
        )
    }

    /**
     * MicrophoneAccessAsked, MicrophoneAccessAlwaysDenied and Listen emit nothing. Record maps to
     * the mic-agreed click, so every move into Record reports it, including a granted permission.
     */
    private fun trackingEvents(audioQuestionUiState: AudioQuestionUiState) {
        when (audioQuestionUiState) {
            is AudioQuestionUiState.MicrophoneAccessNeeded -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnMicAuthorizationClick
                )
            }
            is AudioQuestionUiState.MicrophoneAccessAsked -> {
                // Nothing To Do
            }
            is AudioQuestionUiState.MicrophoneAccessDenied -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnMicAuthorizationDeniedClick
                )
            }
            is AudioQuestionUiState.MicrophoneAccessAlwaysDenied -> {
                // Nothing To Do
            }
            is AudioQuestionUiState.Record -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnMicAuthorizationAgreedClick
                )
            }
            is AudioQuestionUiState.Recording -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalRecordClick
                )
            }
            is AudioQuestionUiState.Playing -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalPlayClick
                )
            }
            is AudioQuestionUiState.Listen -> {
                // Nothing To Do
            }
            is AudioQuestionUiState.Restart -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalRetryClick
                )
            }
        }
    }

    /**
     * The value is set before tracking runs. StateFlow does not re-emit a value equal to the
     * current one, but tracking still fires on every call.
     */
    fun changeState(audioQuestionUiState: AudioQuestionUiState) {
        _uiState.value = audioQuestionUiState
        trackingEvents(audioQuestionUiState)
    }

    /**
     * Maps the use case's PermissionState to a state. For example, GRANTED moves to Record and
     * reports the mic-agreed click.
     */
    fun handleMicAuthorisationPermissionResponse(
        hasAskedMicAuthorisationPreviously: Boolean,
        isAutoAuthorizationChecked: Boolean
    ) {
        when (
            microphonePermissionUseCase.getMicrophonePermissionState(
                hasAskedMicAuthorisationPreviously,
                isAutoAuthorizationChecked
            )
        ) {
            PermissionState.DENIED -> {
                changeState(AudioQuestionUiState.MicrophoneAccessDenied)
            }
            PermissionState.ALWAYS_DENIED -> {
                changeState(AudioQuestionUiState.MicrophoneAccessAlwaysDenied)
            }
            PermissionState.GRANTED -> {
                changeState(AudioQuestionUiState.Record)
            }
        }
    }

    /**
     * Same pattern for the pre-request check. SHOW_UI_ASK_PERMISSION leads to
     * MicrophoneAccessAsked, which tracks nothing, while SHOW_UI_DENIED reports the denied click.
     */
    fun needToShowOrRequestMicPermission(
        hasAskedMicAuthorisationPreviously: Boolean,
        isAutoAuthorizationChecked: Boolean
    ) {
        when (
            microphonePermissionUseCase.needToShowOrRequestPermission(
                hasAskedMicAuthorisationPreviously,
                isAutoAuthorizationChecked
            )
        ) {
            AudioPermissionState.SHOW_UI_DENIED -> {
                changeState(AudioQuestionUiState.MicrophoneAccessDenied)
            }
            AudioPermissionState.SHOW_UI_ASK_PERMISSION -> {
                changeState(AudioQuestionUiState.MicrophoneAccessAsked)
            }
            AudioPermissionState.SHOW_UI_GRANTED -> {
                changeState(AudioQuestionUiState.Record)
            }
        }
    }
}
