/*
 * Draws one row of a track list. A 48dp rounded cover image sits on the left and three stacked
 * text lines (title, artist, date) sit to its right, placed with ConstraintLayout. Coil loads the
 * cover from the row's URL, shows a drawable placeholder until it arrives, and uses the image
 * loader from the composition locals. A preview stacks four identical rows inside the app theme so
 * the spacing between rows can be checked.
 */
package com.talviren.radio.franceinter.android.components.tracklist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.textStyleFootNote

/**
 * Reads only the fields of trackItemUi. The 8dp top padding is added after the caller's modifier,
 * so the caller's size and background apply outside that gap.
 */
@Composable
fun TrackLayout(modifier: Modifier = Modifier, trackItemUi: TrackItemUi) {
    ConstraintLayout(
        modifier = modifier.padding(top = dimensionResource(id = R.dimen.size_8dp))
    ) {
        // Each reference is bound by exactly one constrainAs below, and the text constraints refer
        // to the others by these names.
        val (cover, title, artist, date) = createRefs()

        Card(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_card_radius)),
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.size_16dp))
                .width(dimensionResource(id = R.dimen.size_48dp))
                .height(dimensionResource(id = R.dimen.size_48dp))
                .constrainAs(cover) {
                    // Linking both top and bottom to the parent centres the cover vertically, so
                    // it stays in the middle when the three text lines together are taller than
                    // 48dp.
                    linkTo(top = parent.top, bottom = parent.bottom)
                    // The 16dp end padding comes before the width, so the Card's bounds are 64dp
                    // wide. cover.end therefore already includes the gap between the image and the
                    // text.
                    start.linkTo(parent.start)
                }
        ) {
            // The image fills the whole 48dp card. It has no content description, so accessibility
            // services skip it.
            Image(
                painter = rememberImagePainter(
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(trackItemUi.coverUrl)
                        .placeholder(trackItemUi.placeholderImageId)
                        .build(),
                    imageLoader = LocalImageLoader.current
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }
        Text(
            text = trackItemUi.title,
            style = MaterialTheme.typography.subtitle2,
            modifier = Modifier.constrainAs(title) {
                // Linking both start and end with fillToConstraints makes the text exactly as wide
                // as the space from cover end to parent end. Long text then wraps inside that
                // space instead of being centred at its natural width.
                linkTo(start = cover.end, end = parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.grey_900)
        )
        Text(
            text = trackItemUi.artist,
            style = textStyleFootNote,
            modifier = Modifier.constrainAs(artist) {
                linkTo(start = cover.end, end = parent.end)
                // Chaining top to title.bottom stacks the artist directly under the title,
                // whatever height the wrapped title takes.
                top.linkTo(title.bottom)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.grey_900)
        )
        Text(
            text = trackItemUi.date,
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.size_8dp))
                .constrainAs(date) {
                    linkTo(start = cover.end, end = parent.end)
                    // The date hangs from artist.bottom, so an empty artist still keeps its line
                    // height above the date.
                    top.linkTo(artist.bottom)
                    width = Dimension.fillToConstraints
                },
            color = colorResource(id = R.color.grey_500)
        )
    }
}

@Composable
@Preview
fun PreviewTrackLayout() {
    ApplicationTheme(false) {
        // Four identical rows with title "1" and empty artist and date show the row padding and
        // line heights without real data.
        Column {
            TrackLayout(
                trackItemUi = TrackItemUi(
                    title = "1",
                    artist = "",
                    date = "",
                    coverUrl = "https://images.example/cover.jpg",
                    placeholderImageId = R.drawable.placeholder_tracklist
                )
            )
            TrackLayout(
                trackItemUi = TrackItemUi(
                    title = "1",
                    artist = "",
                    date = "",
                    coverUrl = "https://images.example/cover.jpg",
                    placeholderImageId = R.drawable.placeholder_tracklist
                )
            )
            TrackLayout(
                trackItemUi = TrackItemUi(
                    title = "1",
                    artist = "",
                    date = "",
                    coverUrl = "https://images.example/cover.jpg",
                    placeholderImageId = R.drawable.placeholder_tracklist
                )
            )
            TrackLayout(
                trackItemUi = TrackItemUi(
                    title = "1",
                    artist = "",
                    date = "",
                    coverUrl = "https://images.example/cover.jpg",
                    placeholderImageId = R.drawable.placeholder_tracklist
                )
            )
        }
    }
}
