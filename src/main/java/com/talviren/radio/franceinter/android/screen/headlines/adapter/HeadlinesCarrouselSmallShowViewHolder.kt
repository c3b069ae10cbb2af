/*
 * Binds a show into a carrousel card that uses the same view ids as the diffusion card. Only the
 * title and cover are filled. The date, duration, play button and redirect button are hidden, and
 * a tap on the content area reports the show, its section and its slot position to
 * onShowItemClick.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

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
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.target.DiffusionTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HeadlinesCarrouselSmallShowViewHolder(private val rootView: View,
                                            private val onActionListener: HeadlinesFragment.OnActionListener) :
    RecyclerView.ViewHolder(rootView) {

    fun bindView(item: HeadlineUi.HeadlineShowListItem, itemPosition: Int) {

        val showUi = item.showUi
        val sectionUi = item.sectionUi
        rootView.findViewById<TextView>(R.id.other_diffusion_title).setTextElseGone(showUi.title)
        // Date and duration are hidden explicitly, since a show supplies neither value here.
        rootView.findViewById<AppCompatTextView>(R.id.other_diffusion_date).visibility = View.GONE
        rootView.findViewById<AppCompatTextView>(R.id.other_diffusion_duration).visibility = View.GONE
        rootView.findViewById<ImageView>(R.id.other_diffusion_cover).visibility = View.VISIBLE

        // DiffusionTarget gets a fixed false transparency flag, while the diffusion card passes
        // the item's own flag. Load and failure placeholders match the diffusion card.
        Glide.with(rootView.context)
                .load(showUi.horizontalListItemImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .error(PlaceHolderResIds.random.squareBigResId)
                .into(DiffusionTarget(false, rootView.findViewById<ImageView>(R.id.other_diffusion_cover)))

        // This hides the play button itself, whereas the diffusion card toggles the surrounding
        // other_diffusion_play_stop_layout frame.
        rootView.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.other_diffusion_content).setOnClickListener {
            onActionListener.onShowItemClick(showUi, sectionUi, itemPosition, false)
        }
        rootView.findViewById<View>(R.id.other_diffusion_redirect_rf_button).visibility = View.GONE
    }

}
