/*
 * Holds an alarm as an immutable value and converts it to and from an Android Bundle and an
 * AlarmEntity. Theme ties each choice to a drawable and a color resource. It is stored by its enum
 * name and read back through parseOrDefault, so an unknown name becomes DEFAULT. Mapper keeps one
 * Converters instance to turn the days list into a string for the Bundle, while the entity
 * receives the list as it is.
 */
package fr.talviren.alarm.model

import android.os.Bundle
import fr.talviren.alarm.R
import fr.talviren.alarm.data.datasource.room.AlarmEntity
import fr.talviren.alarm.data.datasource.room.Converters
import java.util.Random

/**
 * Defaults describe a new alarm: disabled, 08:00, no weekdays, and no pending snooze. That snooze
 * value is -1, which getNextTime skips because it lies before now; snoozeTimeInMillis 300 000 is
 * five minutes.
 */
data class Alarm(
    val id: Long? = null,
    val days: List<Int> = emptyList(),
    val hour: Int = 8,
    val minute: Int = 0,
    val volume: Int = 5,
    val enable : Boolean = false,
    val snoozeAtMillis: Long = -1,
    val customValue: String = "",
    val theme: Theme = Theme.default(),
    val snoozeTimeInMillis: Long = 300_000L
) {

    enum class Theme(val iconResId: Int, val colorResId: Int) {
        DEFAULT(R.drawable.ic_alarm_theme_default, R.color.alarm_theme_default_color),
        INTER(R.drawable.ic_alarm_theme_inter, R.color.alarm_theme_inter_color),
        INFO(R.drawable.ic_alarm_theme_info, R.color.alarm_theme_info_color),
        BLEU(R.drawable.ic_alarm_theme_bleu, R.color.alarm_theme_bleu_color),
        FIP(R.drawable.ic_alarm_theme_fip, R.color.alarm_theme_fip_color),
        MUSIQUE(R.drawable.ic_alarm_theme_musique, R.color.alarm_theme_musique_color),
        CULTURE(R.drawable.ic_alarm_theme_culture, R.color.alarm_theme_culture_color),
        MOUV(R.drawable.ic_alarm_theme_mouv, R.color.alarm_theme_mouv_color);

        companion object {
            /**
             * Each call creates a new Random and picks one entry evenly from values().
             */
            fun random() = Theme.values()[Random().nextInt(Theme.values().size)]
            fun default() = DEFAULT
            /**
             * valueOf throws IllegalArgumentException when no entry matches the name, so any
             * stored name that no longer matches falls back to DEFAULT.
             */
            fun parseOrDefault(value: String) = try {
                Theme.valueOf(value)
            } catch (e: IllegalArgumentException) {
                Theme.default()
            }
        }
    }

    class Mapper {

        companion object {
            private const val ALARM_DATA_KEY_ID = "alarm.key.id"
            private const val ALARM_DATA_KEY_THEME = "alarm.key.theme"
            private const val ALARM_DATA_KEY_SNOOZE_AT = "alarm.key.snooze.at"
            private const val ALARM_DATA_KEY_SNOOZE_TIME_IN_MILLIS = "alarm.key.snooze.time.in.millis"
            private const val ALARM_DATA_KEY_DAYS = "alarm.key.days"
            private const val ALARM_DATA_KEY_HOUR = "alarm.key.hour"
            private const val ALARM_DATA_KEY_MINUTE = "alarm.key.minute"
            private const val ALARM_DATA_KEY_VOLUME = "alarm.key.volume"
            private const val ALARM_DATA_KEY_ENABLE = "alarm.key.enable"
            private const val ALARM_DATA_KEY_CUSTOM_VALUE = "alarm.key.custom.value"
        }

        /**
         * Shared by toBundle and fromBundle to turn days into a string and back.
         */
        private val converters = Converters()

        fun toBundle(alarm: Alarm): Bundle = Bundle().apply {
            // id is written only when present, and fromBundle checks containsKey, so a null id
            // comes back null instead of 0.
            alarm.id?.let { this.putLong(ALARM_DATA_KEY_ID, it) }
            this.putString(ALARM_DATA_KEY_DAYS, converters.fromArrayList(alarm.days))
            this.putInt(ALARM_DATA_KEY_HOUR, alarm.hour)
            this.putInt(ALARM_DATA_KEY_MINUTE, alarm.minute)
            this.putInt(ALARM_DATA_KEY_VOLUME, alarm.volume)
            this.putBoolean(ALARM_DATA_KEY_ENABLE, alarm.enable)
            this.putLong(ALARM_DATA_KEY_SNOOZE_AT, alarm.snoozeAtMillis)
            this.putString(ALARM_DATA_KEY_CUSTOM_VALUE, alarm.customValue)
            this.putString(ALARM_DATA_KEY_THEME, alarm.theme.name)
            this.putLong(ALARM_DATA_KEY_SNOOZE_TIME_IN_MILLIS, alarm.snoozeTimeInMillis)
        }

        /**
         * Missing keys take the Bundle defaults (0 or false), not the constructor defaults. So
         * hour, volume and snoozeTimeInMillis read 0, and snoozeAtMillis reads 0 rather than -1. A
         * missing days string gives an empty list, and a missing theme gives DEFAULT.
         */
        fun fromBundle(bundle: Bundle): Alarm =
            Alarm(
                id = bundle.takeIf { it.containsKey(ALARM_DATA_KEY_ID) }
                    ?.getLong(ALARM_DATA_KEY_ID),
                days = bundle.getString(ALARM_DATA_KEY_DAYS)
                    ?.let { converters.fromString(it) }
                    .orEmpty(),
                hour = bundle.getInt(ALARM_DATA_KEY_HOUR),
                minute = bundle.getInt(ALARM_DATA_KEY_MINUTE),
                volume = bundle.getInt(ALARM_DATA_KEY_VOLUME),
                enable = bundle.getBoolean(ALARM_DATA_KEY_ENABLE),
                snoozeAtMillis = bundle.getLong(ALARM_DATA_KEY_SNOOZE_AT),
                customValue = bundle.getString(ALARM_DATA_KEY_CUSTOM_VALUE).orEmpty(),
                theme = Theme.parseOrDefault(
                    bundle.getString(ALARM_DATA_KEY_THEME) ?: Theme.DEFAULT.name
                ),
                snoozeTimeInMillis = bundle.getLong(ALARM_DATA_KEY_SNOOZE_TIME_IN_MILLIS),
            )

        /**
         * Theme is flattened to its name; every other field is copied one to one, with days kept
         * as a list.
         */
        fun toEntity(alarm: Alarm): AlarmEntity =
            AlarmEntity(
                id = alarm.id,
                days = alarm.days,
                hour = alarm.hour,
                minute = alarm.minute,
                volume = alarm.volume,
                enable = alarm.enable,
                snoozeAtMillis = alarm.snoozeAtMillis,
                customValue = alarm.customValue,
                theme = alarm.theme.name,
                snoozeTimeInMillis = alarm.snoozeTimeInMillis
            )

        /**
         * Reverses toEntity, except that the theme name goes through parseOrDefault, so an unknown
         * stored name loads as DEFAULT instead of failing.
         */
        fun fromEntity(entity: AlarmEntity): Alarm =
            Alarm(
                id = entity.id,
                days = entity.days,
                hour = entity.hour,
                minute = entity.minute,
                volume = entity.volume,
                enable = entity.enable,
                snoozeAtMillis = entity.snoozeAtMillis,
                customValue = entity.customValue,
                theme = Theme.parseOrDefault(entity.theme),
                snoozeTimeInMillis = entity.snoozeTimeInMillis
            )
    }
}
