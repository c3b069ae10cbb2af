/*
 * Fills one list row with an article that belongs to a headline event. It shows the article title
 * and loads a cover image with Glide. Tapping the row reports the article and its section to the
 * fragment's action listener. Each bind reads the article and section from the item once, and the
 * click handler captures them.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HeadlinesEventArticleViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(headlineArticleListItem: HeadlineUi.HeadlineEventListItem.Article) {
        val articleUi = headlineArticleListItem.articleUi
        val sectionUi = headlineArticleListItem.sectionUi
        rootView.findViewById<TextView>(R.id.block_item_title_textview)
            .setTextElseGone(articleUi.title)

        // Crop scaling is set on the cover view before Glide loads into it, so the fetched image
        // fills the frame and its edges are cut off.
        rootView.findViewById<ImageView>(R.id.block_item_cover_imageview)
            .scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(rootView.context)
            .load(articleUi.bigImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(
                rootView.findViewById<ImageView>(R.id.block_item_cover_imageview)
            )

        // The listener is set again on every bind, so a recycled row reports the article it now
        // shows. The fourth argument is true, as in the other event holders.
        rootView.findViewById<View>(R.id.block_item_clickable_layout).setOnClickListener {
            onActionListener.onArticleItemClick(
                articleUi,
                sectionUi,
                null,
                true
            )
        }
    }
}
