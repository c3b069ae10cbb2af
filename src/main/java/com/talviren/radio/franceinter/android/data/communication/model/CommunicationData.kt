package com.talviren.radio.franceinter.android.data.communication.model

/**
 * A message written in the communication form, as it is sent to the web service.
 *
 * @param program the recipient of the message
 * @param category who sends it (name and address)
 * @param topic the subject
 * @param content the body
 * @param broadcast true when the sender's address may be used to answer
 */
data class CommunicationData(
    val program: String,
    val category: String,
    val topic: String,
    val content: String,
    val broadcast: Boolean,
)
