/*
 * Holds a TextButton labelled with a fixed string and given a click action that does nothing, and
 * a second lambda that shows it on a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextButtonKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    TextButton(actionOnClick = {
    }, text = "France Inter")
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
