/*
 * Regex checks for age and email input, plus labels that mark required fields with a red trailing
 * asterisk.
 */
package com.talviren.android.rfengage.ui.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import java.util.regex.Pattern

object StringUtils {
    private const val REQUIRED_FIELD_INDICATOR = " *"

    /**
     * Matches one to three digits over the whole input, e.g. "42" passes while "1234" or "4a"
     * fails.
     */
    private const val AGE_REGEX = "[0-9]{1,3}"
    private const val EMAIL_REGEX = "[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.+[a-z0-9-]+)*\\.+[a-z]+"

    fun isValidAge(age: String?): Boolean {
        return isValid(AGE_REGEX, age)
    }

    fun isValidEmail(email: String?): Boolean {
        return isValid(EMAIL_REGEX, email)
    }

    /**
     * Compiles the pattern case-insensitively on each call and demands a full match, so null
     * always fails.
     */
    private fun isValid(regex: String, input: String?): Boolean {
        return if (input == null) {
            false
        } else {
            val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(input)
            matcher.matches()
        }
    }

    fun labelIsRequired(context: Context?, resId: Int, isRequired: Boolean): Spannable? {
        return if (context != null) {
            // Yields null only when context is null; otherwise resolves the resource and delegates
            // to the String overload.
            context.getString(resId)?.let { labelIsRequired(it, isRequired) }
        } else {
            null
        }
    }

    fun labelIsRequired(label: String, isRequired: Boolean): Spannable {
        val spannable = SpannableStringBuilder(label)
        if (isRequired) {
            spannable.append(REQUIRED_FIELD_INDICATOR)
            // The red span covers just the appended indicator: for "Email" (length 5) it runs from
            // 5 to 7.
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                label.length,
                label.length + REQUIRED_FIELD_INDICATOR.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }
}
