/*
 * Binds one playable diffusion into a horizontal headlines card: title, date and duration text, a
 * cover loaded with Glide, and a play/stop button given the item's diffusionDto. Taps on the card
 * and taps on the play button go to two different OnActionListener callbacks. Each callback
 * receives the diffusion, its section and its list position. bindView runs on every bind and
 * rebind and looks up the child views by id each time.
 */
package com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HorizontalDiffusionViewHolder(
    private val view: View,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(view) {

    fun bindView(diffusion: DiffusionUi, headlineSectionUi: HeadlineSectionUi, itemPosition: Int) {
        view.findViewById<AppCompatTextView>(R.id.other_diffusion_title).setTextElseGone(diffusion.diffusionTitle)
        view.findViewById<AppCompatTextView>(R.id.other_diffusion_date).setTextElseGone(diffusion.dateAsString)
        view.findViewById<TextView>(R.id.other_diffusion_duration).setTextElseGone(diffusion.duration)
        view.findViewById<ImageView>(R.id.other_diffusion_cover).visibility = View.VISIBLE
        // Unlike the article holder, the image goes through DiffusionTarget, which is told whether
        // the image is transparent. A failed load shows an error drawable picked from
        // PlaceHolderResIds.random on each bind, so the fallback can change when the item is
        // rebound.
        Glide.with(view.context)
            .load(diffusion.horizontalListItemImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .error(PlaceHolderResIds.random.squareBigResId)
            .into(DiffusionTarget(diffusion.isTransparentImage, view.findViewById(R.id.other_diffusion_cover)))
        // The button receives the diffusion here, before its play listener is attached below.
        view.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button).setDiffusion(diffusion.diffusionDto)
        view.findViewById<RelativeLayout>(R.id.other_diffusion_content).setOnClickListener {
            onActionListener.onDiffusionItemClick(diffusion, headlineSectionUi, itemPosition, false)
        }
        view.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button)
            .setOnPlayClickListener { onActionListener.onPlayDiffusionItemClick(diffusion, headlineSectionUi, itemPosition, false) }
    }
}
