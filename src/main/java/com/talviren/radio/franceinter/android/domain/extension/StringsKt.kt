/*
 * String helpers for truncating, defaulting null-or-empty values and capitalizing the first
 * letter.
 */
@file:JvmName("StringsKt")

package com.talviren.radio.franceinter.android.domain.extension

import java.util.Locale

/**
 * Keeps only the first maxLength chars, e.g. "radio" with 3 gives "rad"; null stays null.
 */
fun String?.truncate(maxLength: Int): String? = this?.let { if (it.length > maxLength) it.substring(0, maxLength) else it }
/**
 * An empty or null receiver with a null default gives "".
 */
fun String?.toNonNullOrNonNullDefauft(default: String?): String = toNonNullOrDefault(default) ?: ""
fun String?.toNonNullOrDefault(default: String?): String? = this?.takeIf { it.isNotEmpty() } ?: default

fun String.capitalizeFirstLetter(): String {
    if (isNotEmpty()) {
        val firstUpperCaseChar = this[0]
        // Uses the default locale's title case; a first char that is not lower case is kept as is.
        val firstUpperCaseText = if (firstUpperCaseChar.isLowerCase()) firstUpperCaseChar.titlecase(Locale.getDefault()) else firstUpperCaseChar.toString()
        return firstUpperCaseText + substring(1)
    }
    return this
}
