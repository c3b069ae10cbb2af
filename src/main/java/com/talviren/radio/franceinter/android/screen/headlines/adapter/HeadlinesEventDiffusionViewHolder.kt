/*
 * Fills one list row with a diffusion that belongs to a headline event. The row shows five text
 * fields and a cover image, and has two tap targets. The play button and the row body call
 * separate listener methods, with the same diffusion and section. After the listeners are set, the
 * diffusion's playable status decides which control is visible: the in-app play control or the
 * redirect button. Both views are looked up in the row on each call.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HeadlinesEventDiffusionViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(headlineDiffusionListItem: HeadlineUi.HeadlineEventListItem.Diffusion) {
        val diffusionUi = headlineDiffusionListItem.diffusionUi
        val sectionUi = headlineDiffusionListItem.sectionUi
        rootView.findViewById<TextView>(R.id.view_dynamic_block_title_textview).setTextElseGone(diffusionUi.diffusionTitle)
        rootView.findViewById<TextView>(R.id.block_item_title_textview).setTextElseGone(diffusionUi.showTitle)
        rootView.findViewById<TextView>(R.id.view_dynamic_block_authors_textview).setTextElseGone(diffusionUi.authors)
        rootView.findViewById<TextView>(R.id.block_item_date_textview).setTextElseGone(diffusionUi.dateAsString)
        rootView.findViewById<TextView>(R.id.view_dynamic_block_duration).setTextElseGone(diffusionUi.duration)

        // While the image loads, the big placeholder shows. If the load fails, the view gets the
        // square big drawable of PlaceHolderResIds.random. The result goes to a DiffusionTarget
        // built with the item's transparency flag, not straight into the image view.
        Glide
            .with(rootView.context)
            .load(diffusionUi.bigImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .error(PlaceHolderResIds.random.squareBigResId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(DiffusionTarget(diffusionUi.isTransparentImage, rootView.findViewById(R.id.block_item_cover_imageview)))

        // A tap on the play button goes to onPlayDiffusionItemClick. A tap on the row body goes to
        // onDiffusionItemClick with the same four arguments, so both paths report the same
        // diffusion and section.
        rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button).setOnPlayClickListener {
            onActionListener.onPlayDiffusionItemClick(
                diffusionUi,
                sectionUi,
                null,
                true,
            )
        }
        rootView.findViewById<RelativeLayout>(R.id.block_item_clickable_layout).setOnClickListener {
            onActionListener.onDiffusionItemClick(
                diffusionUi,
                sectionUi,
                null,
                true,
            )
        }
        // This runs last, after both listeners are set. It decides which of the play control and
        // the redirect button is visible.
        bindPlayerAndRedirection(diffusionUi.diffusionDto)
    }

    // Shows the in-app player or the redirect button depending on where the diffusion can be played
    private fun bindPlayerAndRedirection(dto: DiffusionDto) {
        // The handled statuses set both views explicitly, because a recycled row may still show
        // the other state. For example, a diffusion playable in the app shows play_stop_layout and
        // gives the DTO to the button. It then falls through to the last line, which hides the
        // redirect button.
        if (dto.playableStatus.isPlayableInsideApp()) {
            rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).isVisible = true
            rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button).setDiffusion(dto)
        } else when (dto.playableStatus) {
            // OUTSIDE returns early, so the final line does not hide the redirect button this
            // branch has just shown.
            PlayableStatus.OUTSIDE -> {
                rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).isGone = true
                rootView.findViewById<AppCompatImageView>(R.id.view_dynamic_block_redirect_rf_button).isVisible = true
                return
            }

            // UNAVAILABLE hides the player and then falls through to hide the redirect button too,
            // so neither control is shown. Any other status returns and leaves both views as they
            // were.
            PlayableStatus.UNAVAILABLE -> rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).isGone =
                true

            else -> return
        }
        rootView.findViewById<AppCompatImageView>(R.id.view_dynamic_block_redirect_rf_button).isGone =
            true
    }
}
