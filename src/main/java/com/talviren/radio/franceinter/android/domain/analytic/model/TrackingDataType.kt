/*
 * Value type pairing an optional content category with an optional id; data class equality
 * compares both, and either may be null.
 */
package com.talviren.radio.franceinter.android.domain.analytic.model

data class TrackingDataType(val dataType: DataType?, val typeId: String?) {
    enum class DataType {
        EMISSION,
        PODCAST_NATIF,
        DIFFUSION,
        EPISODE,

        ARTICLE,
        ARTICLE_THEME,

        CUSTOM;
    }
}
