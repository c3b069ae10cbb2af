/*
 * Binds one show into a horizontal headlines card that shows only the title and a cover loaded
 * with Glide, hiding the date, the duration and the play button. A tap on the card calls
 * onShowItemClick with the show, its section and its position. The holder keeps the view and
 * listener passed at construction.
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
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HorizontalShowViewHolder(
    private val view: View,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(view) {

    fun bindView(showUi: ShowUi, headlineSectionUi: HeadlineSectionUi, itemPosition: Int) {
        view.findViewById<AppCompatTextView>(R.id.other_diffusion_title).setTextElseGone(showUi.title)
        // This is hidden explicitly rather than left to the layout, because a recycled view may
        // still show text from an earlier bind.
        view.findViewById<AppCompatTextView>(R.id.other_diffusion_date).visibility = View.GONE
        view.findViewById<TextView>(R.id.other_diffusion_duration).visibility = View.GONE
        view.findViewById<ImageView>(R.id.other_diffusion_cover).visibility = View.VISIBLE
        Glide.with(view.context)
            .load(showUi.horizontalListItemImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .error(PlaceHolderResIds.random.squareBigResId)
            .into(DiffusionTarget(false, view.findViewById(R.id.other_diffusion_cover)))
        view.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button).visibility = View.GONE
        // The listener is set on each bind so the lambda captures the current showUi and
        // itemPosition.
        view.findViewById<RelativeLayout>(R.id.other_diffusion_content).setOnClickListener {
            onActionListener.onShowItemClick(showUi, headlineSectionUi, itemPosition, false)
        }
    }
}
