/*
 * Draws a duration label as one row: a fixed duration icon, then the given text in the footnote
 * style; the preview shows it with sample text inside the app theme.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.textStyleFootNote

@Composable
fun DurationText(modifier: Modifier = Modifier, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // is announced.
        Image(
            painterResource(id = R.drawable.ic_duration),
            contentDescription = null
        )
        // The start padding spaces the text from the icon. No maxLines is set, so long text wraps,
        // and the ellipsis appears only where the available space cuts the text off.
        Text(
            text = text,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size_8dp)),
            style = textStyleFootNote,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDurationText() {
    ApplicationTheme {
        // The yellow background shows the row's bounds in the preview.
        DurationText(
            modifier = Modifier.background(color = Color.Yellow),
            text = "12 min"
        )
    }
}
