/*
 * Fetches a segment's vote results and exposes them as a PollResults LiveData that
 * PollResultFragment observes. A load first publishes Loading, then replaces it with Error or with
 * the results mapped to UI models and sorted.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.ui.model.mapper.VoteResultUiMapper
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class PollResultViewModel @Inject constructor(
    private val getVoteResultsUseCase: GetVoteResultsUseCase,
) : ViewModel() {
    /**
     * Only this ViewModel writes the mutable LiveData; observers get the read-only view.
     */
    private val _pollResults = MutableLiveData<PollResults>()
    val pollResults: LiveData<PollResults> = _pollResults

    /**
     * Reports the poll result screen once per ViewModel instance, not per view recreation; nothing
     * is sent while no tracking listener is set.
     */
    init {
        InteractionsEntryPoint.trackingListener?.invoke(
            RFEngageTrackingEvent.EngageTrackingScreen.OnPollResultScreen,
        )
    }

    /**
     * Setting value directly means callers must be on the main thread; the request runs in
     * viewModelScope, is cancelled when the ViewModel is cleared, and each call starts a new
     * coroutine without cancelling an earlier one.
     */
    fun loadResults(apiKey: String, idSegment: Int) {
        _pollResults.value = PollResults.Loading
        viewModelScope.launch {
            // Rows are sorted by percentage, highest first, e.g. 20, 50 and 30 become 50, 30 and
            // 20.
            when (val result = getVoteResultsUseCase.exec(apiKey, idSegment)) {
                is Result.Error -> _pollResults.value = PollResults.Error(result.exception)
                is Result.Success -> _pollResults.value = PollResults.Success(
                    voteResults = result.data.map { VoteResultUiMapper().invoke(it) }
                        .sortedByDescending { it.percentage },
                )
            }
        }
    }
}
