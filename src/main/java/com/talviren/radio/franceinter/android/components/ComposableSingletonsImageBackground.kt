/*
 * Keeps a full-width ImageBackground with a white play icon over a background drawable, plus a
 * second lambda that draws it on a Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.talviren.radio.franceinter.android.R

internal object ComposableSingletonsImageBackgroundKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // painterResource must run inside a composition, which this lambda supplies, and the null
    // contentDescription keeps screen readers from announcing the image.
    ImageBackground(modifier = Modifier.fillMaxWidth(), icon = painterResource(id = R.drawable.ic_play_white), backgroundId = R.drawable.video_play_background, contentDescription = null)
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
