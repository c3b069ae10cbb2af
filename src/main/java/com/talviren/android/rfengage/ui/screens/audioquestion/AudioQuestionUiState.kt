/*
 * Closed set of singleton states for the audio-question screen. Because the class is sealed, a
 * when over it can be exhaustive, as in the view model's tracking mapping.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion

sealed class AudioQuestionUiState {
    object MicrophoneAccessNeeded : AudioQuestionUiState()
    object MicrophoneAccessAsked : AudioQuestionUiState()
    object MicrophoneAccessDenied : AudioQuestionUiState()
    object MicrophoneAccessAlwaysDenied : AudioQuestionUiState()
    object Record : AudioQuestionUiState()
    object Recording : AudioQuestionUiState()
    object Listen : AudioQuestionUiState()
    object Playing : AudioQuestionUiState()
    object Restart : AudioQuestionUiState()
}
