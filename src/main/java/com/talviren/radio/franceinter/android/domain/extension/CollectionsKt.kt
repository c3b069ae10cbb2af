/*
 * Converts a string list to and from one slash-joined string; null or empty input yields "" or an
 * empty list.
 */
package com.talviren.radio.franceinter.android.domain.extension

fun List<String>?.joinToNonNullString(): String =
        this
                ?.takeIf { it.isNotEmpty() }
                ?.run {
                    this.joinToString(separator = "/")
                }
                ?: ""

fun String?.splitToList(): List<String> =
        this
                ?.takeIf { it.isNotEmpty() }
                ?.run {
                    // For example, "a/b" gives [a, b] and "a" gives [a].
                    this.split(delimiters = *arrayOf("/"))
                }
                ?: listOf()
