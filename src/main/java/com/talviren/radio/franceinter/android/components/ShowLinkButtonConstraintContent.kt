// helpersHashCode is the published internal state that ConstraintLayout's own inline body reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talviren.radio.franceinter.android.components

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.annotation.ExperimentalCoilApi
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.colorGrey100
import com.talviren.radio.franceinter.android.theme.colorGrey900
import com.talviren.radio.franceinter.android.theme.textStyleFootNote
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

/**
 * Lays out a show link row inside a caller's ConstraintLayout, with a title and optional authors
 * column on the left that stretches up to a cover image pinned to the right. Coil loads the cover
 * and shows the placeholder while loading, when there is no data and when the request fails. Once
 * the cover has loaded, and only if backgroundColorFromShowImage is set, PictureUtils picks a
 * color from its bitmap. That color is written to the caller's background state and also sets the
 * text color state. Each invoke resets the scope and compares its helpers hash before and after
 * building, calling onHelpersChanged when the two differ.
 */
class ShowLinkButtonConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val showImageUrl: String,
    private val backgroundColorsState: MutableState<Color>,
    private val textColorsState: MutableState<Color>,
    private val textTitle: String,
    private val textAuthors: String?,
    private val placeholderImageId: Int,
    private val backgroundColorFromShowImage: Boolean,
) {
    @ExperimentalCoilApi
    @Composable
    operator fun invoke() = with(scope) {
        // Read before reset so the value left by the previous composition can be compared with the
        // one this pass produces.
        val helpersHash = scope.helpersHashCode
        // Resetting the scope makes createRefs hand back the same references on every
        // recomposition, not new ones.
        scope.reset()
        val (text, image) = createRefs()

        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.size_16dp),
                    top = dimensionResource(id = R.dimen.size_24dp),
                    end = dimensionResource(id = R.dimen.size_16dp),
                    bottom = dimensionResource(id = R.dimen.size_24dp)
                )
                .constrainAs(text) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Ending at the cover's start, together with fillToConstraints below, makes
                    // the column exactly as wide as the space between the parent's start and the
                    // cover.
                    end.linkTo(image.start)

                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textTitle,
                color = textColorsState.value,
                style = MaterialTheme.typography.subtitle1
            )
            // When there are no authors the column holds only the title.
            if (textAuthors != null) {
                Text(
                    text = textAuthors,
                    color = textColorsState.value,
                    style = textStyleFootNote
                )
            }
        }

        // allowHardware(false) keeps the loaded bitmap readable in memory, which the color
        // extraction below needs because hardware bitmaps cannot be read pixel by pixel.
        val painter = rememberImagePainter(
            data = ImageRequest
                .Builder(LocalContext.current)
                .data(showImageUrl)
                .placeholder(placeholderImageId)
                .fallback(placeholderImageId)
                .error(placeholderImageId)
                .allowHardware(false)
                .build(),
            imageLoader = LocalImageLoader.current,
            onExecute = ImagePainter.ExecuteCallback.Default
        )
        // Derive the text and background colors from the loaded cover
        painter.state.let { painterState ->
            if (painterState is ImagePainter.State.Success && backgroundColorFromShowImage) {
                val drawable = painterState.result.drawable as BitmapDrawable
                val colorSwatch = PictureUtils.getFirstColorFromBitmap(drawable.bitmap)
                // On a dark swatch the text takes the fixed light grey, whatever the theme; on a
                // light swatch it takes the theme's onSurface color.
                val newTextColor = if (PictureUtils.isColorDark(colorSwatch)) {
                    colorGrey100
                } else {
                    MaterialTheme.colors.onSurface
                }
                // Both Text calls read textColorsState, so they pick up this color when they
                // recompose; the caller's background state is updated the same way.
                textColorsState.value = newTextColor
                backgroundColorsState.value = Color(colorSwatch)
            }
        }
        // The cover keeps a fixed width and is at least as tall as it is wide. Crop with TopCenter
        // alignment fills that box and keeps the top of the picture in view.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.size_8dp))
                .width(dimensionResource(id = R.dimen.show_link_cover_size))
                .heightIn(min = dimensionResource(id = R.dimen.show_link_cover_size))
                .constrainAs(image) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter,
        )

        // If building this content changed the scope's helpers, the caller is told so it can react
        // to the new layout.
        if (helpersHash != scope.helpersHashCode) {
            onHelpersChanged()
        }
    }
}
