/*
 * Fills the shared diffusion-style card with an article. It hides the play/stop button, duration
 * and redirect button, writes the title and date, shows the cover and loads it, and reports taps
 * on the content area with the item's position. The same layout also serves the diffusion and show
 * holders, so this holder sets the visibility of those controls and of the cover on every bind
 * rather than relying on how the layout was last left.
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
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HeadlinesCarrouselSmallArticleViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    /**
     * parentPosition is the adapter position given by HeadlinesCarrouselFocusAdapter, and the
     * click listener passes it on unchanged.
     */
    fun bindView(item: HeadlineUi.HeadlineArticleListItem, parentPosition: Int) {
        val articleUi = item.articleUi
        val sectionUi = item.sectionUi

        rootView.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button).run {
            visibility = View.GONE
        }

        rootView.findViewById<AppCompatTextView>(R.id.other_diffusion_duration).run {
            visibility = View.GONE
        }

        rootView.findViewById<TextView>(R.id.other_diffusion_title).run {
            setTextElseGone(articleUi.title)
        }

        rootView.findViewById<TextView>(R.id.other_diffusion_date).run {
            setTextElseGone(articleUi.dateAsString)
        }

        // The cover is forced visible on each bind, because this view may have been bound earlier
        // by another holder.
        rootView.findViewById<ImageView>(R.id.other_diffusion_cover).run {
            visibility = View.VISIBLE
        }
        rootView.findViewById<ImageView>(R.id.other_diffusion_cover).run {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // This loads horizontalListItemImageUrl rather than the big or small URL used by the plain
        // article card, and it uses no cross-fade transition.
        Glide.with(rootView.context)
            .load(articleUi.horizontalListItemImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .into(rootView.findViewById(R.id.other_diffusion_cover))

        rootView.findViewById<RelativeLayout>(R.id.other_diffusion_content).run {
            setOnClickListener {
                onActionListener.onArticleItemClick(articleUi, sectionUi,
                    position = parentPosition,
                    isFirstHeadLine = false
                )
            }
        }

        // Articles have no redirect action, so the button stays hidden on this card.
        rootView.findViewById<View>(R.id.other_diffusion_redirect_rf_button).run {
            visibility = View.GONE
        }
    }
}
