/*
 * Binds one headline article card: it fills the title and date, loads a cover picture through
 * Glide and forwards taps on the card to the fragment's action listener. The holder keeps no state
 * of its own. Each call to bindView rewrites the texts, the image and the click listener from the
 * given item, so a recycled card shows only the latest item.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HeadlinesArticleViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener
) :
    RecyclerView.ViewHolder(rootView) {

    fun bindView(item: HeadlineUi.HeadlineArticleListItem) {
        val articleUi = item.articleUi
        val sectionUi = item.sectionUi

        rootView.findViewById<TextView>(R.id.block_item_title_textview).run {
            setTextElseGone(articleUi.title)
        }

        rootView.findViewById<TextView>(R.id.block_item_date_textview).run {
            setTextElseGone(articleUi.dateAsString)
        }

        rootView.findViewById<ImageView>(R.id.block_item_cover_imageview).run {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // The item's isBigLayout flag picks either the big or the small image URL. The placeholder
        // shows until loading ends, then the picture cross-fades in.
        Glide.with(rootView.context)
            .load(if (item.isBigLayout) articleUi.bigImageUrl else articleUi.smallImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .transition(withCrossFade())
            .into(rootView.findViewById(R.id.block_item_cover_imageview))

        rootView.findViewById<View>(R.id.block_item_clickable_layout).run {
            setOnClickListener {
                // Taps from this card report no list position and never mark the article as the
                // first headline.
                onActionListener.onArticleItemClick(articleUi, sectionUi,
                    position = null,
                    isFirstHeadLine = false
                )
            }
        }
    }
}
