/*
 * Draws a tappable card row made of a red circular badge holding an icon, then a title and an
 * optional smaller caption. The whole Material Card forwards taps to the caller's onClick. The
 * preview renders one card without a caption and one with a caption on a red background, so both
 * layouts can be compared.
 */
package com.talviren.radio.franceinter.android.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.colorRedFranceInter

/**
 * The Card overload that takes onClick is marked experimental in Material, so this opt-in is
 * required for it to compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CircleImageButton(
    modifier: Modifier = Modifier,
    @DrawableRes
    imageId: Int,
    text: String,
    description: String? = null,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.size_8dp))

    // The caller's modifier is applied first, so its constraints sit outside the 24dp top gap, and
    // the gap itself stays outside the card's shape and click area.
    Card(
        onClick = onClick,
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.size_24dp))
            .fillMaxWidth(),
        shape = shape
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.size_24dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The corner radius is 48dp on a 48dp box, which is more than half the side, so the
            // badge is a full circle. The 12dp inner padding leaves 48 - 2 × 12 = 24dp for the
            // icon.
            Box(
                Modifier
                    .background(
                        color = colorRedFranceInter,
                        RoundedCornerShape(dimensionResource(R.dimen.size_48dp))
                    )
                    .size(dimensionResource(id = R.dimen.size_48dp))
                    .padding(dimensionResource(id = R.dimen.size_12dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon's accessibility label reuses the title text rather than the
                // description.
                Image(
                    painter = painterResource(id = imageId),
                    contentDescription = text,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and caption use the same 16dp start padding, so the caption lines up under
                // the title.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size_16dp)),
                    color = colorResource(id = R.color.grey_900),
                    style = MaterialTheme.typography.subtitle1
                )
                // With a null description only the title is drawn, and the Row centres that single
                // line against the badge.
                if (description != null) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size_16dp)),
                        color = colorResource(id = R.color.grey_900),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}

@MyAppPreviewB
@Composable
fun PreviewCircleImageButton() {
    ApplicationTheme({
        Column(
            Modifier
                .background(color = colorRedFranceInter)
                .padding(dimensionResource(id = R.dimen.size_24dp))
        ) {
            // The empty trailing lambda is the onClick, so tapping a preview card does nothing.
            CircleImageButton(
                imageId = R.drawable.ic_mes_ecoutes,
                text = "Mes écoutes",
            ) {}
            CircleImageButton(
                imageId = R.drawable.ic_mes_ecoutes,
                text = "Mes écoutes",
                description = "Activer mes recommandations/thématisation et sauvegarder mon historique des émissions écoutées."
            ) {}
        }

    }, false)
}
