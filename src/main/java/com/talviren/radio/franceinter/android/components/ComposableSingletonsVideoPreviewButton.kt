/*
 * Holds a VideoPreviewButton with a fixed length label, author line and placeholder image, plus a
 * second lambda that draws it inside a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.talviren.radio.franceinter.android.R

internal object ComposableSingletonsVideoPreviewButtonKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // The empty trailing lambda leaves clicks unhandled.
    VideoPreviewButton(title = "18 min", desc = "par Jean Exemple", image = R.drawable.ic_placeholder_small) {
    }
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
