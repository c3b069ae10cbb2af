/*
 * Reads color attributes from the context's theme: themeColor resolves the attribute, following
 * references, and returns the resulting data as a color int.
 */
package fr.talviren.alarm.ui.extension

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import fr.talviren.alarm.ui.R

@ColorInt
fun Context.colorPrimary() = themeColor(R.attr.colorPrimary)

@ColorInt
fun Context.colorPrimaryDark() = themeColor(R.attr.colorPrimaryDark)

@ColorInt
fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
