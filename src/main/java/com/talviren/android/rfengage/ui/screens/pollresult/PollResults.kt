/*
 * Models a poll-results load as still loading, failed with an exception, or succeeded with a list
 * of vote results.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import com.talviren.android.rfengage.ui.model.VoteResultUi

sealed class PollResults {
    object Loading : PollResults()
    data class Error(val exception: Exception) : PollResults()
    data class Success(val voteResults: List<VoteResultUi>) : PollResults()
}
