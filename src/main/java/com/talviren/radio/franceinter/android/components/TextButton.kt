/*
 * Wraps Material's TextButton so callers pass plain text; the label is upper-cased and styled with
 * the theme's primary colour and button typography.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import java.util.Locale

/**
 * A flat button showing [text] in capitals in the theme's primary colour.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    actionOnClick: () -> Unit,
    text: String
) {
    // Fully qualified because this function has the same name as the Material one.
    androidx.compose.material.TextButton(modifier = modifier, onClick = actionOnClick) {
        // Locale.ROOT keeps the upper-casing the same on every device locale, so locale-specific
        // rules such as the Turkish dotted i never apply.
        Text(
            text = text.uppercase(Locale.ROOT),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button
        )
    }
}
