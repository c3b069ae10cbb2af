/*
 * Holds a DurationText with a fixed duration string, and a second lambda that renders it inside a
 * Material Surface so it picks up themed colours.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDurationTextKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    DurationText(text = "23 minutes")
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
