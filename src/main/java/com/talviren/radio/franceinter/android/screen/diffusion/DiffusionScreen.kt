/*
 * Renders the detail page of one diffusion from a DiffusionViewState. The page is a single Column.
 * At the top are a header, an optional vocal-interaction prompt and an optional link to the show.
 * Below them is either a loading spinner or the body content followed by a list of other
 * diffusions. DiffusionScreen is the only public composable besides the two previews. It reads the
 * state and passes each callback unchanged to the private composable that draws the matching
 * section, so no callback is called from this file's own logic. A caller-supplied Android View can
 * be embedded in the body through AndroidView. Test tags on the root and on the loading box let UI
 * tests tell which branch is on screen.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.components.DurationText
import com.talviren.radio.franceinter.android.components.ImageButton
import com.talviren.radio.franceinter.android.components.ShowLinkButton
import com.talviren.radio.franceinter.android.components.TextButton
import com.talviren.radio.franceinter.android.components.VideoPreviewButton
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionsList
import com.talviren.radio.franceinter.android.components.tracklist.TrackItemUi
import com.talviren.radio.franceinter.android.components.tracklist.TracksList
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.theme.colorGrey500
import com.talviren.radio.franceinter.android.theme.colorGrey900
import com.talviren.radio.franceinter.android.theme.textStyleChapArticleDiff
import com.talviren.radio.franceinter.android.theme.textStyleFootNote
import com.talviren.radio.franceinter.android.theme.textStyleHeadline5

/**
 * Set on the root Column of DiffusionScreen, so it is present in both the loading and the loaded
 * states; finding it only proves the screen is composed, not that content has loaded.
 */
const val DIFFUSION_CONTENT_TAG = "DIFFUSION_CONTENT_TAG"
/**
 * Set only on the DiffusionLoading box, so it exists exactly while diffusionViewState.isLoading is
 * true.
 */
const val DIFFUSION_LOADING_TAG = "DIFFUSION_LOADING_TAG"

/**
 * Height fraction at which DiffusionShowLink places its guideline. With 0.5f, a show-link row that
 * measures 116dp puts the guideline 58dp from the top, and each background box is 58dp tall.
 */
private const val MIDDLE_FRACTION = 0.5f

/**
 * The header, the interaction prompt and the show link are drawn whatever isLoading says; only the
 * part below them switches between the spinner and the content. The view parameter may be null, in
 * which case nothing is embedded.
 */
@Composable
fun DiffusionScreen(
    diffusionViewState: DiffusionViewState,
    view: View?,
    onVocalInteractionAction: () -> Unit,
    onPlayOtherDiffusion: (DiffusionDto) -> Unit,
    onRedirectToShowAction: () -> Unit,
    onRedirectToDailymotionVideo: () -> Unit,
    onRedirectToMoreDiffusions: () -> Unit,
    onRedirectToDiffusion: (DiffusionListItemUi.AvailableDiffusion) -> Unit,
    onRedirectToDiffusionRestricted: (DiffusionListItemUi.RestrictedDiffusion) -> Unit
) {
    // The colorGrey900 background here is what shows behind the header and interaction sections,
    // because those composables set no background of their own; the body sections paint
    // MaterialTheme.colors.background over it.
    Column(
        modifier = Modifier
            .testTag(DIFFUSION_CONTENT_TAG)
            .background(color = colorGrey900),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // DiffusionHeader emits its children straight into this Column, with no wrapper layout, so
        // its texts and divider stack as direct rows of the page.
        DiffusionHeader(diffusionViewState.diffusion)
        // When interaction is null the whole prompt, both button and question, is left out;
        // otherwise it is drawn with the same callback for every question.
        diffusionViewState.interaction?.let { DiffusionInteraction(it, onVocalInteractionAction) }
        DiffusionShowLink(
            ui = diffusionViewState.diffusion,
            onRedirectToShowAction = onRedirectToShowAction
        )

        // Only this boolean picks the branch; tracks and othersDiffusions are ignored while
        // loading, even if they are already filled.
        if (diffusionViewState.isLoading) {
            DiffusionLoading()
        } else {
            DiffusionContent(
                ui = diffusionViewState.diffusion,
                list = diffusionViewState.tracks,
                view = view,
                onRedirectToDailymotionVideo = onRedirectToDailymotionVideo
            )
            // Only null hides the section. A non-null empty list still draws the title and the
            // see-more button above an empty DiffusionsList.
            diffusionViewState.othersDiffusions?.let {
                OthersDiffusions(
                    list = it,
                    onPlayOtherDiffusion = onPlayOtherDiffusion,
                    onRedirectToMoreDiffusions = onRedirectToMoreDiffusions,
                    onRedirectToDiffusion = onRedirectToDiffusion,
                    onRedirectToDiffusionRestricted = onRedirectToDiffusionRestricted
                )
            }
        }
    }
}

