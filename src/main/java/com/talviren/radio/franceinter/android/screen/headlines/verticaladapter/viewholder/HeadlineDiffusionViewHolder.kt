/*
 * Binds one diffusion to a headlines row: it fills five text fields and loads the cover through a
 * DiffusionTarget, with a fallback image on error. When a section is given, it sends play clicks
 * and row clicks to the OnActionListener. The play/stop control is shown only for some diffusion
 * statuses. DiffusionUtils computes the status from the diffusion's DTO and the server clock delta
 * the caller supplies, so the same item can render differently from one bind to the next.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import android.widget.ImageView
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

open class HeadlineDiffusionViewHolder(
    private val rootView: View,
    private val isBigLayout: Boolean = false,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(
        diffusion: DiffusionUi,
        sectionUi: HeadlineSectionUi?,
        serverClockDeltaMillis: Long
    ) {
        with(rootView) {
            findViewById<RelativeLayout>(R.id.play_stop_layout).visibility = View.VISIBLE

            setTextElseGone(findViewById<AppCompatTextView>(R.id.view_dynamic_block_title_textview), diffusion.diffusionTitle)
            setTextElseGone(findViewById<AppCompatTextView>(R.id.block_item_title_textview), diffusion.showTitle)
            setTextElseGone(findViewById<AppCompatTextView>(R.id.view_dynamic_block_authors_textview), diffusion.authors)
            setTextElseGone(findViewById<AppCompatTextView>(R.id.block_item_date_textview), diffusion.dateAsString)
            setTextElseGone(findViewById<AppCompatTextView>(R.id.view_dynamic_block_duration), diffusion.duration)

            // This is read on every bind and used only as the Glide error image: squareBigResId
            // for big layouts, rectBigResId for the others.
            val placeholder = PlaceHolderResIds.random
            val image = if (isBigLayout) diffusion.bigImageUrl else diffusion.smallImageUrl
            // Glide delivers into this target instead of straight into the ImageView, and the
            // target also carries the diffusion's isTransparentImage flag.
            val target = DiffusionTarget(
                diffusion.isTransparentImage,
                findViewById<ImageView>(R.id.block_item_cover_imageview)
            )
            Glide
                .with(context)
                .load(image)
                .placeholder(R.drawable.ic_placeholder_big)
                .error(if (isBigLayout) placeholder.squareBigResId else placeholder.rectBigResId)
                .into(target)

            // Without a section, neither listener is set here, so both callbacks always receive a
            // non-null section.
            sectionUi?.let {
                findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button).setOnPlayClickListener {
                    onActionListener.onPlayDiffusionItemClick(diffusion, sectionUi, null, false)
                }
                findViewById<RelativeLayout>(R.id.block_item_clickable_layout).setOnClickListener {
                    onActionListener.onDiffusionItemClick(diffusion, sectionUi, null, false)
                }
            }

            // For example, a LIVE or DIFFUSION status keeps play_stop_layout visible and hands the
            // DTO to the play button, while any other status hides the layout. Both branches set
            // visibility explicitly, so a recycled row never keeps the previous item's state.
            val status =
                DiffusionUtils.getDiffusionStatus(diffusion.diffusionDto, serverClockDeltaMillis)

            if (status == DiffusionStatus.DIFFUSION || status == DiffusionStatus.LIVE) {
                findViewById<RelativeLayout>(R.id.play_stop_layout).visibility = View.VISIBLE
                findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button).setDiffusion(
                    diffusion.diffusionDto
                )
            } else {
                findViewById<RelativeLayout>(R.id.play_stop_layout).visibility = View.GONE
            }
        }

    }
}
