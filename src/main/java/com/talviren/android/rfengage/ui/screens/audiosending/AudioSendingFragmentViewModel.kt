/*
 * Holds the state of an audio upload screen and runs the upload. sendAudio works on an IO
 * coroutine: it resets the state to Loading, calls SendAudioUseCase.exec, and maps the Result to
 * Error or Success. Each step reports a tracking event through the optional listener. Observers
 * read uiState, which starts at Loading. audioSendRequested is only a flag kept for the caller.
 */
package com.talviren.android.rfengage.ui.screens.audiosending

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View Model for the Audio sending fragment.
 * This viewModel handles the different state possible and send audio using [SendAudioUseCase]
 */
internal class AudioSendingFragmentViewModel @Inject constructor(
    private val sendAudioUseCase: SendAudioUseCase
) : ViewModel() {

    /**
     * Starts at Loading, so a collector sees Loading even before sendAudio has been called.
     */
    private val _uiState = MutableStateFlow<AudioSendingUiState>(AudioSendingUiState.Loading)

    /**
     * Exposes the flow as read-only, so only this class changes the state.
     */
    val uiState: StateFlow<AudioSendingUiState>
        get() {
            return _uiState
        }

    /** Set by the fragment when it asks for the first send, so a recreated view sends no second one. */
    var audioSendRequested = false

    init {
        // Runs once per ViewModel instance, so the screen event is not sent again when the view is
        // recreated.
        InteractionsEntryPoint.trackingListener?.invoke(RFEngageTrackingEvent.EngageTrackingScreen.OnVocalSendScreen)
    }

    fun sendAudio(
        apiKey: String,
        channelId: Int,
        segmentId: Int,
        audioFilePathname: String,
        userInformation: UserInformation
    ) {
        // The upload runs on Dispatchers.IO and is cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            InteractionsEntryPoint.trackingListener?.invoke(RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalSendClick)
            // A retry after an Error shows Loading again while the new request runs.
            _uiState.value = AudioSendingUiState.Loading

            val uiState =
                when (val result = sendAudioUseCase.exec(
                    apiKey,
                    channelId,
                    segmentId,
                    audioFilePathname,
                    userInformation
                )) {
                    is Result.Error -> {
                        InteractionsEntryPoint.trackingListener?.invoke(RFEngageTrackingEvent.EngageTrackingScreen.OnVocalErrorScreen)
                        AudioSendingUiState.Error(result.exception)
                    }

                    is Result.Success -> {
                        InteractionsEntryPoint.trackingListener?.invoke(RFEngageTrackingEvent.EngageTrackingScreen.OnVocalSendConfirmScreen)
                        AudioSendingUiState.Success
                    }
                }
            // The state is published only after the tracking event for the outcome has been sent.
            _uiState.value = uiState
        }
    }
}
