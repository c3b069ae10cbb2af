/*
 * Pairs each station theme with an integer attribute value and an Alarm.Theme; parsing finds the
 * entry with the given value and otherwise returns DEFAULT.
 */
package fr.talviren.alarm.ui.model

import fr.talviren.alarm.model.Alarm

enum class Theme(val attrsEnumValue: Int, val alarmTheme: Alarm.Theme) {

    DEFAULT(-1, Alarm.Theme.DEFAULT),
    INTER(0, Alarm.Theme.INTER),
    INFO(1, Alarm.Theme.INFO),
    BLEU(2, Alarm.Theme.BLEU),
    FIP(3, Alarm.Theme.FIP),
    MUSIQUE(4, Alarm.Theme.MUSIQUE),
    CULTURE(5, Alarm.Theme.CULTURE),
    MOUV(6, Alarm.Theme.MOUV);

    companion object {
        fun default(): Theme {
            return DEFAULT
        }

        fun parseFromAttrsEnumValue(attrsEnumValue: Int): Theme {
            return try {
                // For example, 3 gives FIP, while 7 gives DEFAULT.
                values().firstOrNull { it.attrsEnumValue == attrsEnumValue } ?: default()
            } catch (e: IllegalArgumentException) {
                default()
            }
        }

    }
}
