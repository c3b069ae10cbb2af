/*
 * States of one poll vote as the screen sees them. Error carries the exception from the failed
 * send.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

internal sealed class PollQuestionUiState {
    object Idle : PollQuestionUiState()
    object Loading : PollQuestionUiState()
    object AlreadyVoted : PollQuestionUiState()
    object Voted : PollQuestionUiState()
    data class Error(val exception: Exception) : PollQuestionUiState()
}
