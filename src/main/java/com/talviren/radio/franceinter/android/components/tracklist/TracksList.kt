/*
 * Renders a track list section: a header text styled as subtitle1 above one full-width TrackLayout
 * row per TrackItemUi, stacked top-down and start-aligned in a Column. PreviewTracksList shows a
 * single row inside ApplicationTheme for each theme variant.
 */
package com.talviren.radio.franceinter.android.components.tracklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

/**
 * Preview of a single track row with no thumbnail, four artists and no date, rendered in
 * each theme variant.
 */
@PreviewMultiTheme
@Composable
fun PreviewTracksList() {
    ApplicationTheme {
        TrackLayout(
            modifier = Modifier.fillMaxWidth(),
            TrackItemUi(
                title = "Track Title",
                artist = "Artiste 1, Artiste 2, Artiste 3, Artiste 4",
                date = "",
                coverUrl = "",
                placeholderImageId = R.drawable.placeholder_tracklist
            )
        )
    }
}

/**
 * Stateless, so the caller owns the list and its order; an empty list still shows the header, just
 * with no rows.
 */
@Composable
fun TracksList(
    modifier: Modifier = Modifier,
    trackItemsUi: List<TrackItemUi>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding from R.dimen.size_8dp separates the header from the first row.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.size_8dp)),
            text = stringResource(R.string.track_list_header),
            style = MaterialTheme.typography.subtitle1
        )
        // Rows follow the list order and carry no keys, so when the list changes each row is
        // matched to its item by position.
        trackItemsUi.forEach { trackItemUi ->
            TrackLayout(
                modifier = Modifier.fillMaxWidth(),
                trackItemUi = trackItemUi,
            )
        }
    }
}
