package com.talviren.radio.franceinter.android.ui.utils.extension

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns null when startTimeMs is null, zero or negative. Otherwise it formats the milliseconds
 * with the French locale, then capitalizes the first letter.
 */
fun DiffusionDto.toDateString(context: Context): String? {
    return startTimeMs?.takeIf { it > 0 }?.let { startTime ->
        val date = Date(startTime)
        val sdf = SimpleDateFormat(context.getString(R.string.item_date_default_format), Locale.FRANCE)
        context.getString(R.string.item_date_default).format(StringFormatUtils.capitalizeFirstLetter(sdf.format(date)))
    }
}
