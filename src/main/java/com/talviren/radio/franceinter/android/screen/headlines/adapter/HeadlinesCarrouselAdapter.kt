/*
 * Shows a list of HeadlineUi items as cards, with an article, diffusion or show layout for each
 * entry. ListAdapter compares each submitted list through HeadlinesDataDiffCallback.
 * getItemViewType maps the item's class to a type code, onCreateViewHolder turns that code into
 * the matching inflated card and holder, and onBindViewHolder casts the item back to the class
 * that holder expects. Every holder created here shares the single listener passed to the
 * constructor.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi.HeadlineArticleListItem
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi.HeadlineDiffusionListItem
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi.HeadlineShowListItem

class HeadlinesCarrouselAdapter(private val onActionListener: HeadlinesFragment.OnActionListener) :
    ListAdapter<HeadlineUi, RecyclerView.ViewHolder>(HeadlinesDataDiffCallback()) {

    /**
     * These codes link getItemViewType to onCreateViewHolder, so both when blocks must stay in
     * step when a kind is added.
     */
    companion object {
        const val TYPE_ARTICLE =1
        const val TYPE_DIFFUSION = 2
        const val TYPE_SHOW = 3
    }

    override fun getItemViewType(position: Int): Int {
        // Any HeadlineUi subclass other than these three makes this throw, so only those three
        // kinds may be submitted to this adapter.
        return when (getItem(position)) {
            is HeadlineArticleListItem -> TYPE_ARTICLE
            is HeadlineDiffusionListItem -> TYPE_DIFFUSION
            is HeadlineShowListItem -> TYPE_SHOW
            else -> throw Exception("Unknow itemViewType for position: $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)

        // The casts hold because the holder was created from the view type of this same item's
        // class. A holder matching none of these branches is left unbound.
        when (holder) {
            is HeadlinesArticleViewHolder -> holder.bindView(item = listItem as HeadlineArticleListItem)
            is HeadlinesDiffusionViewHolder -> holder.bindView(item = listItem as HeadlineDiffusionListItem)
            is HeadlinesShowViewHolder -> holder.bindView(item = listItem as HeadlineShowListItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ARTICLE -> {
                // Passing attachToRoot as false lets RecyclerView attach the view itself, while
                // the parent still supplies the layout params.
                val view: View = layoutInflater
                    .inflate(R.layout.view_article_carrousel_card, parent, false)
                HeadlinesArticleViewHolder(view, onActionListener)
            }

            TYPE_DIFFUSION -> {
                val view: View = layoutInflater
                    .inflate(R.layout.view_diffusion_carrousel_card, parent, false)
                HeadlinesDiffusionViewHolder(view, onActionListener)
            }
            TYPE_SHOW -> {
                val view: View = layoutInflater
                    .inflate(R.layout.view_show_carrousel_card, parent, false)
                HeadlinesShowViewHolder(view, onActionListener)
            }
            else -> throw IllegalStateException("Unknow viewHolder for type: $viewType")
        }
    }
}
