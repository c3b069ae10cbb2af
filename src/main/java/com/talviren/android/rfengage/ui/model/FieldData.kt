package com.talviren.android.rfengage.ui.model

import android.text.Spannable

/**
 * Hint is a Spannable so styled markup survives; error holds the message shown when isError is
 * set.
 */
internal data class FieldData(
    val value: String? = null,
    val hint: Spannable? = null,
    val type: FieldType,
    val error: String,
    val isShown: Boolean,
    val isRequired: Boolean,
    val isError: Boolean = false,
)
