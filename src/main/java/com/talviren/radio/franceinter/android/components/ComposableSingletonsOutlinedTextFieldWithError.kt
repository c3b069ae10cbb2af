/*
 * Holds an OutlinedTextFieldWithError that is flagged as in error, plus a second lambda that draws
 * it on a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsOutlinedTextFieldWithErrorKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // onValueChange discards input and value is the constant empty string, so typing never changes
    // the field.
    OutlinedTextFieldWithError(labelIdAsText = "Name", value = "", onValueChange = {}, isError = true, errorMessageId = "Empty name value")
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
