package com.talviren.player.view.binder.model

/**
 * Snack message state.
 */
data class SnackMessageDto(
    val message: String,
    val duration: Int
)
