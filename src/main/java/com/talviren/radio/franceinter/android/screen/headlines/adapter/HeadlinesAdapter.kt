/*
 * Binds a vertical headline feed of HeadlineUi items to RecyclerView rows, with list changes
 * diffed through HeadlinesDataDiffCallback. getItemViewType maps each item subtype to a TYPE_
 * constant, onCreateViewHolder turns that constant into a layout and holder, and onBindViewHolder
 * dispatches on the item again to fill the holder. Carrousel rows contain a nested RecyclerView.
 * Its layout manager state is saved in onViewRecycled under the holder's layout position and
 * restored from nestedScrollStates the next time a carrousel is bound at that position. Every
 * holder gets the same onActionListener, except the limit-content holder.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.HeadlineViewListCarrouselFocusBinding
import com.talviren.radio.franceinter.android.databinding.HeadlineViewListHeaderBinding
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.InformationLimitContentItemViewHolder

class HeadlinesAdapter(
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : ListAdapter<HeadlineUi, RecyclerView.ViewHolder>(HeadlinesDataDiffCallback()) {

    /**
     * Maps a row's layout position, not an item identity, to the nested layout manager's saved
     * state. An entry stays after the row leaves, and a later save at the same position overwrites
     * it. A null value is treated like a missing entry when the row is bound.
     */
    private val nestedScrollStates = mutableMapOf<Int, Parcelable?>()

    /**
     * Called only from onViewRecycled.
     */
    private fun setNestedScrollState(position: Int, parcelable: Parcelable?) {
        nestedScrollStates[position] = parcelable
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every HeadlineUi
     * subtype, and a new subtype needs a constant here before it compiles. Small and Big variants
     * get distinct types so RecyclerView inflates a different layout for each, even though they
     * share a holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeadlineUi.HeadlineHeaderListItem -> TYPE_HEADER
            is HeadlineUi.HeadlineArticleListItem.Small -> TYPE_SMALL_ARTICLE
            is HeadlineUi.HeadlineDiffusionListItem.Small -> TYPE_SMALL_DIFFUSION
            is HeadlineUi.HeadlineShowListItem.Small -> TYPE_SMALL_SHOW
            is HeadlineUi.HeadlineArticleListItem.Big -> TYPE_BIG_ARTICLE
            is HeadlineUi.HeadlineDiffusionListItem.Big -> TYPE_BIG_DIFFUSION
            is HeadlineUi.HeadlineShowListItem.Big -> TYPE_BIG_SHOW
            is HeadlineUi.HeadlineEventListItem.Article -> TYPE_EVENT_ARTICLE
            is HeadlineUi.HeadlineEventListItem.Diffusion -> TYPE_EVENT_DIFFUSION
            is HeadlineUi.HeadlineEventListItem.Show -> TYPE_EVENT_SHOW
            is HeadlineUi.HeadlineTwoColumnsListItem -> TYPE_TWO_COLUMNS
            is HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselFocusListItem -> TYPE_CARROUSEL_FOCUS
            is HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselInfoListItem -> TYPE_CARROUSEL_INFO
            is HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselCultureListItem -> TYPE_CARROUSEL_CULTURE
            is HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselHumorListItem -> TYPE_CARROUSEL_HUMOR
            is HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselMusicListItem -> TYPE_CARROUSEL_MUSIC
            is HeadlineUi.HeadlineCarrouselListItem.HeadlineWeLikeWeTalkAboutDailyLifeListItem -> TYPE_CARROUSEL_DAILY_LIFE
            is HeadlineUi.HeadlineLimitContentInformation -> TYPE_LIMIT_CONTENT
            is HeadlineUi.HeadlineInteractionListItem -> TYPE_INTERACTION
            is HeadlineUi.HeadlineThemesNavigation -> TYPE_THEMES_NAVIGATION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the item, not on the holder, and casts the holder. The casts hold only
        // while this branch agrees with the types chosen in getItemViewType and the holders built
        // in onCreateViewHolder; otherwise a ClassCastException is thrown. Event items must match
        // before any broader branch that could also catch them, which is why each of the three is
        // listed separately.
        when (val item = getItem(position)) {
            is HeadlineUi.HeadlineHeaderListItem -> {
                (holder as HeadlinesHeaderListViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineArticleListItem -> {
                (holder as HeadlinesArticleViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineDiffusionListItem -> {
                (holder as HeadlinesDiffusionViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineShowListItem -> {
                (holder as HeadlinesShowViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineCarrouselListItem -> {
                // The focus carrousel has its own holder and binding, and the other five carrousel
                // kinds share HeadlinesCarrouselViewHolder. Any other holder yields null and skips
                // the scroll restore.
                val recyclerView = when (holder) {
                    is HeadlinesCarrouselViewHolder -> {
                        holder.bindView(item)
                        holder.recyclerView
                    }
                    is HeadlinesCarrouselFocusViewHolder -> {
                        // Only TYPE_CARROUSEL_FOCUS builds this holder, and only
                        // HeadlineCarrouselFocusListItem maps to that type, so the item cast
                        // matches the holder.
                        holder.bindView(item as HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselFocusListItem)
                        holder.recyclerView
                    }
                    else -> null
                }

                // The state is restored after bindView so the nested list already holds its new
                // data. Without a saved state the list jumps to its start, so a reused holder does
                // not keep the previous row's offset. For example, a carrousel at position 4 that
                // is scrolled and then recycled stores its state under 4. Rebinding position 4
                // restores that offset, while a carrousel at position 9 reusing the same holder
                // with no entry scrolls to 0.
                recyclerView?.let { recycler ->
                    recycler.layoutManager?.let { layoutManager ->
                        nestedScrollStates[holder.layoutPosition]?.also {
                            // The key is holder.layoutPosition, the same property onViewRecycled
                            // used when saving.
                            layoutManager.onRestoreInstanceState(it)
                        } ?: layoutManager.scrollToPosition(0)
                    }
                }
            }
            is HeadlineUi.HeadlineTwoColumnsListItem -> {
                (holder as HeadlinesTwoColumnsViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineEventListItem.Article -> {
                (holder as HeadlinesEventArticleViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineEventListItem.Diffusion -> {
                (holder as HeadlinesEventDiffusionViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineEventListItem.Show -> {
                (holder as HeadlinesEventShowViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineInteractionListItem -> {
                (holder as HeadlinesInteractionViewHolder).bindView(item)
            }
            is HeadlineUi.HeadlineLimitContentInformation -> Unit // Nothing to bind.
            is HeadlineUi.HeadlineThemesNavigation -> {
                (holder as HeadlinesThemesNavigationViewHolder).bindView(item)
            }
        }
    }

    /**
     * Header and focus-carrousel rows are inflated through view binding, while the others inflate
     * a raw layout that is passed to their holder. Each Small/Big pair shares one holder class but
     * uses a different card layout. A viewType with no branch, for example 12, reaches error and
     * throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_HEADER -> {
                val binding = HeadlineViewListHeaderBinding.inflate(inflater, parent, false)
                HeadlinesHeaderListViewHolder(binding, onActionListener)
            }
            TYPE_SMALL_ARTICLE -> {
                val view = inflater.inflate(R.layout.view_vertical_article_small_card, parent, false)
                HeadlinesArticleViewHolder(view, onActionListener)
            }
            TYPE_SMALL_DIFFUSION -> {
                val view = inflater.inflate(R.layout.view_vertical_diffusion_small_card, parent, false)
                HeadlinesDiffusionViewHolder(view, onActionListener)
            }
            TYPE_SMALL_SHOW -> {
                val view = inflater.inflate(R.layout.view_vertical_show_small_card, parent, false)
                HeadlinesShowViewHolder(view, onActionListener)
            }
            TYPE_BIG_ARTICLE -> {
                val view = inflater.inflate(R.layout.view_vertical_article_big_card, parent, false)
                HeadlinesArticleViewHolder(view, onActionListener)
            }
            TYPE_BIG_DIFFUSION -> {
                val view = inflater.inflate(R.layout.view_vertical_diffusion_big_card, parent, false)
                HeadlinesDiffusionViewHolder(view, onActionListener)
            }
            TYPE_BIG_SHOW -> {
                val view = inflater.inflate(R.layout.view_vertical_show_big_card, parent, false)
                HeadlinesShowViewHolder(view, onActionListener)
            }
            TYPE_EVENT_ARTICLE -> {
                inflater.inflate(R.layout.view_vertical_event_article_big_card, parent, false)
                    .let {
                        HeadlinesEventArticleViewHolder(it, onActionListener)
                    }
            }
            TYPE_EVENT_DIFFUSION -> {
                inflater.inflate(R.layout.view_vertical_event_diffusion_big_card, parent, false)
                    .let {
                        HeadlinesEventDiffusionViewHolder(it, onActionListener)
                    }
            }
            TYPE_EVENT_SHOW -> {
                inflater.inflate(R.layout.view_vertical_event_show_big_card, parent, false).let {
                    HeadlinesEventShowViewHolder(it, onActionListener)
                }
            }
            TYPE_TWO_COLUMNS -> {
                val view = inflater.inflate(R.layout.headline_view_list_two_columns, parent, false)
                HeadlinesTwoColumnsViewHolder(view, onActionListener)
            }
            TYPE_CARROUSEL_FOCUS -> {
                val binding = HeadlineViewListCarrouselFocusBinding.inflate(inflater, parent, false)
                HeadlinesCarrouselFocusViewHolder(binding, onActionListener)
            }
            // All five share one layout and holder. Their distinct type values still give them
            // separate recycled-view pools.
            TYPE_CARROUSEL_INFO, TYPE_CARROUSEL_CULTURE, TYPE_CARROUSEL_HUMOR, TYPE_CARROUSEL_MUSIC, TYPE_CARROUSEL_DAILY_LIFE -> {
                val view = inflater.inflate(R.layout.headline_view_list_carrousel, parent, false)
                HeadlinesCarrouselViewHolder(view, onActionListener)
            }
            // Built without the listener, and onBindViewHolder binds nothing for this type, so the
            // row shows only what the layout itself contains.
            TYPE_LIMIT_CONTENT -> {
                val view = inflater.inflate(R.layout.item_view_list_information_limit_content, parent, false)
                InformationLimitContentItemViewHolder(view)
            }
            TYPE_INTERACTION -> {
                val view = inflater.inflate(R.layout.view_headline_interaction_card, parent, false)
                HeadlinesInteractionViewHolder(view, onActionListener)
            }
            TYPE_THEMES_NAVIGATION -> {
                val view = inflater.inflate(R.layout.item_view_themes_navigation, parent, false)
                HeadlinesThemesNavigationViewHolder(view, onActionListener)
            }

            else -> error("Unknow viewHolder for type: $viewType")
        }
    }

    /**
     * Captures the nested scroll position just before RecyclerView hands the holder to another
     * row, so onBindViewHolder can restore it. Only the two carrousel holders are saved, and other
     * holders leave the map untouched. If the nested list has no layout manager, null is stored,
     * which later resets the row to position 0.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val recyclerView = when (holder) {
            is HeadlinesCarrouselViewHolder -> {
                holder.recyclerView
            }
            is HeadlinesCarrouselFocusViewHolder -> {
                holder.recyclerView
            }
            else -> null
        }
        recyclerView?.let { recycler ->
            setNestedScrollState(holder.layoutPosition, recycler.layoutManager?.onSaveInstanceState())
        }
    }

    /**
     * View type values must be distinct, since getItemViewType and onCreateViewHolder match on
     * them. The value 12 is not assigned to any constant.
     */
    companion object {
        const val TYPE_HEADER = 1

        const val TYPE_SMALL_ARTICLE = 2
        const val TYPE_SMALL_DIFFUSION = 3
        const val TYPE_SMALL_SHOW = 4

        const val TYPE_BIG_ARTICLE = 5
        const val TYPE_BIG_DIFFUSION = 6
        const val TYPE_BIG_SHOW = 7

        const val TYPE_EVENT_ARTICLE = 8
        const val TYPE_EVENT_DIFFUSION = 9
        const val TYPE_EVENT_SHOW = 10

        const val TYPE_TWO_COLUMNS = 11

        const val TYPE_LIMIT_CONTENT = 13

        const val TYPE_CARROUSEL_FOCUS = 14
        const val TYPE_CARROUSEL_INFO = 15
        const val TYPE_CARROUSEL_CULTURE = 16
        const val TYPE_CARROUSEL_HUMOR = 17
        const val TYPE_CARROUSEL_MUSIC = 18
        const val TYPE_CARROUSEL_DAILY_LIFE = 19

        const val TYPE_INTERACTION = 20

        const val TYPE_THEMES_NAVIGATION = 21
    }
}
