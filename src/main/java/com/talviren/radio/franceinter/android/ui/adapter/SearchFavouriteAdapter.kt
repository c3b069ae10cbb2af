/*
 * Shows a list of shows under a single section-title row. Position 0 is always the title, and
 * positions 1 to n map to shows[position - 1]. Tapping a show row posts an
 * OnSearchShowItemFavouriteClickEvent with the show, the requested favourite state and its index,
 * then redraws. Favourite state is read from favouriteIds, which only changes through
 * addOrReplaceFavouriteIds.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.FavouriteShowSearchViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.SearchSectionTitleViewHolder

import org.greenrobot.eventbus.EventBus

class SearchFavouriteAdapter(context: Context, eventBus: EventBus) :
    BaseSearchAdapter(context, eventBus) {

    /**
     * data exposes this same list read-only; it is not a copy.
     */
    private val shows: MutableList<ShowDto> = mutableListOf()
    /**
     * A show is drawn as favourite when its id is in this list.
     */
    val favouriteIds = ArrayList<String>()
    val data: List<ShowDto>
        get() = shows

    /**
     * The items are copied in, so later changes to the caller's list do not affect the adapter.
     */
    fun setData(shows: List<ShowDto>) {
        this.shows.clear()
        this.shows.addAll(shows)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Every view type other than ITEM_TYPE_SHOW gets the section title layout.
            viewType != ITEM_TYPE_SHOW -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_section_title, parent, false)
                SearchSectionTitleViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_search_show_favourite, parent, false)
                FavouriteShowSearchViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FavouriteShowSearchViewHolder -> {
                // This skips the title row, so for example adapter position 3 binds shows[2].
                val showItemPosition = position - 1
                val show: ShowDto = shows[showItemPosition]
                val isFavourite = favouriteIds.contains(show.id)
                holder.bindView(show, isFavourite)
                // The click listener later reads this index back from the view's
                // tag_show_item_position tag.
                holder.setListener(showItemPosition, onShowItemClickListener)
            }
            is SearchSectionTitleViewHolder -> {
                val sectionTitle = context.getString(R.string.search_show_section_title)
                holder.bindView(sectionTitle, ITEM_TYPE_SECTION_SHOWS)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so no title is shown on its own; 4 shows give 5 rows.
        return if (shows.isEmpty()) {
            0
        } else {
            shows.size + 1
            // the +1 is due to section title
        }
    }

    /**
     * Replace the stored favourite ids; a null list is ignored
     */
    fun addOrReplaceFavouriteIds(favouriteIds: List<String>?) {
        // A null list keeps the current ids, while an empty list clears them.
        if (favouriteIds == null) {
            return
        }

        this.favouriteIds.clear()
        this.favouriteIds.addAll(favouriteIds)
    }

    /**
     * Only the shows are cleared; favouriteIds keeps its contents.
     */
    override fun clear() {
        shows.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_TYPE_SECTION_SHOWS
        } else {
            ITEM_TYPE_SHOW
        }
    }

    private val onShowItemClickListener = View.OnClickListener { view ->
        if (view.getTag(R.id.tag_show_item_position) == null) {
            return@OnClickListener
        }
        val showItemPosition = view.getTag(R.id.tag_show_item_position) as Int
        val selectedShow: ShowDto = shows[showItemPosition]
        // This is the requested new state, the inverse of the current one. For example, an id
        // already in favouriteIds gives false, meaning remove from favourites.
        val isFavourite = !favouriteIds.contains(selectedShow.id)
        eventBus.post(
            OnSearchShowItemFavouriteClickEvent(
                selectedShow,
                isFavourite,
                showItemPosition
            )
        )
        // favouriteIds is not changed here, so the row shows the new state only after the ids are
        // replaced.
        notifyDataSetChanged()
    }

    class OnSearchShowItemFavouriteClickEvent(
        val show: ShowDto,
        val isFavourite: Boolean,
        val showItemPosition: Int
    ) : AbstractBaseEvent()

    companion object {
        private const val ITEM_TYPE_SHOW = 1
        private const val ITEM_TYPE_SECTION_SHOWS = 2
    }
}
