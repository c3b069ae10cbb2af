/*
 * Binds one article into a card of a horizontal headlines list. It hides the play button and
 * duration, fills the title and date, loads the cover with Glide, and forwards taps on the card to
 * the fragment's OnActionListener. The holder keeps the view and listener it was built with, and
 * bindView looks up each child view by id on every call.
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
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.ArticleUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class HorizontalArticleViewHolder(
    private val view: View,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(view) {

    /**
     * RecyclerView reuses holders, so each child an earlier bind might have changed gets its
     * visibility set here rather than relying on the layout's defaults.
     */
    fun bindView(article: ArticleUi, sectionUi: HeadlineSectionUi, itemPosition: Int) {

        view.findViewById<DynamicProgressCircleButtonView>(R.id.card_actuality_diffusion_play_stop_button).visibility = View.GONE
        view.findViewById<TextView>(R.id.other_diffusion_duration).visibility = View.GONE
        view.findViewById<AppCompatTextView>(R.id.other_diffusion_title).setTextElseGone(article.title)
        view.findViewById<AppCompatTextView>(R.id.other_diffusion_date).setTextElseGone(article.dateAsString)
        view.findViewById<ImageView>(R.id.other_diffusion_cover).visibility = View.VISIBLE
        // This is set before the Glide request so the loaded image fills the cover and any
        // overflow is cropped.
        view.findViewById<ImageView>(R.id.other_diffusion_cover).scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(view.context)
            .load(article.horizontalListItemImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .into(view.findViewById<ImageView>(R.id.other_diffusion_cover))
        // The listener is replaced on every bind, so the captured article and itemPosition match
        // the item currently shown.
        view.findViewById<RelativeLayout>(R.id.other_diffusion_content)
            .setOnClickListener { onActionListener.onArticleItemClick(article, sectionUi, itemPosition, false) }
    }
}
