/*
 * Enumerates display, click and media playback events with their string values; getByValue returns
 * PLAY for any unmatched string, never null.
 */
package com.talviren.android.kirbytracker.model

enum class EventType(val value: String) {

    DISPLAY("element_display"),
    CLICK("element_click"),

    PLAY("media_play"),
    PAUSE("media_pause"),
    STOP("media_stop"),
    MOVE("media_move"),
    RESUME("media_reprise");

    companion object {

        fun getByValue(value: String): EventType? {
            return values().find { it.value == value } ?: PLAY
        }
    }
}
