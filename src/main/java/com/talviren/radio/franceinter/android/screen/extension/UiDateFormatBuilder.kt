/*
 * Builds French-locale date formatters set to the current default time zone. Each call returns a
 * new SimpleDateFormat, so callers never share a formatter instance.
 */
package com.talviren.radio.franceinter.android.screen.extension

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class UiDateFormatBuilder {

    fun dateOnlyDateFormat(): SimpleDateFormat =
        SimpleDateFormat("dd'/'MM'/'yyyy", Locale.FRANCE).apply { timeZone = userTimeZone }

    fun dateAndTimeDateFormat(): SimpleDateFormat =
        SimpleDateFormat("'Le' dd MMMM yyyy 'à' HH'h'mm", Locale.FRANCE).apply { timeZone = userTimeZone }

    /**
     * Read on each access, so formatters built later follow any change to the default zone.
     */
    val userTimeZone: TimeZone
        get() = TimeZone.getDefault()
}
