/*
 * Feeds a RecyclerView with the mixed rows of a show screen, such as show content, upcoming
 * interaction and diffusion, past diffusions with their header and date separators, and a progress
 * row. Each row's Type ordinal serves as the view type. onCreateViewHolder turns it back into a
 * holder, and onBindViewHolder binds by holder class, casting the item to the matching row model.
 * Diffusion clicks arrive through the clicked view's tag and go to OnItemClickListener. A play
 * click also carries a playlist built from the diffusions in the current list. Binding the
 * progress row asks the listener for more items, which drives paging, while ListAdapter diffs each
 * submitted list with DataDiffCallback.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.screen.show.model.NextDiffusionUi
import com.talviren.radio.franceinter.android.screen.show.model.NextInteractionUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi.DateSeparatorUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi.PastDiffusionUi
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi.PreviousDiffusionsHeader
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi.ShowContent
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.BlockItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.InformationLimitContentItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ProgressViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowContentItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowDateSeparatorViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowDiffusionsHeaderItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowNextDiffusionItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowNextInteractionItemViewHolder
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallView

class ShowDiffusionsAdapter(
    private val onItemClickListener: OnItemClickListener
) :
    ListAdapter<ShowListItemUi, RecyclerView.ViewHolder>(DataDiffCallback()) {

    /**
     * The base url for the external API, passed to the past diffusion items
     */
    var externalApiBaseUrl: String = ""

    /**
     * The clicked view's tag is cast to DiffusionDto, so any view given this listener must hold
     * one there, or the cast throws ClassCastException.
     */
    private val onDiffusionClickListener = View.OnClickListener { v ->
        val diffusion = v.tag as DiffusionDto
        onItemClickListener.onDiffusionItemClick(diffusion)
    }

    /**
     * The playlist is computed at click time from currentList, so it reflects whatever list was
     * last submitted, not the list seen when the row was bound.
     */
    private val onPlayClickListener = View.OnClickListener { v ->
        val diffusion = v.tag as DiffusionDto
        onItemClickListener.onDiffusionPlayButtonClick(
            diffusion, PlaylistUtils.getDiffusionsPlaylist(diffusion, getDiffusions())
        )
    }

    /**
     * Callbacks for the clicks and the paging requests of the show diffusions list
     */
    interface OnItemClickListener {
        fun onDiffusionItemClick(diffusion: DiffusionDto)

        fun onPermanentInteractionButtonClick(show: ShowDto, interaction: InteractionDto)

        fun onDiffusionPlayButtonClick(diffusion: DiffusionDto, playlist: List<DiffusionDto>)

        fun onReactClick(interaction: NextInteractionUi)

        fun onReactClick(diffusion: NextDiffusionUi)

        fun podcastButtonItems()

        fun contactButtonItems()

        fun showDiffusionsNeedMoreItems()
    }

    /**
     * Gathers diffusions in list order. A past row gives its actuality only when it is a
     * DiffusionDto, and the safe cast drops other actualities. A next-interaction row gives its
     * diffusionDto, every other row gives null, and mapNotNull removes the nulls.
     */
    private fun getDiffusions(): List<DiffusionDto> = currentList.mapNotNull { item ->
        when (item) {
            is PastDiffusionUi -> item.actualityBlockItem.actuality as? DiffusionDto
            is NextInteractionUi -> item.diffusionDto
            else -> null
        }
    }

    /**
     * onCreateViewHolder reads this back with Type.values()[viewType], so both sides use the same
     * enum order whatever it is.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder class decides the branch, and the cast assumes the item at this position is
        // the model for the view type that created the holder.
        // InformationLimitContentItemViewHolder has no branch and gets no binding. Binding a
        // progress row leaves the holder untouched and calls showDiffusionsNeedMoreItems, so each
        // bind of that row, for example when it scrolls into view, asks for the next page.
        when (holder) {
            is ShowContentItemViewHolder -> holder.bindView(
                item as ShowListItemUi.ShowContent,
                onItemClickListener
            )

            is ShowDateSeparatorViewHolder -> holder.bindView(item as ShowListItemUi.DateSeparatorUi)

            is ShowNextInteractionItemViewHolder -> holder.bindView(
                item as NextInteractionUi,
                onItemClickListener,
                onDiffusionClickListener,
                onPlayClickListener
            )

            is ShowNextDiffusionItemViewHolder -> holder.bindView(
                item as NextDiffusionUi,
                onItemClickListener,
            )

            is ShowDiffusionsHeaderItemViewHolder -> holder.bindView(item as PreviousDiffusionsHeader)

            is BlockItemViewHolder -> holder.bindView(
                (item as PastDiffusionUi).actualityBlockItem.actuality,
                externalApiBaseUrl,
                onDiffusionClickListener,
                onPlayClickListener
            )

            is ProgressViewHolder -> onItemClickListener.showDiffusionsNeedMoreItems()
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only values returned by getItemViewType reach here, so the index stays within
        // Type.values().
        return when (ShowListItemUi.Type.values()[viewType]) {
            ShowListItemUi.Type.SHOW_CONTENT -> {
                ShowContentItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_show_content, parent, false)
                )
            }

            ShowListItemUi.Type.NEXT_INTERACTION -> {
                ShowNextInteractionItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_show_next_interaction, parent, false)
                )
            }

            ShowListItemUi.Type.NEXT_DIFFUSION -> {
                ShowNextDiffusionItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_show_next_diffusion, parent, false)
                )
            }

            ShowListItemUi.Type.PAST_DIFFUSIONS_HEADER -> {
                ShowDiffusionsHeaderItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_diffusions_header, parent, false)
                )
            }

            ShowListItemUi.Type.DATE_SEPARATOR -> {
                ShowDateSeparatorViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_list_header, parent, false)
                )
            }

            ShowListItemUi.Type.PAST_DIFFUSION -> {
                // Past diffusions use a view built in code with the parent's context instead of an
                // inflated layout.
                BlockItemViewHolder(BlockItemDiffusionSmallView(parent.context))
            }

            ShowListItemUi.Type.INFORMATION_LIMIT_CONTENT -> {
                InformationLimitContentItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_list_information_limit_content, parent, false)
                )
            }

            ShowListItemUi.Type.PROGRESS ->
                ProgressViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_actuality_progress, parent, false)
                )
        }
    }

    /**
     * Tells ListAdapter which rows are the same entity and whether their shown data changed, so
     * only those rows are moved or rebound.
     */
    private class DataDiffCallback : DiffUtil.ItemCallback<ShowListItemUi>() {
        /**
         * Relies on the row models' equals. When identity matches but this returns false, the row
         * is rebound in place.
         */
        override fun areContentsTheSame(
            oldItem: ShowListItemUi,
            newItem: ShowListItemUi
        ): Boolean = oldItem == newItem

        /**
         * Each row kind has its own identity. Past diffusions match by actuality, date separators
         * by date, show content and the header by showDto, and next diffusions by id. Any other
         * pair, including two NextInteractionUi rows, falls back to comparing type. So an old and
         * a new NextInteractionUi always count as the same item, and only areContentsTheSame
         * decides whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: ShowListItemUi, newItem: ShowListItemUi): Boolean {
            return when {
                newItem is PastDiffusionUi && oldItem is PastDiffusionUi -> {
                    newItem.actualityBlockItem.actuality ==
                        oldItem.actualityBlockItem.actuality
                }

                newItem is DateSeparatorUi && oldItem is DateSeparatorUi -> {
                    newItem.date == oldItem.date
                }

                newItem is ShowContent && oldItem is ShowContent -> newItem.showDto == oldItem.showDto

                newItem is PreviousDiffusionsHeader && oldItem is PreviousDiffusionsHeader ->
                    newItem.showDto == oldItem.showDto

                newItem is NextDiffusionUi && oldItem is NextDiffusionUi -> newItem.id == oldItem.id
                else -> newItem.type == oldItem.type
            }
        }
    }
}
