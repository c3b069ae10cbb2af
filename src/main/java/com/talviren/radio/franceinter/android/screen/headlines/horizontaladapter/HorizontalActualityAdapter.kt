/*
 * Feeds a horizontal RecyclerView with the actuality items of one headline section and picks a
 * view holder for each kind of item. getItemViewType maps an item's runtime class to a type
 * constant, and onCreateViewHolder turns that constant into the matching holder. onBindViewHolder
 * then casts the item back to the class that holder expects. The list only grows, through addData,
 * which appends items and reports the inserted range.
 */
package com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter.viewholder.HorizontalArticleViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter.viewholder.HorizontalDiffusionViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter.viewholder.HorizontalShowViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.model.ActualityUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ArticleUi
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi

class HorizontalActualityAdapter(
    private val onActionListener: HeadlinesFragment.OnActionListener,
    private val headlineSectionUi: HeadlineSectionUi
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DIFFUSION = 0
        private const val TYPE_ARTICLE = 1
        private const val TYPE_SHOW = 2
    }

    /**
     * Starts empty, so the count is zero until addData is first called.
     */
    private val actualities: MutableList<ActualityUi> = mutableListOf()

    override fun getItemCount(): Int = actualities.size
    /**
     * Anything that is neither a DiffusionUi nor an ArticleUi gets TYPE_SHOW. Binding then casts
     * it to ShowUi, so any other ActualityUi subtype throws ClassCastException there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (actualities[position]) {
            is DiffusionUi -> TYPE_DIFFUSION
            is ArticleUi -> TYPE_ARTICLE
            else -> TYPE_SHOW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type inflates the same layout, and only the holder class differs.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_pager_diffusion,
            parent,
            false
        )
        return when (viewType) {
            TYPE_DIFFUSION -> HorizontalDiffusionViewHolder(
                view,
                onActionListener
            )
            TYPE_ARTICLE -> HorizontalArticleViewHolder(view, onActionListener)
            else -> HorizontalShowViewHolder(view, onActionListener)
        }
    }

    /**
     * Each holder matches its item because both follow from the type that getItemViewType chose
     * for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val actuality = actualities[position]
        if (holder is HorizontalDiffusionViewHolder) {
            holder.bindView(actuality as DiffusionUi, headlineSectionUi, position)
        } else if (holder is HorizontalArticleViewHolder) {
            holder.bindView(actuality as ArticleUi,headlineSectionUi, position)
        } else if (holder is HorizontalShowViewHolder) {
            holder.bindView(actuality as ShowUi, headlineSectionUi, position)
        }
    }

    fun addData(newActualities: List<ActualityUi>) {
        val currentSize = actualities.size
        actualities.addAll(newActualities)
        // For example, with 3 items and 2 added, positions 3 and 4 are reported as inserted, so
        // existing rows are not rebound.
        notifyItemRangeInserted(currentSize, newActualities.size)
    }

}
