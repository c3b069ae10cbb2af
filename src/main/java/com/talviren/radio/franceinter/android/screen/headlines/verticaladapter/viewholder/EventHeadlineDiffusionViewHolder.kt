/*
 * Fills an event headline block for a diffusion: title, show title, authors, date and duration
 * texts, a cover image loaded through DiffusionTarget, and click handlers for play and for the
 * whole block when a section is given. The play/stop area is then shown or hidden by the
 * diffusion's status, computed from its data and the server clock delta; only DIFFUSION and LIVE
 * keep it visible, and only then is the button handed the diffusion.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.DiffusionStatus
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class EventHeadlineDiffusionViewHolder constructor(private val rootView: View,
                                                   private val onActionListener: HeadlinesFragment.OnActionListener)
    : RecyclerView.ViewHolder(rootView) {

    fun bindView(diffusion: DiffusionUi,
                 sectionUi: HeadlineSectionUi?,
                 serverClockDeltaMillis: Long) {

        // Set backing play/stop button layout visible.
        val playStopLayout = rootView.findViewById<RelativeLayout>(R.id.play_stop_layout)
        // This is overridden at the end of bindView, where the status check alone decides the
        // final visibility.
        playStopLayout.visibility = View.VISIBLE

        // Set diffusion title textview.
        val diffusionTitleTextView = rootView.findViewById<AppCompatTextView>(R.id.view_dynamic_block_title_textview)
        diffusionTitleTextView.setTextElseGone(diffusion.diffusionTitle)

        // Set show title textview.
        val showTitleTextView = rootView.findViewById<AppCompatTextView>(R.id.block_item_title_textview)
        showTitleTextView.setTextElseGone(diffusion.showTitle)

        // Set authors textview.
        val authorTextView = rootView.findViewById<AppCompatTextView>(R.id.view_dynamic_block_authors_textview)
        authorTextView.setTextElseGone(diffusion.authors)

        // Set date textview.
        val dateTextView = rootView.findViewById<AppCompatTextView>(R.id.block_item_date_textview)
        dateTextView.setTextElseGone(diffusion.dateAsString)

        // Set duration textview.
        val durationTextView = rootView.findViewById<AppCompatTextView>(R.id.view_dynamic_block_duration)
        durationTextView.setTextElseGone(diffusion.duration)

        // Set cover ImageView.
        val placeholder = PlaceHolderResIds.random
        // Glide loads into this target rather than into the ImageView, passing along whether the
        // image is transparent.
        val diffusionTarget = DiffusionTarget(diffusion.isTransparentImage,
                rootView.findViewById(R.id.block_item_cover_imageview))
        Glide.with(rootView.context)
                .load(diffusion.bigImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .error(placeholder.squareBigResId)
                .into(diffusionTarget)
        // Without a section neither listener is set, so both views keep whatever listeners they
        // already had.
        if(sectionUi != null) {
            // Set play diffusion button listener.
            val playBtn = rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button)
            playBtn.setOnPlayClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onActionListener.onPlayDiffusionItemClick(diffusion, sectionUi, null, true)
                }
            })

            // Registers a callback to be invoked when this view is clicked.
            val clickableView = rootView.findViewById<RelativeLayout>(R.id.block_item_clickable_layout)
            // The whole clickable layout reports onDiffusionItemClick, separate from the play
            // button's onPlayDiffusionItemClick; both pass null and true as their last two
            // arguments.
            clickableView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onActionListener.onDiffusionItemClick(diffusion, sectionUi, null, true)
                }
            })
        }

        // The status depends on serverClockDeltaMillis as well as on the diffusion, so the same
        // item can bind differently as time passes.
        val status = DiffusionUtils.getDiffusionStatus(diffusion.diffusionDto, serverClockDeltaMillis)
        // Any other status hides the whole play/stop layout, and its button gets no diffusion on
        // that bind.
        if (status == DiffusionStatus.DIFFUSION || status == DiffusionStatus.LIVE) {
            // Set play diffusion status button visible.
            val playStopLayout2 = rootView.findViewById<RelativeLayout>(R.id.play_stop_layout)
            playStopLayout2.visibility = View.VISIBLE

            // Update diffusion button.
            val playBtn2 = rootView.findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button)
            playBtn2.setDiffusion(diffusion.diffusionDto)
        } else {
            // Set play diffusion status button gone.
            val playStopLayout2 = rootView.findViewById<RelativeLayout>(R.id.play_stop_layout)
            playStopLayout2.visibility = View.GONE
        }
    }
}