@Composable
private fun DiffusionContent(
    modifier: Modifier = Modifier,
    ui: DiffusionDetailUi,
    list: List<TrackItemUi>?,
    view: View?,
    onRedirectToDailymotionVideo: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
            .padding(top = 0.dp, bottom = dimensionResource(R.dimen.size_32dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Text repeats the background colour and fills the width, so the padded area around
        // the chapo is painted too.
        ui.diffusionChapo?.let {
            Text(
                modifier = Modifier
                    .background(color = MaterialTheme.colors.background)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = dimensionResource(R.dimen.size_24dp),
                        end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = dimensionResource(R.dimen.size_16dp)
                    ),
                text = it,
                color = MaterialTheme.colors.onSurface,
                style = textStyleChapArticleDiff
            )
        }
        // The click passes no argument, so the caller must already know which video to open;
        // durationLabel, imageUrl and placeholderImageId come from the same diffusionDailymotion
        // object.
        ui.diffusionDailymotion?.let {
            VideoPreviewButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = dimensionResource(R.dimen.size_16dp),
                        end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = 0.dp
                    ),
                textDuration = it.durationLabel,
                imageUrl = it.imageUrl,
                placeholderImageId = it.placeholderImageId,
                onclick = onRedirectToDailymotionVideo
            )
        }
        // The factory below refers to the outer view parameter, not to it. No update block is
        // given, so the View is attached only when the factory runs; a different View passed on a
        // later recomposition is not swapped into an existing LinearLayout.
        view?.let {
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = dimensionResource(R.dimen.size_24dp),
                        end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = dimensionResource(R.dimen.size_16dp)
                    ),
                factory = { context ->
                    return@AndroidView LinearLayout(context)
                        .apply {
                            // A View can have only one parent, so the view passed in is first
                            // detached from any previous parent, or addView would throw
                            // IllegalStateException. The factory runs when this AndroidView enters
                            // the composition, so the view is added once per entry, not on every
                            // recomposition.
                            (view.parent as? ViewGroup)?.removeView(view)
                            // MATCH_PARENT width with WRAP_CONTENT height makes the embedded view
                            // take the LinearLayout's full width while keeping its own measured
                            // height.
                            addView(
                                view,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                }
            )
        }
        // isNullOrEmpty treats null and an empty list alike, so neither one leaves the 48dp top
        // gap that the TracksList padding would add.
        if (!list.isNullOrEmpty()) {
            TracksList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = dimensionResource(R.dimen.size_48dp),
                        end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = 0.dp
                    ),
                trackItemsUi = list
            )
        }
        ui.diffusionCoverImageCopyright?.let {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.size_48dp))
                )
                // Padding comes before background in the chain, so the grey is painted only inside
                // the padded area. The visible line is 112dp minus the start padding; a 16dp start
                // padding would give a 96dp line that begins 16dp from the left.
                Divider(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.size_112dp))
                        .height(dimensionResource(R.dimen.size_1dp))
                        .padding(
                            start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .background(color = colorGrey500)
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                            top = dimensionResource(R.dimen.size_8dp),
                            end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                            bottom = 0.dp
                        ),
                    text = it,
                    color = colorGrey500,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Every element here is optional except the divider. If duration, title and date are all null,
 * only the short grey line is drawn, on the root's dark background.
 */
