/*
 * Renders a fixed-size, clickable card for a restricted diffusion. A placeholder thumbnail spans
 * the card width, an overlay image and a duration text are pinned to the thumbnail's bottom edge,
 * and the title and date are stacked beneath it. The card keeps no state: a tap anywhere on it
 * hands the item back through onClick. A preview builds a sample item and shows the card inside
 * ApplicationTheme and a Surface.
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

@Composable
fun DiffusionRestrictedCard(
    modifier: Modifier = Modifier,
    itemUiDiffusion: DiffusionListItemUi.RestrictedDiffusion,
    onClick: (diffusion: DiffusionListItemUi.RestrictedDiffusion) -> Unit,
) {
    Card(
        modifier = modifier.clickable {
            onClick(itemUiDiffusion)
        },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_card_radius)),
        elevation = dimensionResource(id = R.dimen.common_card_elevation)
    ) {
        // Width and height come from dimension resources, so content never resizes the card; the
        // title's three-line cap keeps most text inside it.
        ConstraintLayout(
            Modifier
                .width(width = dimensionResource(R.dimen.diffusion_other_card_width))
                .height(height = dimensionResource(R.dimen.diffusion_other_card_height))
                .background(MaterialTheme.colors.surface)
        ) {
            // createRefs hands out one reference per constrained child, and each reference is then
            // used by exactly one constrainAs block.
            val (
                thumbnail,
                thumbnailDepassé,
                name,
                title,
                diffusionDate,
            ) = createRefs()

            Image(
                painter = painterResource(id = itemUiDiffusion.placeholderImageId),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(thumbnail) {
                        // With fillToConstraints, the image stretches between the parent's start
                        // and end, so it spans the full card width.
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
            )

            // Overlays anchored to the bottom corners of the thumbnail
            Image(

                modifier = Modifier
                    .constrainAs(thumbnailDepassé) {
                        // Linking end to the parent and bottom to the thumbnail places this image
                        // at the thumbnail's bottom-right corner.
                        end.linkTo(parent.end)
                        bottom.linkTo(thumbnail.bottom)
                    },
                painter = painterResource(id = R.drawable.dedepasse),
                contentDescription = null
            )

            Text(
                modifier = Modifier
                    .constrainAs(name) {
                        // This text sits at the thumbnail's bottom-left corner and is declared
                        // after the image, so it is drawn on top of it.
                        start.linkTo(parent.start)
                        bottom.linkTo(thumbnail.bottom)
                    },
                text = itemUiDiffusion.durationLabel.orEmpty(),
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )

            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        linkTo(start = parent.start, end = parent.end)
                        // The title starts right under the thumbnail, and the date is chained to
                        // the title's bottom, so the date moves down as the title wraps to up to
                        // three lines.
                        top.linkTo(thumbnail.bottom)
                        width = Dimension.fillToConstraints
                    },
                text = itemUiDiffusion.title,
                maxLines = 3,
                style = MaterialTheme.typography.subtitle2,
            )

            Text(
                modifier = Modifier.constrainAs(diffusionDate) {
                    linkTo(start = parent.start, end = parent.end)
                    top.linkTo(title.bottom)
                    width = Dimension.fillToConstraints
                },
                text = itemUiDiffusion.dateLabel.orEmpty(),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@Composable
@Preview
fun PreviewDiffusionRestrictedCard() {
    // The constructor arguments are positional sample strings plus a small placeholder drawable,
    // used only to render the preview.
    val diffusion = DiffusionListItemUi.RestrictedDiffusion(
        "diffusionId",
        "showId",
        "Titre",
        "date",
        "18 min",
        "",
        "",
        R.drawable.ic_placeholder_small
    )

    ApplicationTheme({
        // Surface gives the card a themed container inside the preview.
        Surface {
            DiffusionRestrictedCard(itemUiDiffusion = diffusion, onClick = {})
        }
    }, false)
}
