/*
 * Outcome of checking a field: valid, or an error carrying its message.
 */
package com.talviren.android.rfengage.ui.model

internal sealed class FieldStatus {
    object Valid : FieldStatus()
    data class Error(val message: String) : FieldStatus()
}
