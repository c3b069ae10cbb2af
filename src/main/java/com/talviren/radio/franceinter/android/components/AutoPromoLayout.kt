/*
 * Builds a promotional block in Compose: a title line with a text button at its end, and below
 * them a full-width card of fixed height holding a cropped image. A ConstraintLayout places the
 * three children by reference, so the title's width depends on where the button starts and the
 * card hangs from the title's bottom. The same onClick goes to the title, the card and TextButton,
 * so tapping any of them fires one action.
 */
package com.talviren.radio.franceinter.android.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme

@Composable
fun AutoPromoLayout(
    modifier: Modifier = Modifier,
    text: String,
    buttonText: String,
    @DrawableRes imageId: Int,
    onClick: (() -> Unit),
) {
    ConstraintLayout(modifier = modifier) {
        // Each reference names one child so the others can constrain against it, which lets the
        // title point at the button before the button is declared.
        val (title, button, image) = createRefs()

        val shape = RoundedCornerShape(
            dimensionResource(
                R.dimen.common_card_radius
            )
        )

        Text(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(end = dimensionResource(R.dimen.size_16dp))
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    // Linking both sides with fillToConstraints gives the title only the space
                    // between the parent start and the button, less the 16dp end padding, so long
                    // text wraps instead of running under the button.
                    linkTo(start = parent.start, end = button.start)
                    width = Dimension.fillToConstraints
                },
            text = text,
            style = MaterialTheme.typography.subtitle1
        )

        TextButton(
            Modifier.constrainAs(button) {
                // Tying top and bottom to the title centres the button vertically against the
                // title's lines.
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                end.linkTo(parent.end)
            }, onClick, buttonText
        )

        Card(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.size_16dp))
                .height(dimensionResource(id = R.dimen.autopromo_height))
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .constrainAs(image) {
                    // Only the top is constrained, so width comes from fillMaxWidth, height from
                    // autopromo_height, and the 16dp top padding is the gap below the title.
                    top.linkTo(title.bottom)
                },
            shape = shape
        ) {
            // Crop scales the image to cover the whole card, cutting off whatever overflows.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                painter = painterResource(imageId),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAutoPromoLayout() {
    // Wrapping in the app theme makes subtitle1 resolve to the app's typography in the preview.
    ApplicationTheme({
        AutoPromoLayout(
            text = "Retrouvez-nous sur",
            buttonText = "Bientôt",
            imageId = R.drawable.autopromo_us,
            onClick = { }
        )
    }, false)
}
