/*
 * Layers a caller-supplied icon painter over a background drawable looked up by resource ID. The
 * background is resolved through the current Context and drawn with Coil's image painter. The icon
 * is drawn second, so it sits on top, and uses the caller's alignment, scale and color filter.
 */
package com.talviren.radio.franceinter.android.components

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import coil.compose.rememberImagePainter

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

@Composable
fun ImageBackground(
    modifier: Modifier = Modifier,
    painterIcon: Painter,
    paddingIcon: Dp = 0.dp,
    @DrawableRes backgroundDrawableResId: Int,
    contentDescription: String?,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) {
    // Both children use matchParentSize, which does not help size the Box, so the caller's
    // modifier must give it a size. TopStart has little effect, because each child fills the Box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        // The drawable is fetched again on every recomposition, since it is not wrapped in
        // remember.
        val backgroundDrawable: Drawable? = ContextCompat.getDrawable(LocalContext.current, backgroundDrawableResId)
        Image(
            painter = rememberImagePainter(
                data = backgroundDrawable,
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
        // The padding comes after matchParentSize, so the icon area shrinks on every side. For
        // example, a 128×112 dp box with paddingIcon of 8 dp leaves 112×96 dp for the icon.
        Image(
            painter = painterIcon,
            contentDescription = contentDescription,
            modifier = Modifier
                .matchParentSize()
                .padding(paddingIcon),
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter
            )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewImageBackground() {
    ApplicationTheme {
        // The fixed width and height give the Box its size, since neither child sets it.
        ImageBackground(
            modifier = Modifier
                .width(128.dp)
                .height(112.dp),
            painterIcon = painterResource(id = R.drawable.ic_broken_image),
            backgroundDrawableResId = R.drawable.ic_play,
            contentDescription = "ImageBackground"
        )
    }
}
