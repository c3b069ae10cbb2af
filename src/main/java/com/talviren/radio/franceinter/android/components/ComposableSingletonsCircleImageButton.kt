/*
 * Stores a CircleImageButton built from a volume icon, a title and a long repeated description,
 * plus a second lambda that shows it on a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.talviren.radio.franceinter.android.R

internal object ComposableSingletonsCircleImageButtonKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // The empty trailing lambda leaves clicks unhandled.
    CircleImageButton(image = R.drawable.ic_baseline_volume_off_24, titleId = "France Inter", description = "Description Description Description Description Description Description Description ") {
    }
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
