/*
 * Turns a positive timestamp in seconds into a French-locale date label, capitalized and inserted
 * into a string resource template.
 */
package com.talviren.radio.franceinter.android.ui.utils.extension

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDateString(context: Context): String? {
    // Zero or negative values give null; otherwise seconds are scaled to milliseconds, so 60
    // becomes 60000.
    return takeIf { it > 0 }?.let { timeStamp ->
        val date = Date(timeStamp * 1000L)
        val sdf = SimpleDateFormat(context.getString(R.string.item_date_default_format), Locale.FRANCE)
        context.getString(R.string.item_date_default).format(StringFormatUtils.capitalizeFirstLetter(sdf.format(date)))
    }
}
