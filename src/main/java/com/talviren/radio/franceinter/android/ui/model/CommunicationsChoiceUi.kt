/*
 * Groups show and diffusion identifiers, start time, header image, texts and CommunicationItemUI
 * entries into one immutable value.
 */
package com.talviren.radio.franceinter.android.ui.model

import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI

data class CommunicationsChoiceUi(
    val showId: String,
    val diffusionId: String,
    val startTime: Long,
    val headerImageUrl: String?,
    val title: String,
    val subtitle: String,
    val communicationItemsUI: List<CommunicationItemUI>,
    val subjectMessage: String
)
