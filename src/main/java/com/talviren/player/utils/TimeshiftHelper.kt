/*
 * Converts between epoch seconds and the UTC timestamp text carried in a URL's "date" query
 * parameter, and strips the query from a URL. getDateQueryValue and parseStartTimeSec share one
 * pattern and time zone, so a formatted value reads back to the same whole second.
 * parseStartTimeSec reads the query through splitQuery before parsing. Failures are printed, and
 * the result is then 0 or an empty string.
 */
package com.talviren.player.utils

import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeshiftHelper {

    const val timeshiftQueryName = "timeshift"
    const val dateQueryName = "date"

    private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private val TIME_ZONE = TimeZone.getTimeZone("UTC")

    @JvmStatic
    fun getDateQueryValue(timeSec: Long): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers.
        val dateFormat: DateFormat = SimpleDateFormat(DATE_PATTERN, Locale.ROOT)
        // The 'Z' in the pattern is quoted literal text, so the zone must be set to UTC for it to
        // hold; for example, 0 seconds formats as 1970-01-01T00:00:00.000Z.
        dateFormat.setTimeZone(TIME_ZONE)
        return dateFormat.format(Date(timeSec.fromSecondsToMillis()))
    }

    /**
     * @param query "key1=value1&key2=value2...
     */
    private fun splitQuery(query: String?): Map<String, String> {
        query ?: return mapOf()
        return query.split("&").associate {
            // A pair without "=" is kept as a key with an empty value.
            val idx = it.indexOf("=")
            // When a key repeats, associate keeps the last value.
            URLDecoder.decode(if (idx < 0) it else it.substring(0, idx), "UTF-8") to URLDecoder.decode(
                if (idx < 0) "" else it.substring(idx + 1),
                "UTF-8"
            )
        }
    }

    /*
     * If has "query" info, code creates new URI but without "query", it is Uri without timeshift info
    **/
    fun parsePath(url: String?): String {
        var uri = ""
        try {
            if (!url.isNullOrEmpty()) {
                val tempUri = URI(url)
                uri = URI(
                    tempUri.scheme,
                    tempUri.authority, tempUri.path, null, tempUri.fragment
                ).toString()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        return uri
    }

    fun parseStartTimeSec(url: String?): Long {
        var ret = 0L
        try {
            if (!url.isNullOrEmpty()) {
                // A URL with no query, or with no date key, returns 0. Bad URL syntax throws
                // IllegalArgumentException, which is caught below.
                val dateParam = splitQuery(URI.create(url).query)[dateQueryName] ?: return 0L
                val dateFormat: DateFormat = SimpleDateFormat(DATE_PATTERN, Locale.ROOT)
                dateFormat.timeZone = TIME_ZONE
                dateFormat.parse(dateParam)?.also {
                    ret = it.time.fromMillisToSeconds()
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return ret
    }

}
