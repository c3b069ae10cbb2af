/*
 * Validates a form field's value by its type and returns Valid or an Error with a message. check
 * dispatches on the type; text fields reuse the field's own error message, while mail and age
 * fields delegate format checks to StringUtils and read their messages from string resources
 * through the given Context.
 */
package com.talviren.android.rfengage.ui.utils

import android.content.Context

import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.model.FieldData
import com.talviren.android.rfengage.ui.model.FieldStatus
import com.talviren.android.rfengage.ui.model.FieldType

internal object FieldUtils {

    /**
     * From a given context and fieldData, return the status associated to the content of a field.
     *
     * @param context: can be any context
     * @param fieldData: the data to check the status
     * @return the [FieldStatus] of the given fieldData
     */
    fun check(context: Context, fieldData: FieldData): FieldStatus {
        return when (fieldData.type) {
            FieldType.TEXT -> checkText(fieldData)
            FieldType.MAIL -> checkMail(context, fieldData)
            FieldType.AGE -> checkAge(context, fieldData)
        }
    }

    /**
     * Only presence is checked: a required field fails on a null or empty value, and an optional
     * field always passes whatever it holds.
     */
    private fun checkText(data: FieldData): FieldStatus {
        val isTextValid = if (data.isRequired) {
            data.value?.isNotEmpty() ?: false
        } else {
            true
        }
        return if (isTextValid) {
            FieldStatus.Valid
        } else {
            FieldStatus.Error(data.errorMessage)
        }
    }

    private fun checkMail(context: Context, data: FieldData): FieldStatus {
        // Format is checked when the field is required or something was typed, so an optional
        // empty field passes; a required null or empty value fails because the pattern rejects it.
        val isMailValid = if (data.isRequired || (data.value?.isNotEmpty() == true)) {
            StringUtils.isValidEmail(data.value)
        } else {
            true
        }
        // The message is resolved even when valid; an empty value picks the missing-value text,
        // anything else the bad-format text.
        val error = context.getString(
            if (data.value.isNullOrEmpty()) {
                R.string.info_email_error
            } else {
                R.string.info_email_error_incorrect_format
            }
        )
        return if (isMailValid) {
            FieldStatus.Valid
        } else {
            FieldStatus.Error(error)
        }
    }

    private fun checkAge(context: Context, data: FieldData): FieldStatus {
        // Same rule as mail: an optional "" passes, while a required "1234" fails the
        // one-to-three-digit pattern.
        val isAgeValid = if (data.isRequired || (data.value?.isNotEmpty() == true)) {
            StringUtils.isValidAge(data.value)
        } else {
            true
        }
        val error = context.getString(
            if (data.value.isNullOrEmpty()) {
                R.string.info_age_error
            } else {
                R.string.info_age_error_incorrect_format
            }
        )
        return if (isAgeValid) {
            FieldStatus.Valid
        } else {
            FieldStatus.Error(error)
        }
    }
}
