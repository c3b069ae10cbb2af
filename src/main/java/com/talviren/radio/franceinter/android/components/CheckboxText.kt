/*
 * A reusable checkbox with a text label beside it, laid out in a ConstraintLayout, plus a preview.
 * The component holds no state: the caller passes the checked value and gets each click through
 * onCheckedChange. The preview keeps that state in a remembered variable to show this round trip.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

/**
 * The box only shows the checked value it is given, so the caller must store the value sent to
 * onCheckedChange and recompose, or clicks will not visibly toggle it.
 */
@Composable
fun CheckboxText(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (checkbox, label) = createRefs()
        // The end padding sets the gap before the label. The checkbox has no links of its own; the
        // label's start link to checkbox.end places the text beside it.
        val checkboxModifier = Modifier
            .padding(end = dimensionResource(id = R.dimen.size_8dp))
            .constrainAs(checkbox) {}
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = checkboxModifier)
        // The label is vertically centered and takes the remaining width after the checkbox
        val labelModifier = Modifier
            .constrainAs(label) {
                linkTo(top = parent.top, bottom = parent.bottom)
                linkTo(start = checkbox.end, end = parent.end)
                // With fillToConstraints, long text wraps inside the space between the checkbox
                // and the parent's end.
                width = Dimension.fillToConstraints
            }
        Text(
            text = text,
            modifier = labelModifier,
            color = MaterialTheme.colors.onBackground,
        )
    }
}

@Preview
@Composable
fun PreviewCheckboxText() {
    ApplicationTheme(
        {
            Column {
                // remember keeps the flag across recompositions, so the first instance toggles
                // when clicked.
                var checked by remember {
                    mutableStateOf(false)
                }
                CheckboxText(
                    modifier = Modifier.background(color = Color.Blue),
                    checked = checked,
                    onCheckedChange = { checked = it },
                    text = "The cake is a lie",
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This instance is fixed as checked and uses long text to show how the label
                // wraps.
                CheckboxText(
                    modifier = Modifier.background(color = Color.Blue),
                    checked = true,
                    onCheckedChange = { checked = it },
                    text = "I have to follow the news closely for my job. With the news not necessarily interesting to me, I am well informed while doing something useful at the same time.",
                )
            }
        },
        false,
    )
}
