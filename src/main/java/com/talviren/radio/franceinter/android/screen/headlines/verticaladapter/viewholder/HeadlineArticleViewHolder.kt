/*
 * Binds one article to a row of the headlines list: it fills the title and date through
 * setTextElseGone, loads the cover with Glide, and reports clicks on the row's clickable layout to
 * the shared OnActionListener. The constructor fixes which image size is used, and bindView runs
 * again for each position the holder is reused for.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.ArticleUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

/**
 * isBigLayout defaults to false, so callers that omit it always get smallImageUrl;
 * SmallHeadlineArticleViewHolder passes false explicitly.
 */
open class HeadlineArticleViewHolder(
    private val rootView: View,
    private val isBigLayout: Boolean = false,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(article: ArticleUi, headlineSectionUi: HeadlineSectionUi?) {
        with(rootView) {
            setTextElseGone(findViewById<AppCompatTextView>(R.id.block_item_title_textview), article.title)
            setTextElseGone(findViewById<AppCompatTextView>(R.id.block_item_date_textview), article.dateAsString)
            findViewById<ImageView>(R.id.block_item_cover_imageview).scaleType =
                ImageView.ScaleType.CENTER_CROP
            // Glide uses the row's own context here; bigImageUrl is loaded when isBigLayout is
            // true, otherwise smallImageUrl, and ic_placeholder_big is shown until the load
            // finishes.
            Glide
                .with(context)
                .load(if (isBigLayout) article.bigImageUrl else article.smallImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .into(findViewById<ImageView>(R.id.block_item_cover_imageview))

            // Click listener
            headlineSectionUi?.let {
                findViewById<View>(R.id.block_item_clickable_layout).setOnClickListener {
                    onActionListener.onArticleItemClick(article, headlineSectionUi, null, false)
                }
            }
        }
    }

}
