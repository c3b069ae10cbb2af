package com.talviren.android.rfengage.ui.model

import android.text.Spannable

/**
 * Label is a Spannable so styled markup survives; errorMessage holds the message shown when
 * hasError is set.
 */
internal data class FieldData(
    val value: String? = null,
    val label: Spannable? = null,
    val type: FieldType,
    val errorMessage: String,
    val isVisible: Boolean,
    val isRequired: Boolean,
    val hasError: Boolean = false,
)
