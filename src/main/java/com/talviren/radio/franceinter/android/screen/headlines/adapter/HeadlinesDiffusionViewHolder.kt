/*
 * Binds one full-width diffusion block in the headlines list. It fills the titles, authors, date
 * and duration, and loads either the big or the small image depending on isBigLayout.
 * bindPlayerAndRedirection then runs last, choosing from the playable status whether the play
 * frame or the redirect button is shown. Both click callbacks receive null as the position, unlike
 * the carrousel cards, which pass their index.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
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

class HeadlinesDiffusionViewHolder(private val rootView: View,
                                   private val onActionListener: HeadlinesFragment.OnActionListener) :
    RecyclerView.ViewHolder(rootView) {

    fun bindView(item: HeadlineUi.HeadlineDiffusionListItem) {

        val diffusionUi = item.diffusionUi
        val sectionUi = item.sectionUi

        // The diffusion title and the show title go into two separate views, and each is handled
        // on its own.
        rootView.findViewById<TextView>(R.id.view_dynamic_block_title_textview).setTextElseGone(diffusionUi.diffusionTitle)
        rootView.findViewById<TextView>(R.id.block_item_title_textview).setTextElseGone(diffusionUi.showTitle)

        // With null authors the view is hidden.
        diffusionUi.authors?.let { authors ->
            rootView.findViewById<TextView>(R.id.view_dynamic_block_authors_textview).setTextElseGone(authors)
        } ?: run {
            rootView.findViewById<TextView>(R.id.view_dynamic_block_authors_textview).visibility = View.GONE
        }
        rootView.findViewById<TextView>(R.id.block_item_date_textview).setTextElseGone(diffusionUi.dateAsString)

        rootView.findViewById<TextView>(R.id.view_dynamic_block_duration).setTextElseGone(diffusionUi.duration)

        // isBigLayout picks bigImageUrl or smallImageUrl. On failure a random rectangular
        // placeholder is used, and a cross-fade animates the swap from the loading placeholder.
        Glide.with(rootView.context)
                .load(if (item.isBigLayout) diffusionUi.bigImageUrl else diffusionUi.smallImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .error(PlaceHolderResIds.random.rectBigResId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(DiffusionTarget(diffusionUi.isTransparentImage, rootView.findViewById<ImageView>(R.id.block_item_cover_imageview)))

        // The play listener is attached on every bind, even when bindPlayerAndRedirection later
        // hides the play layout.
        rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button).setOnPlayClickListener {
            onActionListener.onPlayDiffusionItemClick(diffusionUi, sectionUi, null, false)
        }

        rootView.findViewById<RelativeLayout>(R.id.block_item_clickable_layout).setOnClickListener {
            onActionListener.onDiffusionItemClick(diffusionUi, sectionUi, null, false)
        }

        // This runs after the listeners are set, so only the visibility of the play layout and
        // redirect button depends on the status.
        bindPlayerAndRedirection(diffusionUi.diffusionDto)
    }

    /**
     * Decides visibility from the playable status. Playable inside the app: the play layout is
     * shown and the button gets the DTO, then the redirect button is hidden at the end. OUTSIDE:
     * the play layout is hidden and the redirect button is shown. UNAVAILABLE: both are hidden.
     */
    private fun bindPlayerAndRedirection(diffusionDto: DiffusionDto) {
        if (diffusionDto.playableStatus.isPlayableInsideApp()) {
            rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).visibility = View.VISIBLE
            rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button).setDiffusion(diffusionDto)
        } else when (diffusionDto.playableStatus) {
            PlayableStatus.OUTSIDE -> {
                rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).visibility = View.GONE
                rootView.findViewById<AppCompatImageView>(R.id.view_dynamic_block_redirect_rf_button).visibility = View.VISIBLE
                // This early return stops the final line from hiding the redirect button that was
                // just shown.
                return
            }
            PlayableStatus.UNAVAILABLE -> rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).visibility = View.GONE
            // Any other status leaves the views untouched
            else -> return
        }
        // Only the in-app playable branch and UNAVAILABLE reach this line.
        rootView.findViewById<AppCompatImageView>(R.id.view_dynamic_block_redirect_rf_button).visibility = View.GONE
    }

}
