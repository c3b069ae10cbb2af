/*
 * Shows search suggestions as one flat list mixing section titles and clickable items. setData
 * replaces the whole backing list and redraws every row, and each entry's class picks its view
 * type. Clicking an item posts OnSuggestionItemClickEvent with the String in the view's tag on the
 * injected EventBus, and subscribers of that bus act on it.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.search.model.Suggestion
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.data.search.model.SuggestionTitle
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.SuggestionItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.SuggestionTitleViewHolder

import org.greenrobot.eventbus.EventBus

@Suppress("MagicNumber")
class SuggestionAdapter(private val eventBus: EventBus) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only String tags post an event. A click on a view whose tag is null or of another type does
     * nothing.
     */
    private val onSuggestionItemClickListener = View.OnClickListener { v ->
        val itemData = v.tag
        if (itemData is String) {
            eventBus.post(
                OnSuggestionItemClickEvent(itemData)
            )
        }
    }

    private val suggestionList: MutableList<Suggestion> = mutableListOf()

    /**
     * Exposes the backing list itself as read-only, so its contents change after the next setData.
     */
    val suggestions: List<Suggestion>
        get() = suggestionList

    override fun getItemCount(): Int {
        return suggestionList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a SuggestionTitle is treated as an item, and onBindViewHolder
        // casts it to SuggestionItem.
        return if (suggestionList[position] is SuggestionTitle) {
            ITEM_TYPE_TITLE
        } else ITEM_TYPE_SUGGESTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Uses the holder's adapterPosition instead of pos. It returns early when that is
        // NO_POSITION (-1) or past the end.
        val position = holder.adapterPosition
        if (position < 0 || position >= itemCount) {
            return
        }
        // For example, with [Title, A, B, Title, C], A gets a divider because B follows. B gets
        // none because a title follows, and C gets none because it is last.
        if (holder is SuggestionItemViewHolder) {
            // A divider is shown only between two consecutive suggestion items
            val hasDivider: Boolean = position < suggestionList.size - 1 &&
                suggestionList[position + 1] !is SuggestionTitle
            holder.bindView(
                suggestionList[position] as SuggestionItem,
                hasDivider,
                onSuggestionItemClickListener
            )
        } else {
            (holder as SuggestionTitleViewHolder).bindView(suggestionList[position] as SuggestionTitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than ITEM_TYPE_SUGGESTION gets a title holder.
        return if (viewType == ITEM_TYPE_SUGGESTION) {
            SuggestionItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_suggestion_item, parent, false
                )
            )
        } else {
            SuggestionTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_suggestion_title, parent, false
                )
            )
        }
    }

    /**
     * The list is cleared and then refilled, so passing an empty list empties the adapter.
     */
    fun setData(suggestions: List<Suggestion>) {
        this.suggestionList.clear()
        this.suggestionList.addAll(suggestions)
        // Rebinds every row without item animations, since no per-row changes are reported.
        notifyDataSetChanged()
    }

    /**
     * Carries the clicked item's tag string as searchKey to EventBus subscribers.
     */
    class OnSuggestionItemClickEvent(val searchKey: String) : AbstractBaseEvent()

    companion object {
        private const val ITEM_TYPE_TITLE = 1
        private const val ITEM_TYPE_SUGGESTION = 2
    }
}
