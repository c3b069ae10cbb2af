package com.talviren.android.rfengage.ui.model

/**
 * Diffusion space is the radio concept, but from Radio France API side.
 *
 * @param id Id of the radio.
 * @param channelId Channel id of the radio.
 * @param uuid Uuid of the radio.
 * @param title Title of the radio.
 * @param location Location of the radio (not always given).
 */
data class DiffusionSpace(
    val id: Int,
    val channelId: Int,
    val uuid: String,
    val title: String,
    val location: String? = null
)
