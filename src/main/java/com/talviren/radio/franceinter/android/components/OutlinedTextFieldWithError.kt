/*
 * Wraps a Material outlined text field in a column and, when the caller flags the value as
 * invalid, adds an error-tinted info icon inside the field and an error caption below it. The
 * caller owns the text: the value comes in as a parameter and each edit goes out through
 * onValueChanged, so the field shows nothing new until the caller recomposes it with the updated
 * value. A preview renders the field twice side by side, once valid and once invalid, inside the
 * application theme.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

/**
 * Both instances split the row width equally through weight(1F), with a spacer between them, so
 * the valid and invalid states can be compared at the same size.
 */
@TalviRenMultiPreviewTheme
@Composable
fun PreviewOutlinedTextFieldWithError() {
    ApplicationTheme(
        {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = dimensionResource(id = R.dimen.common_vertical_spacing_default)),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                OutlinedTextFieldWithError(
                    Modifier.weight(1F),
                    label = "Email",
                    value = "jane.doe@mail.example",
                    onValueChanged = {},
                    isInvalidValue = false,
                    messageError = "Invalid email",
                    modifierTextField = Modifier
                )

                Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.common_horizontal_spacing_default)))

                OutlinedTextFieldWithError(
                    Modifier.weight(1F),
                    label = "Email",
                    value = "jane.doe@mail.example",
                    onValueChanged = {},
                    isInvalidValue = true,
                    messageError = "Invalid email",
                    modifierTextField = Modifier
                )
            }
        },
        false
    )
}

/**
 * modifier sizes the whole column, while modifierTextField goes to the field itself and always
 * gets fillMaxWidth appended, so the field spans the column's width. isInvalidValue alone decides
 * the error state, and messageError is shown only when it is true. maxLines defaults to
 * Int.MAX_VALUE, so the field grows with its text unless the caller sets a limit.
 */
@Composable
fun OutlinedTextFieldWithError(
    modifier: Modifier = Modifier,
    modifierTextField: Modifier = Modifier,
    label: String,
    value: String,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit,
    isInvalidValue: Boolean,
    messageError: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Text and both border colours are pinned to onBackground, so focus does not change the
        // field's look; the colours not passed here keep their library defaults.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            focusedBorderColor = MaterialTheme.colors.onBackground,
            unfocusedBorderColor = MaterialTheme.colors.onBackground
        )

        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifierTextField.fillMaxWidth(),
            label = {
                Text(
                    text = label,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1,
                )
            },
            trailingIcon = {
                if (isInvalidValue) {
                    // The icon has no content description; the message text is carried only by the
                    // caption below the field.
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                        tint = MaterialTheme.colors.error
                    )
                }
            },
            isError = isInvalidValue,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            colors = colors
        )

        // When the value is valid the caption is left out rather than hidden, so the column loses
        // its height and content below shifts whenever the error state toggles.
        if (isInvalidValue) {
            // The same start and end padding keeps the caption inset evenly under the field.
            Text(
                text = messageError,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        end = dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included)
                    ),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
