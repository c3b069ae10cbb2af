/*
 * The nested object groups the defaults under Constants.Default, and being const they can be used
 * in annotations and when branches.
 */
package com.lanrovo.cmp.global

/**
 * Defaults of the consent tool: the app id before one is configured and the colours used when
 * the configuration names none.
 */
object Constants {
    object Default {
        const val APP_ID_UNAVAILABLE = -1
        const val DEF_COLOR = "#1565C0"
        const val DEF_COLOR_TXT = "#212121"
        const val DEF_COLOR_TXT_BTN = "#FFFFFF"
    }
}
