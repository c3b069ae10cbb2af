/*
 * Draws a clickable video thumbnail: a remote image, cropped into a box whose width follows a
 * ratio of its height, with a play badge at its bottom-left corner and an optional duration label
 * at its bottom-right. The whole layout carries a test tag and passes clicks to the caller's
 * lambda. The preview passes a null URL, so only the placeholder image shows.
 */
package com.talviren.radio.franceinter.android.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.textStyleFootNote

@Composable
@DefaultPreviews
fun PreviewVideoPreviewButton() = ApplicationTheme(
    {
        VideoPreviewButton(
            placeholderImageId = R.drawable.placeholder_man_square,
            imageUrl = null,
            textDuration = "06:30",
            onclick = {}
        )
    },
    false
)

/**
 * ConstraintLayout reads this as width:height, so the width comes out at 16/9 of the height.
 */
private const val DIMENSION_RATIO_16_9 = "16:9"
/**
 * Public so UI tests can find this node by its tag.
 */
const val VIDEO_PREVIEW_BUTTON_TAG = "VIDEO_PREVIEW_BUTTON_TAG"

@Composable
fun VideoPreviewButton(
    modifier: Modifier = Modifier,
    textDuration: String? = null,
    imageUrl: String? = null,
    placeholderImageId: Int? = null,
    dimensionRatio: String = DIMENSION_RATIO_16_9,
    onclick: () -> Unit
) {

    // Resolved once and used as the inset for both the badge and the label, so both sit the same
    // distance from the image's corners.
    val dimensionsize8 = dimensionResource(R.dimen.size_8dp)
    ConstraintLayout(
        modifier = modifier
            .testTag(VIDEO_PREVIEW_BUTTON_TAG)
            .clickable(onClick = onclick)
    ) {
        // A guideline at offset zero from the bottom lines up with the parent's bottom edge; the
        // image's bottom is linked to it.
        val guidelineBottom = createGuidelineFromBottom(0F)

        val (image, playIcon, durationLabel) = createRefs()

        val imageLoader = LocalImageLoader.current
        // A null imageUrl leaves Coil showing the placeholder. When placeholderImageId is null,
        // placeholder_man_square is used instead.
        Image(
            painter = rememberImagePainter(
                imageLoader = imageLoader,
                data = imageUrl,
                builder = {
                    placeholder(placeholderImageId ?: R.drawable.placeholder_man_square)
                    crossfade(true)
                    allowHardware(false)
                }
            ),
            modifier = Modifier
                .background(Color.Blue)
                .constrainAs(image) {
                    linkTo(
                        start = parent.start,
                        end = parent.end
                    )
                    linkTo(
                        top = parent.top,
                        bottom = guidelineBottom
                    )
                    // Width is derived from height. For example, a 90dp height with "16:9" gives a
                    // 160dp width, and Crop fills that box.
                    width = Dimension.ratio(dimensionRatio)
                    // Height stretches between the parent's top and the guideline.
                    height = Dimension.fillToConstraints
                },
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        ImageBackground(
            modifier = Modifier
                .width(70.dp)
                .height(35.dp)
                .constrainAs(playIcon) {
                    // The 70x35dp badge sits 8dp in from the image's start and bottom edges.
                    start.linkTo(image.start, dimensionsize8)
                    bottom.linkTo(image.bottom, dimensionsize8)
                },
            painterIcon = painterResource(R.drawable.ic_play_white),
            colorFilter = null,
            backgroundDrawableResId = R.drawable.video_play_background,
            contentDescription = null
        )

        // When textDuration is null, no label is composed, and the durationLabel reference is
        // never constrained.
        if (textDuration != null) {
            Text(
                text = textDuration,
                modifier = Modifier
                    .constrainAs(durationLabel) {
                        // Anchored to the image's end, so longer text grows toward the start side.
                        end.linkTo(image.end, dimensionsize8)
                        bottom.linkTo(image.bottom, dimensionsize8)
                    },

                color = Color.White,
                style = textStyleFootNote
            )
        }
    }
}
