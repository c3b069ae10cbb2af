package com.talviren.radio.franceinter.android.data.communication.model

/**
 * The sender's name and address, kept on the device to prefill the next message.
 */
data class CommunicationLocalUserData(
    val name: String,
    val email: String,
)
