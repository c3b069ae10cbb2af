/*
 * Holds a SectionTitle whose text comes from a string resource, and a second lambda that shows it
 * inside a Material Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.talviren.radio.franceinter.android.R

internal object ComposableSingletonsSectionTitleKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // stringResource reads the current configuration's resources, so the title follows the device
    // locale.
    SectionTitle(title = stringResource(R.string.contact_help_section))
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
