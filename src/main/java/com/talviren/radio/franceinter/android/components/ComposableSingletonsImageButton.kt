/*
 * Holds an ImageButton that uses a vocal communication icon and a fixed description, and a second
 * lambda that wraps it in a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.talviren.radio.franceinter.android.R

internal object ComposableSingletonsImageButtonKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // onClick is empty, so presses do nothing.
    ImageButton(
        onClick = {
        },
        image = R.drawable.ic_communication_vocal,
        description = "France Inter")
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
