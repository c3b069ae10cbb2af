/*
 * Lists two ways of choosing a station and maps an integer attribute value to one of them by its
 * position, with SPINNER as the default.
 */
package fr.talviren.alarm.ui.model

enum class SelectStationType {

    SPINNER,
    RADIO_BUTTON;

    companion object {
        fun default(): SelectStationType {
            return SPINNER
        }

        fun parseFromAttrsEnumValue(attrsEnumValue: Int): SelectStationType {
            return try {
                values()[attrsEnumValue]
            } catch (e: IllegalArgumentException) {
                default()
            }
        }

    }
}
