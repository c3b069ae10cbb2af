/*
 * Maps a content type string to its constant; unknown strings fall back to AUDIO.
 */
package com.talviren.android.kirbytracker.model

enum class ContentType(val value: String) {

    AUDIO("audio");

    companion object {
        fun getByValue(value: String): ContentType =
            values().find { it.value == value } ?: AUDIO
    }
}
