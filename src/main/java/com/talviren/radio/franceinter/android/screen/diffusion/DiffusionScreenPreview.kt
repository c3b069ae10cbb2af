/*
 * Builds a fixed sample DiffusionViewState in memory and renders DiffusionScreen with it for the
 * Compose tooling preview, so no data layer is involved. The state combines a detail block that
 * has a video section, a diffusion list holding one available item and a restriction notice, and a
 * track list with two entries.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.components.tracklist.TrackItemUi
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

@Composable
@Preview
fun DiffusionScreenPreview() {
    // The preview context is needed to build the classic TextView that is passed as body content
    // further down.
    val context = LocalContext.current
    // Items are appended in order, first the available diffusion and then the restriction notice.
    val diffusionList = mutableListOf<DiffusionListItemUi>()
    diffusionList.add(
        DiffusionListItemUi.AvailableDiffusion(
            id = "diffusionId",
            showId = "showId",
            title = "Diffusion",
            subTitle = "15 min",
            contentDescription = "Duration",
            imageUrl = null,
            placeholder = R.drawable.ic_placeholder_small,
            item = DiffusionDto(
                id = "diffusionId",
                path = "aod",
                title = "On aura tout vu",
                playableStatus = PlayableStatus.AOD,
            ),
        ),
    )

    diffusionList.add(DiffusionListItemUi.RestrictionInfo)
    // The same track item is listed twice
    val trackItem = TrackItemUi(
        title = "Clocks",
        author = "Coldplay",
        year = "2022",
        imageUrl = "",
        placeholder = R.drawable.ic_placeholder_small,
    )
    // Both entries refer to the same TrackItemUi instance, so the two rows carry identical data.
    val trackList = mutableListOf(trackItem, trackItem)
    val diffusionDetailUi = DiffusionDetailUi(
        id = "1",
        title = "Titre",
        date = "Date",
        podcastDate = "1 heure",
        dailymotion = DiffusionDailymotionUi(
            videoId = "diffusionDailymotionVideoId",
            duration = "18 min",
            imageUrl = "imageUrl",
            placeholder = R.drawable.ic_placeholder_small,
        ),
        bodyContent = "Image à la une : The Cloverfield Paradox, un cas d'école de film annoncé... " +
            "au moment de sa sortie © Capture de la bande-annonce / Netflix",
        standFirst = "Grand bien vous fasse !",
        textTitleMedia = "Jeanne Martin",
        placeholder = R.drawable.placeholder_man_square,
        imageViewIsVisible = false,
    )
    val diffusionScreenList = DiffusionViewState(
        diffusionDetailUi = diffusionDetailUi,
        trackList = trackList,
        diffusionList = diffusionList,
    )

    // DiffusionScreen is passed a ready Android view for the body rather than a string, so the
    // preview wraps its sample text in a plain TextView built with the preview context.
    val diffusionBodyContent = TextView(context).apply {
        text = "Here content body markdown !"
    }

    // Every callback is an empty lambda, so taps in the preview do nothing and only layout and
    // static content can be checked.
    DiffusionScreen(
        viewState = diffusionScreenList,
        diffusionBodyContent = diffusionBodyContent,
        onClickBack = {},
        onClickShare = {},
        onTrackClicked = {},
        onClickSave = {},
        onPlayClick = {},
        onArticleDetailClicked = {},
        onItemClicked = {},
    )
}