@Composable
private fun DiffusionHeader(
    ui: DiffusionDetailUi
) {
    ui.diffusionDuration?.let {
        DurationText(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                    top = dimensionResource(R.dimen.size_16dp),
                    end = 0.dp,
                    bottom = 0.dp
                ),
            text = it
        )
    }
    ui.diffusionTitle?.let {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                top = dimensionResource(R.dimen.size_16dp),
                end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                bottom = dimensionResource(R.dimen.size_8dp)
            ),
            text = it,
            style = textStyleHeadline5
        )
    }
    Divider(
        modifier = Modifier
            .width(dimensionResource(R.dimen.size_112dp))
            .height(1.dp)
            .padding(
                start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .background(color = colorGrey500)
    )
    ui.diffusionDate?.let {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                top = dimensionResource(R.dimen.size_16dp),
                end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                bottom = dimensionResource(R.dimen.size_16dp)
            ),
            text = it,
            style = textStyleFootNote
        )
    }
}

/**
 * Emits two rows into the caller's Column: a full-width button with a fixed icon and label, then
 * the question text. Only dto.question is read from the InteractionDto.
 */
@Composable
private fun DiffusionInteraction(
    dto: InteractionDto,
    onVocalInteractionAction: () -> Unit
) {
    ImageButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                top = 0.dp,
                end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                bottom = 0.dp
            ),
        onClick = onVocalInteractionAction,
        imageId = R.drawable.ic_communication_vocal,
        text = stringResource(R.string.diffusion_react_now)
    )
    // The question is drawn as a caption 8dp below the button, with 16dp of space before the show
    // link that follows.
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
            top = dimensionResource(R.dimen.size_8dp),
            end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
            bottom = dimensionResource(R.dimen.size_16dp)
        ),
        text = dto.question,
        style = MaterialTheme.typography.caption
    )
}

@Composable
private fun DiffusionShowLink(
    ui: DiffusionDetailUi,
    onRedirectToShowAction: () -> Unit
) {
    // The entire section, both backgrounds included, is skipped when the show title is null.
    // Inside it, a null image URL becomes an empty string through orEmpty before it reaches
    // ShowLinkButton.
    if (ui.diffusionShowTitle != null) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Three references: two background boxes and the button drawn over them.
            val (firstSurface, secondSurface, showLink) = createRefs()
            val topGuideline = createGuidelineFromTop(MIDDLE_FRACTION)

            // Upper half keeps the header colour, lower half the content background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(firstSurface) {
                        // The box runs from the parent top to the guideline. fillToConstraints
                        // sets its height to that distance, so the box has no size of its own and
                        // follows the layout height.
                        top.linkTo(parent.top)
                        bottom.linkTo(topGuideline)
                        height = Dimension.fillToConstraints
                    }
                    .background(colorGrey900)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(secondSurface) {
                        // The mirror of the upper box: from the guideline to the parent bottom,
                        // painted with the content background so it joins the body below.
                        top.linkTo(topGuideline)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .background(MaterialTheme.colors.background)
            )
            // Declared after the boxes, so it draws on top of them. It is tied to the parent top
            // and bottom, which centres it vertically. It is the only child with a size of its
            // own, so its height plus the 8dp paddings sets the layout height. For example, a
            // 100dp button gives a 116dp row, and the colour change falls across the middle of the
            // button.
            ShowLinkButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.size_8dp),
                        bottom = dimensionResource(R.dimen.size_8dp)
                    )
                    .constrainAs(showLink) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(
                        start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        top = 0.dp,
                        end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                        bottom = 0.dp
                    ),
                title = ui.diffusionShowTitle.orEmpty(),
                authors = ui.diffusionShowAuthors,
                imageUrl = ui.showLinkImageUrl.orEmpty(),
                placeholderImageRes = ui.showLinkPlaceholderImageId,
                backgroundColor = ui.showLinkBackgroundColorFromShowImage,
                onClick = onRedirectToShowAction
            )
        }
    }
}

