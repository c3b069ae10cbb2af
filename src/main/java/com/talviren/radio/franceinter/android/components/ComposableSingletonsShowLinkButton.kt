/*
 * Keeps a full-width ShowLinkButton filled with a placeholder title, author line and small image,
 * plus a second lambda that renders it on a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.franceinter.android.R

internal object ComposableSingletonsShowLinkButtonKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // The trailing lambda is empty, so taps on the button are ignored.
    ShowLinkButton(modifier = Modifier.fillMaxWidth(), title = "Le moment Exemple", desc = "par Jean Exemple", time = "", image = R.drawable.ic_placeholder_small, sponsoring = false) {
    }
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
