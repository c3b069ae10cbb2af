package com.talviren.radio.franceinter.android.domain.show.enums

/**
 * Each show type keeps its wire-format string in value.
 */
enum class TypeShow(val value: String) {
    SHOW("show"),
    PODCAST_NATIF("podcast_natif"),
    PODCAST_NATIF_SINGLE_PAGE("podcast_natif_single_page"),
    PODCAST_NATIF_NO_PAGE("podcast_natif_no_page")
}
