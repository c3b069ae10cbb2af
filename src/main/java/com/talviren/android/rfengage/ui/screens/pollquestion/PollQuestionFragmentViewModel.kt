/*
 * Sends a poll vote through the send-choice use case on the IO dispatcher and publishes progress
 * as a state flow: Idle, then Loading, then Voted, AlreadyVoted or Error. Separately, it maps an
 * interaction to a UI model posted on LiveData. reinitializeUiState puts the state back to Idle.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import com.talviren.android.rfengage.ui.model.ChoiceUi
import com.talviren.android.rfengage.ui.model.mapper.SegmentUiMapper
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PollQuestionFragmentViewModel @Inject constructor(
    private val sendChoiceUseCase: SendChoiceUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<PollQuestionUiState>(PollQuestionUiState.Idle)
    val uiState: StateFlow<PollQuestionUiState> = _uiState

    val interactionLiveData: MutableLiveData<Any> = MutableLiveData()

    init {
        // Reports the poll screen event once per view model instance, and only when a tracking
        // listener has been set.
        InteractionsEntryPoint.trackingListener?.invoke(RFEngageTrackingEvent.EngageTrackingScreen.OnPollInteractionScreen)
    }

    fun reinitializeUiState() {
        _uiState.value = PollQuestionUiState.Idle
    }

    fun sendChoice(context: Context, apiKey: String, channelId: Int, segmentId: Int, choiceUi: ChoiceUi) {
        viewModelScope.launch(Dispatchers.IO) {
            // Ignore the request while a previous vote is still being sent
            if (_uiState.value.let { it != PollQuestionUiState.Loading && _uiState.compareAndSet(it, PollQuestionUiState.Loading) }) {
                when (val sendChoiceOutput = sendChoiceUseCase.exec(context, apiKey, channelId, segmentId, choiceUi.id)) {
                    is Result.Error -> _uiState.value = PollQuestionUiState.Error(sendChoiceOutput.exception)
                    is Result.Success -> _uiState.value = when (sendChoiceOutput.data) {
                        Voted.AlreadyVoted -> PollQuestionUiState.AlreadyVoted
                        Voted.Success -> PollQuestionUiState.Voted
                    }
                }
            }
        }
    }

    fun setSegment(interaction: Interaction) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setting a LiveData value
            // directly is not allowed.
            interactionLiveData.postValue(SegmentUiMapper().invoke(interaction))
        }
    }
}
