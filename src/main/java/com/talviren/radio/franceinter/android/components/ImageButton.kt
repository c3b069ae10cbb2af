/*
 * Draws a Material button holding a white-tinted drawable followed by an uppercased label, plus a
 * preview that renders it inside the app theme.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

import java.util.Locale

/**
 * The caller's modifier is applied to the Button itself, not to the icon or label.
 */
@Composable
fun ImageButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  imageId: Int,
  text: String
) {
  // The icon has no content description, so accessibility services read only the label;
  // Locale.ROOT keeps uppercasing independent of device language, so "title" becomes "TITLE" even
  // under a Turkish locale.
  Button(
    modifier = modifier, onClick = onClick, content = {
      Image(
        painter = painterResource(id = imageId),
        contentDescription = null,
        colorFilter = ColorFilter.tint(Color.White)
      )
      Text(
        text = text.uppercase(Locale.ROOT),
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size_8dp)),
        style = MaterialTheme.typography.button
      )
    }
  )
}

@Preview
@Composable
fun PreviewImageButton() {
    // Wrapping in ApplicationTheme lets MaterialTheme.typography.button resolve to the app's
    // styles in the preview.
    ApplicationTheme({
        ImageButton(imageId = R.drawable.ic_share, text = "TEST ME", onClick = {})
    }, false)
}
