/*
 * Binds one diffusion card inside a horizontal carrousel. It fills the title, date and duration
 * texts and loads the cover through Glide into a DiffusionTarget. The playable status then decides
 * whether the card shows the play/stop frame or the redirect button. Taps are sent to the
 * fragment's OnActionListener with the diffusion, its section and the slot position, so the
 * listener knows which carrousel slot was used.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HeadlinesCarrouselSmallDiffusionViewHolder(private val rootView: View,
                                                 private val onActionListener: HeadlinesFragment.OnActionListener) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * itemPosition is captured by both click lambdas and reported unchanged with each tap, until
     * the holder is bound again.
     */
    fun bindView(item: HeadlineUi.HeadlineDiffusionListItem, itemPosition: Int) {

        val diffusionUi = item.diffusionUi
        val sectionUi = item.sectionUi

        rootView.findViewById<TextView>(R.id.other_diffusion_title).setTextElseGone(diffusionUi.diffusionTitle)
        rootView.findViewById<TextView>(R.id.other_diffusion_date).setTextElseGone(diffusionUi.dateAsString)
        rootView.findViewById<TextView>(R.id.other_diffusion_duration).setTextElseGone(diffusionUi.duration)
        // The cover slot is made visible on every bind, so a reused holder never keeps it hidden
        // from an earlier item.
        rootView.findViewById<ImageView>(R.id.other_diffusion_cover).visibility = View.VISIBLE

        // While loading, Glide shows ic_placeholder_big. On failure it uses a random square
        // placeholder from PlaceHolderResIds. DiffusionTarget receives the item's
        // isTransparentImage flag along with the cover view.
        Glide.with(rootView.context)
                .load(diffusionUi.horizontalListItemImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .error(PlaceHolderResIds.random.squareBigResId)
                .into(DiffusionTarget(diffusionUi.isTransparentImage, rootView.findViewById<ImageView>(R.id.other_diffusion_cover)))

        // Only OUTSIDE swaps the play frame for the redirect button. Every other status, playable
        // or not, gets the play/stop button.
        if (diffusionUi.diffusionDto.playableStatus == PlayableStatus.OUTSIDE) {
            rootView.findViewById<FrameLayout>(R.id.other_diffusion_play_stop_layout).visibility = View.GONE
            rootView.findViewById<AppCompatImageView>(R.id.other_diffusion_redirect_rf_button).visibility = View.VISIBLE
        } else {
            rootView.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button).apply {
                // A play tap reports the same diffusion, section and position as the content tap,
                // through onPlayDiffusionItemClick instead.
                setOnPlayClickListener {
                    onActionListener.onPlayDiffusionItemClick(diffusionUi, sectionUi, itemPosition, false)
                }
                setDiffusion(diffusionUi.diffusionDto)
            }
            // Both visibilities are set in each branch, because a reused holder may arrive with
            // either arrangement from the previous item.
            rootView.findViewById<FrameLayout>(R.id.other_diffusion_play_stop_layout).visibility = View.VISIBLE
            rootView.findViewById<AppCompatImageView>(R.id.other_diffusion_redirect_rf_button).visibility = View.GONE
        }

        // A tap anywhere on the content area opens the diffusion, separately from the play
        // button's own callback.
        rootView.findViewById<RelativeLayout>(R.id.other_diffusion_content).setOnClickListener {
            onActionListener.onDiffusionItemClick(diffusionUi, sectionUi, itemPosition, false)
        }
    }

}
