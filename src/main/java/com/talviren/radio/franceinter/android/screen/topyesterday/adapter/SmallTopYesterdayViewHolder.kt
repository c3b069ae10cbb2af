/*
 * Binds one diffusion to a small list row, with the same steps as the big row but a smaller cover
 * image. Text fields are filled, clicks are forwarded to the fragment's OnActionListener, and the
 * play control appears only for some playable statuses. Each view is found again from rootView on
 * every call, so nothing is cached between binds.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.topyesterday.TopYesterdayFragment
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class SmallTopYesterdayViewHolder(
    private val rootView: View,
    private val onActionListener: TopYesterdayFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    /**
     * All fields, listeners and visibilities are reassigned here, so a holder reused for another
     * position shows no leftover data.
     */
    fun bindView(diffusion: DiffusionUi) {
        // Read only
        rootView.findViewById<TextView>(R.id.view_dynamic_block_title_textview)
            .setTextElseGone(diffusion.diffusionTitle)
        rootView.findViewById<TextView>(R.id.block_item_title_textview)
            .setTextElseGone(diffusion.showTitle)
        rootView.findViewById<TextView>(R.id.view_dynamic_block_authors_textview)
            .setTextElseGone(diffusion.authors)
        rootView.findViewById<TextView>(R.id.block_item_date_textview)
            .setTextElseGone(diffusion.dateAsString)
        rootView.findViewById<TextView>(R.id.view_dynamic_block_duration)
            .setTextElseGone(diffusion.duration)

        // Cover
        val placeHolder = PlaceHolderResIds.random
        Glide.with(rootView.context)
            .load(diffusion.smallImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .error(placeHolder.rectBigResId)
            .into(
                DiffusionTarget(
                    isTransparentImage = diffusion.isTransparentImage,
                    imageView = rootView.findViewById<ImageView>(R.id.block_item_cover_imageview)
                )
            )

        // Play button
        rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button)
            .apply {
                // Listeners close over the diffusion passed to this call, so each rebind replaces
                // the item a click reports.
                setOnPlayClickListener {
                    onActionListener.onPlayDiffusionItemClick(diffusion)
                }
            }

        // Go to item
        rootView.findViewById<RelativeLayout>(R.id.block_item_clickable_layout)
            .apply {
                setOnClickListener {
                    onActionListener.onDiffusionItemClick(diffusion)
                }
            }

        // Visibility is written in both branches to undo a previous bind. For example, PAD shows
        // the layout and passes the DTO to the button, and an unlisted status hides it without
        // calling setDiffusion.
        when (diffusion.diffusionDto.playableStatus) {
            PlayableStatus.AOD,
            PlayableStatus.LIVE,
            PlayableStatus.PAD -> {
                rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).isVisible = true
                rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button)
                    .setDiffusion(diffusion.diffusionDto)
            }
            else -> rootView.findViewById<RelativeLayout>(R.id.play_stop_layout).isVisible = false
        }
        // The redirect button stays hidden for every item.
        rootView.findViewById<AppCompatImageView>(R.id.view_dynamic_block_redirect_rf_button).isVisible =
            false
    }
}
