/*
 * Adapts the entries inside a focus carrousel row, with a fourth kind, a limit-content notice,
 * next to article, diffusion and show entries. As in the plain carrousel adapter, the item's class
 * gives the view type, the type gives the holder, and binding casts the item back. The three
 * content kinds share the item_view_pager_diffusion layout and differ only in how their holders
 * fill it. The notice has its own layout and holder, which receives no listener.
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
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi.HeadlineLimitContentInformation
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi.HeadlineShowListItem
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.InformationLimitContentItemViewHolder

class HeadlinesCarrouselFocusAdapter(private val onActionListener: HeadlinesFragment.OnActionListener) :
    ListAdapter<HeadlineUi, RecyclerView.ViewHolder>(HeadlinesDataDiffCallback()) {

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_DIFFUSION = 2
        const val TYPE_SHOW = 3
        const val TYPE_LIMIT_CONTENT = 4
    }

    /**
     * For example, a HeadlineLimitContentInformation item gives 4, and onCreateViewHolder turns
     * that into an InformationLimitContentItemViewHolder. An unlisted subclass throws here
     * instead.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeadlineArticleListItem -> TYPE_ARTICLE
            is HeadlineDiffusionListItem -> TYPE_DIFFUSION
            is HeadlineShowListItem -> TYPE_SHOW
            is HeadlineLimitContentInformation -> TYPE_LIMIT_CONTENT
            else -> throw Exception("Unknow itemViewType for position: $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)

        // Each content holder receives its adapter position at bind time. The article holder
        // passes it unchanged to onArticleItemClick as the tapped position.
        when (holder) {
            is HeadlinesCarrouselSmallArticleViewHolder -> holder.bindView(
                item = listItem as HeadlineArticleListItem,
                parentPosition = position
            )
            is HeadlinesCarrouselSmallDiffusionViewHolder -> holder.bindView(
                item = listItem as HeadlineDiffusionListItem,
                itemPosition = position
            )
            is HeadlinesCarrouselSmallShowViewHolder -> holder.bindView(
                item = listItem as HeadlineShowListItem,
                itemPosition = position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // One layout serves the article, diffusion and show holders, which show or hide its parts
        // as needed. The article holder, for instance, hides the play/stop button, the duration
        // and the redirect button.
        val layoutResId = R.layout.item_view_pager_diffusion
        return when (viewType) {
            TYPE_ARTICLE -> {
                val view: View = layoutInflater
                    .inflate(layoutResId, parent, false)
                HeadlinesCarrouselSmallArticleViewHolder(view, onActionListener)
            }
            TYPE_DIFFUSION -> {
                val view: View = layoutInflater
                    .inflate(layoutResId, parent, false)
                HeadlinesCarrouselSmallDiffusionViewHolder(view, onActionListener)
            }

            TYPE_SHOW -> {
                val view: View = layoutInflater
                    .inflate(layoutResId, parent, false)
                HeadlinesCarrouselSmallShowViewHolder(view, onActionListener)
            }

            // The notice is inflated from its own layout and is built from the view alone, with no
            // link back to the fragment's listener.
            TYPE_LIMIT_CONTENT -> {
                val view: View = layoutInflater
                    .inflate(R.layout.item_view_pager_diffusion_limit_content, parent, false)
                InformationLimitContentItemViewHolder(view)
            }
            else -> throw IllegalStateException("Unknow viewHolder for type: $viewType")
        }
    }
}
