/*
 * Checks a string against an email pattern, takes the text after the first occurrence of a
 * delimiter, and parses a JSON array into a list of strings with Gson.
 */
package com.talviren.radio.franceinter.android.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.regex.Pattern

fun String.isValidEmail(): Boolean = Pattern.compile("[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.+[a-z0-9-]+)*\\.+[a-z]+", Pattern.CASE_INSENSITIVE)
        .matcher(this)
        .matches()

/**
 * Returns null when the delimiter is absent; for example, "=" in "a=b=c" gives "b=c".
 */
fun substringAfter(delimiter: String, source: String): String? {
    val index = source.indexOf(delimiter)
    return if (index == -1) null else source.substring(index + delimiter.length)
}

fun String.toStringList(): List<String> {
    val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
    return Gson().fromJson(this, listType)
}
