/*
 * Binds one show to a headlines row: the title goes through setTextElseGone, the cover is
 * center-cropped and loaded by Glide, and a click on the row's clickable layout is reported to the
 * OnActionListener with the show and its section. It follows the same steps as the article holder
 * but has no date field.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

open class HeadlineShowViewHolder(
    private val rootView: View,
    private val isBigLayout: Boolean = false,
    private val onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(show: ShowUi, headlineSectionUi: HeadlineSectionUi?) {
        with(rootView) {
            setTextElseGone(findViewById<AppCompatTextView>(R.id.block_item_title_textview), show.title)
            findViewById<ImageView>(R.id.block_item_cover_imageview).scaleType =
                ImageView.ScaleType.CENTER_CROP
            // isBigLayout, fixed at construction, picks bigImageUrl over smallImageUrl, and
            // ic_placeholder_big is shown while the image loads.
            Glide
                .with(context)
                .load(if (isBigLayout) show.bigImageUrl else show.smallImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .into(findViewById<ImageView>(R.id.block_item_cover_imageview))

            // Click listener
            headlineSectionUi?.let {
                // This is set only when a section is passed, because the callback takes the
                // section along with the show.
                findViewById<View>(R.id.block_item_clickable_layout).setOnClickListener {
                    onActionListener.onShowItemClick(show, headlineSectionUi, null, false)
                }
            }
        }
    }
}
