/*
 * Turns a push JSON payload into a CalendarEventDto by reading the title, description plus url,
 * begin and end dates, and location under fixed keys. parseDate converts each date string into
 * epoch milliseconds using one strict pattern. Every rejected input becomes an
 * IllegalArgumentException inside the parsing. getCalendarEvent records that exception to
 * Crashlytics and rethrows it wrapped in a DomainException, so callers only have to handle that
 * one type.
 */
package com.talviren.radio.franceinter.android.domain.push

import com.batch.android.json.JSONObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject

class ParsePushUseCase @Inject constructor() {

    @Throws(DomainException::class)
    fun getCalendarEvent(json: JSONObject): CalendarEventDto {
        try {
            val title = json.optString(BATCH_USER_ACTION_ADD_CALENDAR_ARG_TITLE)
            // The title is checked first so that the date error messages can name the event.
            if (title.isEmpty()) {
                throw IllegalArgumentException("Invalid event title for In-app push")
            }
            // Description and url are joined by a space and then trimmed. For example, "Live" with
            // an empty url gives "Live", and two empty values give "".
            val description = json
                .optString(BATCH_USER_ACTION_ADD_CALENDAR_ARG_DESCRIPTION)
                .plus(" ")
                .plus(json.optString(BATCH_USER_ACTION_ADD_CALENDAR_ARG_URL))
                .trim()
            val startDateMs = parseDate(
                json = json,
                key = BATCH_USER_ACTION_ADD_CALENDAR_ARG_BEGIN_DATE,
                eventTitle = title,
            )
            val endDateMs = parseDate(
                json = json,
                key = BATCH_USER_ACTION_ADD_CALENDAR_ARG_END_DATE,
                eventTitle = title,
            )
            val location = json.optString(BATCH_USER_ACTION_ADD_CALENDAR_ARG_LOCATION)

            return CalendarEventDto(title, description, startDateMs, endDateMs, location)
        } catch (exception: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            throw DomainException(cause = exception)
        }
    }

    /**
     * An empty value skips the let block and falls to the elvis, which throws the "should not be
     * null" error. A value that does not parse throws the "Invalid" error instead.
     */
    private fun parseDate(json: JSONObject, key: String, eventTitle: String): Long {
        return json.optString(key)?.takeIf {
            it.isNotEmpty()
        }?.let {
            try {
                // A new SimpleDateFormat is built on each call because the class is not
                // thread-safe. It uses the device's default time zone and locale.
                SimpleDateFormat(
                    BATCH_DATE_TIME_PATTERN,
                ).also {
                    // With strict parsing, a day of 32 is rejected instead of rolling over into
                    // the next month.
                    it.isLenient = false
                }.parse(it)?.time
            } catch (exception: ParseException) {
                throw IllegalArgumentException(
                    "Invalid $key for event $eventTitle via In-app push",
                )
            }
        } ?: throw IllegalArgumentException("$key should not be null for event $eventTitle via In-app push")
    }

    companion object {
        private const val BATCH_USER_ACTION_ADD_CALENDAR_ARG_TITLE = "title"
        private const val BATCH_USER_ACTION_ADD_CALENDAR_ARG_DESCRIPTION = "description"
        private const val BATCH_USER_ACTION_ADD_CALENDAR_ARG_URL = "url"
        private const val BATCH_USER_ACTION_ADD_CALENDAR_ARG_BEGIN_DATE = "begin_date"
        private const val BATCH_USER_ACTION_ADD_CALENDAR_ARG_END_DATE = "end_date"
        private const val BATCH_USER_ACTION_ADD_CALENDAR_ARG_LOCATION = "location"
        private const val BATCH_DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss"
        const val LOG_TAG = "ParsePushUseCase"
    }
}
