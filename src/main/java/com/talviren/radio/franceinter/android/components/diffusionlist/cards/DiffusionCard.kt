/*
 * Draws one fixed-size card for an available diffusion: a placeholder thumbnail across the top, a
 * classic play button at its bottom-end, a date label at its bottom-start, and the title beneath
 * it. The constraint classes in this package position each child, and PlayButtonFactory builds the
 * button. Tapping the card reports the whole UI item to onClick, while the button passes only its
 * DiffusionDto to onPlayDiffusion.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

@Composable
fun DiffusionCard(
    modifier: Modifier = Modifier,
    diffusionItemUi: DiffusionListItemUi.AvailableDiffusion,
    onPlayDiffusion: ((DiffusionDto) -> Unit),
    onClick: ((DiffusionListItemUi.AvailableDiffusion) -> Unit),
) {
    // The click handler is appended to the caller's modifier, so anything the caller adds is kept.
    Card(
        modifier = modifier.clickable { onClick(diffusionItemUi) },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_card_radius)),
        elevation = dimensionResource(id = R.dimen.common_card_elevation),
    ) {
        // The size comes from dimension resources, so every card is the same size whatever the
        // title length.
        ConstraintLayout(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.diffusion_other_card_width))
                .height(dimensionResource(id = R.dimen.diffusion_other_card_height))
                .background(MaterialTheme.colors.surface)
        ) {
            // The thumbnail reference is shared because three other children anchor to its bottom
            // edge.
            val (thumbnail, playButton, duration, title) = createRefs()

            // This is declared first so that the button and the date, declared later, draw on top
            // of it.
            Image(
                painter = painterResource(id = diffusionItemUi.placeholderImageId),
                contentDescription = null,
                modifier = Modifier.constrainAs(thumbnail, FillWidthTopConstraints())
            )
            // The play button is a classic view hosted inside the compose layout
            AndroidView(
                modifier = Modifier.constrainAs(playButton, EndAlignedConstraints(thumbnail)),
                factory = PlayButtonFactory(diffusionItemUi, onPlayDiffusion),
            )
            // A null dateLabel is shown as empty text, so the slot is still laid out.
            Text(
                text = diffusionItemUi.dateLabel.orEmpty(),
                modifier = Modifier.constrainAs(duration, StartAlignedConstraints(thumbnail))
            )
            Text(
                text = diffusionItemUi.title,
                modifier = Modifier.constrainAs(title, FillWidthBelowThumbnailConstraints(thumbnail))
            )
        }
    }
}

/**
 * Sample AOD item with no-op callbacks, inside the app theme and a Surface.
 */
@Preview
@Composable
fun PreviewDiffusionCard() {
    val diffusionPlaceholder = R.drawable.ic_placeholder_small
    val diffusion = DiffusionListItemUi.AvailableDiffusion(
        "diffusionId",
        "showId",
        "Titre",
        "date",
        "18 min",
        "",
        diffusionPlaceholder,
        DiffusionDto(
            id = "diffusionId",
            type = "Type",
            title = "Title",
            playableStatus = PlayableStatus.AOD
        ),
    )

    ApplicationTheme({
        Surface {
            DiffusionCard(
                diffusionItemUi = diffusion,
                onPlayDiffusion = {},
                onClick = {},
            )
        }
    }, false)
}
