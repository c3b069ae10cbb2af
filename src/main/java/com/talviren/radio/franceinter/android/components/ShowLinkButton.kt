/*
 * Composable card linking to a show. It keeps the card's background and text colours in remembered
 * state and draws a clickable rounded Card with that background. Its content is delegated to
 * ShowLinkButtonConstraintContent inside a ConstraintLayout, which receives both colour states so
 * it can change them. The whole card is the click target.
 */
package com.talviren.radio.franceinter.android.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import coil.annotation.ExperimentalCoilApi

import com.talviren.radio.franceinter.android.R

/**
 * A card leading to a show: its title and authors beside its cover. When [backgroundColor] is set,
 * the card takes its background colour from the loaded cover.
 */
@OptIn(ExperimentalCoilApi::class)
@Composable
fun ShowLinkButton(
    modifier: Modifier = Modifier,
    title: String,
    authors: String?,
    imageUrl: String,
    @DrawableRes placeholderImageRes: Int,
    backgroundColor: Boolean,
    onClick: () -> Unit
) {
    // The theme colours are read here because MaterialTheme.colors can only be read in composable
    // code, not inside the remember lambda.
    val surfaceColor = MaterialTheme.colors.surface
    val onSurfaceColor = MaterialTheme.colors.onSurface
    // remember keeps its first value across recompositions, so the colours start from the theme
    // and change only when something writes to the state.
    val backgroundColorsState = remember { mutableStateOf(surfaceColor) }
    val textColorsState = remember { mutableStateOf(onSurfaceColor) }
    // Card reads backgroundColorsState.value, so a write to it from the content recomposes the
    // card with the new background.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(dimensionResource(R.dimen.common_card_radius)),
        backgroundColor = backgroundColorsState.value
    ) {
        ConstraintLayout {
            // The call returns a function, which the trailing () invokes right away within this
            // ConstraintLayout's scope.
            ShowLinkButtonConstraintContent(
                scope = this,
                onHelpersChanged = {},
                showImageUrl = imageUrl,
                backgroundColorsState = backgroundColorsState,
                textColorsState = textColorsState,
                textTitle = title,
                textAuthors = authors,
                placeholderImageId = placeholderImageRes,
                backgroundColorFromShowImage = backgroundColor
            )()
        }
    }
}
