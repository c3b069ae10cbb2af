/*
 * Carries a headline's category, integer position and title as immutable values.
 */
package com.talviren.radio.franceinter.android.data.remoteconfig.model

data class HeadlineInfoDto(
    val category: String,
    val position: Int,
    val title: String
)
