/*
 * Holds a checked CheckboxText with a change handler that does nothing, plus a second lambda that
 * draws it inside a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCheckboxTextKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    CheckboxText(checked = true, onCheckedChange = {}, textId = "Sauvegarde")
  }
  /**
   * Both vals are created once, when the object is first used, so every run of this lambda reuses
   * the same lambda-1 instance.
   */
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
