/*
 * Shows diffusion entries in a row that scrolls sideways. Each item gets one card composable,
 * chosen by its DiffusionListItemUi subtype, and that card receives the caller's callbacks. The
 * row keeps no state of its own, so what it shows depends only on the list passed in. The preview
 * builds a two-item list to show an available card next to the restriction notice.
 */
package com.talviren.radio.franceinter.android.components.diffusionlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.diffusionlist.cards.DiffusionCard
import com.talviren.radio.franceinter.android.components.diffusionlist.cards.DiffusionInfoRestrictedCard
import com.talviren.radio.franceinter.android.components.diffusionlist.cards.DiffusionRestrictedCard
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

@Composable
fun DiffusionsList(
    modifier: Modifier = Modifier,
    diffusionListItemsUi: List<DiffusionListItemUi>,
    onPlayDiffusion: (DiffusionDto) -> Unit,
    onRedirectToDiffusion: (DiffusionListItemUi.AvailableDiffusion) -> Unit,
    onRedirectToDiffusionRestricted: (DiffusionListItemUi.RestrictedDiffusion) -> Unit,
) {
    // The 16dp spacing goes only between neighbouring items. The outer edges get their margin from
    // the per-item padding set below.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.size_16dp)),
    ) {
        // No key is passed to items, so the lazy row tracks each entry by its position in the
        // list.
        items(diffusionListItemsUi.size) { index ->
            val diffusionUi = diffusionListItemsUi[index]
            // Only the first and last items get the outer horizontal margin
            val itemModifier =
                when (index) {
                    // This branch is checked before the last-item branch. So a one-item list (size
                    // 1, last index 0) gets only the start padding and no end padding.
                    0 ->
                        Modifier.padding(
                            start =
                                dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        )
                    diffusionListItemsUi.size - 1 ->
                        Modifier.padding(
                            end =
                                dimensionResource(id = R.dimen.common_horizontal_center_margin_default_padding_included),
                        )
                    else -> Modifier
                }
            // Available items get both a play handler and a click handler, and restricted items
            // get only a click handler. The restriction notice receives no callback. Any other
            // subtype renders nothing.
            when (diffusionUi) {
                is DiffusionListItemUi.AvailableDiffusion -> {
                    DiffusionCard(
                        modifier = itemModifier,
                        diffusionItemUi = diffusionUi,
                        onPlayDiffusion = onPlayDiffusion,
                        onClick = onRedirectToDiffusion,
                    )
                }
                is DiffusionListItemUi.RestrictedDiffusion ->
                    DiffusionRestrictedCard(
                        modifier = itemModifier,
                        itemUiDiffusion = diffusionUi,
                        onClick = onRedirectToDiffusionRestricted,
                    )
                is DiffusionListItemUi.RestrictionInfo ->
                    DiffusionInfoRestrictedCard(
                        modifier = itemModifier,
                    )
                else -> Unit
            }
        }
    }
}

@Preview
@Composable
fun PreviewDiffusionList() {
    // With two entries, index 0 takes the start padding and index 1, being the last, takes the end
    // padding.
    val diffusionCard = ArrayList<DiffusionListItemUi>()
    diffusionCard.add(
        DiffusionListItemUi.AvailableDiffusion(
            diffusionId = "diffusionId",
            showId = "showId",
            title = "Diffusion",
            dateLabel = "15 min",
            durationLabel = "Duration",
            urlImage = null,
            placeholderImageId = R.drawable.ic_placeholder_small,
            diffusion = DiffusionDto(
                id = "diffusionId",
                type = "aod",
                title = "On aura tout vu",
                playableStatus = PlayableStatus.AOD,
            )
        )
    )
    diffusionCard.add(
        DiffusionListItemUi.RestrictionInfo,
    )
    // All callbacks are no-ops, so tapping a card in the preview does nothing.
    DiffusionsList(
        modifier = Modifier.fillMaxWidth(),
        diffusionListItemsUi = diffusionCard,
        onPlayDiffusion = {},
        onRedirectToDiffusion = {},
        onRedirectToDiffusionRestricted = {},
    )
}
