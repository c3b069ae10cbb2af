/*
 * Keeps two composable lambdas: the first draws AutoPromoLayout with fixed French labels, and the
 * second nests it in a themed Material Surface.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.outbrain.OBSDK.R

internal object ComposableSingletonsAutoPromoLayoutKt {
  val `lambda-1`: @Composable() () -> Unit = @Composable {
    // The image id comes from the imported SDK's R class rather than the app's own R, and the
    // empty trailing lambda ignores taps.
    AutoPromoLayout(modifier = Modifier.fillMaxWidth(),
        title = "Titre",
        button = "Voir",
        image = R.drawable.image_gradient) {
    }
  }
  val `lambda-2`: @Composable() () -> Unit = @Composable {
    Surface {
      `lambda-1`.invoke()
    }
  }
}
