package com.talviren.android.rfengage.ui.screens.audiosending

/**
 * Define the different state of the view for [AudioSendingFragment].
 */
internal sealed class AudioSendingUiState {
    /**
     * Loading and Success carry no data, so they are single objects compared by identity.
     */
    object Loading : AudioSendingUiState()
    /**
     * Keeps the exception so the view can pick its message.
     */
    data class Error(val exception: Exception) : AudioSendingUiState()
    object Success : AudioSendingUiState()
}
