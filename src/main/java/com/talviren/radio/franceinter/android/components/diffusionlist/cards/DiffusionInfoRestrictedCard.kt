/*
 * Shows a Material card holding one line of restricted-diffusion text from string resources, with
 * an internet icon button at its end edge. The card's corner radius, elevation and the row's
 * paddings all come from dimension resources, so they follow whatever those resources define. The
 * card's colour comes from MaterialTheme, while the text and icon colours come from RfTheme. The
 * preview function renders the card inside ApplicationTheme so that both themes resolve.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.RfTheme

@Composable
fun DiffusionInfoRestrictedCard(modifier: Modifier = Modifier) {
    // Corner radius and elevation come from the common card dimensions, so this card matches other
    // cards that use the same resources.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.common_card_radius))
    val elevation = dimensionResource(R.dimen.common_card_elevation)
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = MaterialTheme.colors.surface,
        elevation = elevation
    ) {
        // The horizontal padding is uneven, with a larger start than end. Vertical centering keeps
        // the text and the icon button on one line whichever of them is taller.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.padding_spacing_xl),
                    end = dimensionResource(R.dimen.padding_spacing_m)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the icon button leaves, which keeps the
            // button pinned to the end edge. The vertical padding sits on the text, not on the
            // row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = dimensionResource(R.dimen.padding_spacing_m)),
                text = stringResource(R.string.diffusions_list_card_restricted_diffusion),
                style = MaterialTheme.typography.h3,
                color = RfTheme.colors.textPrimary
            )
            IconButton(
                onClick = { },
            ) {
                // Sized with the podcast card icon dimension. The go_to string serves as its
                // accessibility description.
                Icon(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.podcast_card_icon_size)),
                    tint = RfTheme.colors.iconPrimary,
                    painter = painterResource(id = R.drawable.ic_internet),
                    contentDescription = stringResource(R.string.go_to)
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewDiffusionInfoRestrictedCard() {
    // Wrapping the card in ApplicationTheme lets the MaterialTheme and RfTheme colours and
    // typography resolve in the preview.
    ApplicationTheme({
        DiffusionInfoRestrictedCard()
    }, false)
}
