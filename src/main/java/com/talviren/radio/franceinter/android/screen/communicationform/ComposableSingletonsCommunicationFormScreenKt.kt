/*
 * Holds one composable lambda that renders CommunicationFormScreen with a fixed sample state and
 * callbacks that do nothing.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import androidx.compose.runtime.Composable

@Suppress("LocalVariableName", "ClassName", "ObjectPropertyName", "ComplexName")
internal object ComposableSingletonsCommunicationFormScreenKt {
  /**
   * The state is passed by position: a filled name, a malformed email flagged as an error, an
   * empty body, and saving checked.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      CommunicationFormScreen(CommunicationFormViewState(
              "Camille",
              false,
              "camille@test",
              true,
              "",
              false,
              true), {}, { text -> Unit }, {}, { text -> Unit }, {})
  }
}
