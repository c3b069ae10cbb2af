package com.talviren.radio.franceinter.android.domain.diffusion.enums

/**
 * The different types for a diffusion
 */
enum class DiffusionStatus {
    /**
     * Diffusion is live
     */
    LIVE,

    /**
     * Diffusion is on demand
     */
    DIFFUSION,

    /**
     * Diffusion is unavailable
     */
    UNAVAILABLE
}
