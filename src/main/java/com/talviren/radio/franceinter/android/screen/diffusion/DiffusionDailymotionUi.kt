package com.talviren.radio.franceinter.android.screen.diffusion

/**
 * Data to show dailymotion video.
 */
data class DiffusionDailymotionUi(
    /** Daily motion video id. **/
    val videoId: String,
    /** Formatted duration. **/
    val durationLabel: String?,
    /** The thumb image. **/
    val imageUrl: String,
    /** The placeholder image. **/
    val placeholderImageId: Int,
)