/**
 * Shows a 32dp spinner centred in a box that fills the width and the height it is offered, with
 * the content background behind it.
 */
@Composable
private fun DiffusionLoading() {
    Box(
        modifier = Modifier
            .testTag(DIFFUSION_LOADING_TAG)
            .background(color = MaterialTheme.colors.background)
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(dimensionResource(R.dimen.size_32dp))
                .height(dimensionResource(R.dimen.size_32dp))
        )
    }
}

@Composable
private fun OthersDiffusions(
    list: List<DiffusionListItemUi>,
    onPlayOtherDiffusion: (DiffusionDto) -> Unit,
    onRedirectToMoreDiffusions: () -> Unit,
    onRedirectToDiffusion: (DiffusionListItemUi.AvailableDiffusion) -> Unit,
    onRedirectToDiffusionRestricted: (DiffusionListItemUi.RestrictedDiffusion) -> Unit
) {
    // Grey band with a title row on top and the list of other diffusions below it; the vertical
    // padding sits inside the grey background because background comes first in the chain.
    ConstraintLayout(
        modifier = Modifier
            .background(colorResource(R.color.grey_200))
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.size_32dp),
                bottom = dimensionResource(R.dimen.size_16dp)
            )
    ) {
        // Three references: the title, the see-more button aligned to the title, and the list
        // placed under the title.
        val (title, seeMoreBtn, diffusionList) = createRefs()

        // clickable comes before padding, so the touch area includes the start padding. Tapping
        // the title fires the same onRedirectToMoreDiffusions as the see-more button.
        Text(
            modifier = Modifier
                .clickable(onClick = onRedirectToMoreDiffusions)
                .padding(
                    start = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .constrainAs(title) {
                    // The title is bounded by the parent start and the button start.
                    // horizontalBias 0f pins it to the left of that span instead of centring it
                    // between the two edges.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(seeMoreBtn.start)
                    horizontalBias = 0f
                },
            text = stringResource(R.string.diffusion_label_other_diffusions),
            color = colorResource(R.color.grey_900),
            style = MaterialTheme.typography.body1
        )
        TextButton(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(R.dimen.common_horizontal_center_margin_default_padding_included),
                    bottom = 0.dp
                )
                .constrainAs(seeMoreBtn) {
                    // Linking both top and bottom to the title centres the button vertically on
                    // the title row, whichever of the two is taller.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(parent.end)
                },
            actionOnClick = onRedirectToMoreDiffusions,
            text = stringResource(R.string.section_header_show_see_more_last_diffusions)
        )
        DiffusionsList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = dimensionResource(R.dimen.size_16dp),
                    end = 0.dp,
                    bottom = dimensionResource(R.dimen.size_16dp)
                )
                .constrainAs(diffusionList) {
                    // The list hangs from the title's bottom edge, not the button's, so a taller
                    // button could overlap it. Its width comes from fillMaxWidth, because there is
                    // no end constraint.
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                },
            diffusionListItemsUi = list,
            onPlayDiffusion = onPlayOtherDiffusion,
            onRedirectToDiffusion = onRedirectToDiffusion,
            onRedirectToDiffusionRestricted = onRedirectToDiffusionRestricted
        )
    }
}

@ThemePreviews
@Composable
private fun PreviewDiffusionScreen() {
    ApplicationTheme(
        {},
        false
    )
}

/**
 * Public preview for a normal-sized device; it only delegates to the shared private preview so
 * both device sizes render the same content.
 */
@PreviewNormalDevice
@Composable
fun PreviewNormalDiffusionScreen() {
    PreviewDiffusionScreen()
}

/**
 * Same shared preview as above, rendered under the tablet device annotation.
 */
@PreviewTabletDevice
@Composable
fun PreviewTabletDiffusionScreen() {
    PreviewDiffusionScreen()
}
