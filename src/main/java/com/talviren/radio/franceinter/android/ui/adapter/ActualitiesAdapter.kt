/*
 * Shows news items in a RecyclerView: articles, diffusions, date headers and a restricted-content
 * notice, plus one trailing progress row while a next-page link is set. Binding that progress row
 * posts ActualityNeedMoreItemsEvent, so whoever subscribes can load more and call addData again.
 * Clicks on item views are read from the view tags and posted on the bus as click events. A play
 * click also carries a playlist built from the items currently held.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.BlockItemViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.HeaderListViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.InformationLimitContentItemViewHolder
import com.talviren.radio.franceinter.android.ui.model.ActualityBlockItem
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemArticleBigView
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemArticleSmallView
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionBigView
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallView
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemView
import org.greenrobot.eventbus.EventBus

class ActualitiesAdapter(private val eventBus: EventBus) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them; any value it
     * does not match is inflated as a header.
     */
    companion object {
        const val TYPE_PROGRESS = 0
        const val TYPE_ARTICLE_BIG = 1
        const val TYPE_ARTICLE_SMALL = 2
        const val TYPE_HEADER = 3
        const val TYPE_DIFFUSION_SMALL = 4
        const val TYPE_DIFFUSION_BIG = 5
        const val TYPE_RESTRICT_INFO = 6
    }

    /**
     * Holds no data; it only asks the subscriber for the next page.
     */
    class ActualityNeedMoreItemsEvent

    class OnDiffusionItemClickEvent(
            val showId: String?,
            val diffusionId: String,
            val diffusionTitle: String,
            val diffusionType: String,
            val diffusionShowTitle: String?,
            val diffusionAuthors: String?,
            val diffusionStartTime: Long?,
            val diffusionstatus: PlayableStatus
    )

    data class OnArticleItemClickEvent(
            val articleId: String,
            val articleTitle: String?,
            val articleAuthors: String?,
            val articleDate: Long?
    )

    data class OnDiffusionPlayButtonClickEvent(
            val diffusion: DiffusionDto,
            val playlist: List<DiffusionDto>
    )

    /**
     * Passed to every block item on bind; it stays empty until the first addData call.
     */
    private var externalApiBaseUrl: String = ""
    /**
     * While this is non-empty, one progress row follows the items and binding it requests more
     * data.
     */
    private var nextPageLink: String? = null
    private val actualityBlockItem = mutableListOf<ActualityBlockItem>()

    /**
     * One listener is shared by all block items, and the view's tag decides which event is posted;
     * other tags post nothing. The show title and authors come from separate keyed tags on the
     * view, so they are null when the item view did not set them.
     */
    private val onActualityItemClickListener = View.OnClickListener {
        if (it.tag is DiffusionDto) {
            // Only components 1, 3, 4, 5, 6 and 24 of the diffusion are needed here
            val (id, _, type, show, title, startTime, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, status) = (it.tag as DiffusionDto)
            eventBus.post(
                    OnDiffusionItemClickEvent(
                            show?.id,
                            id,
                            title,
                            type,
                            it.getTag(R.id.tag_actuality_item_diffusion_show_title) as String?,
                            it.getTag(R.id.tag_actuality_item_diffusion_authors) as String?,
                            startTime,
                            status
                    )
            )
        } else if (it.tag is ArticleDto) {
            // Destructuring binds by position, so the third component fills articleAuthors and the
            // fourth fills articleDate.
            val (id, title, description, startTime) = (it.tag as ArticleDto)
            eventBus.post(
                    OnArticleItemClickEvent(
                            id,
                            title,
                            description,
                            startTime
                    )
            )
        }
    }
    private val onActualityPlayClickListener = View.OnClickListener {
        if (it.tag is DiffusionDto) {
            val diffusion = it.tag as DiffusionDto
            // The playlist is built from the clicked diffusion and the full current item list, not
            // only the visible rows.
            eventBus.post(OnDiffusionPlayButtonClickEvent(diffusion, PlaylistUtils.getDiffusionsPlaylistFromActuality(diffusion, actualityBlockItem)))
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PROGRESS -> ProgressViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_view_actuality_progress, parent, false)
            )
            TYPE_ARTICLE_BIG -> BlockItemViewHolder(BlockItemArticleBigView(parent.context))
            TYPE_ARTICLE_SMALL -> BlockItemViewHolder(BlockItemArticleSmallView(parent.context))
            // Only the diffusion holders get ACTUALITY formatting; the article holders are built
            // without a formatting type.
            TYPE_DIFFUSION_SMALL -> BlockItemViewHolder(BlockItemDiffusionSmallView(parent.context), BlockItemView.ItemFormattingType.ACTUALITY)
            TYPE_DIFFUSION_BIG -> BlockItemViewHolder(BlockItemDiffusionBigView(parent.context), BlockItemView.ItemFormattingType.ACTUALITY)
            TYPE_RESTRICT_INFO -> InformationLimitContentItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_list_information_limit_content, parent, false))
            else -> HeaderListViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_view_list_header, parent, false)
            )
        }
    }

    private class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressShimmer: ShimmerFrameLayout = itemView.findViewById(R.id.actualities_shimmer_progress_item)
    }

    fun addData(data: List<ActualityBlockItem>?, nextPageLink: String?, externalApiBaseUrl: String) {
        this.nextPageLink = nextPageLink
        this.externalApiBaseUrl = externalApiBaseUrl
        // Empty or null data keeps the current list but still updates the link and base URL, so a
        // null link here removes the progress row.
        if (data.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        // Each non-empty call replaces the whole list rather than appending to it. To keep earlier
        // pages, the caller must pass every item loaded so far.
        actualityBlockItem.clear()
        actualityBlockItem.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * For example, 10 items with a next link give a count of 11. With a null or empty link the
     * count is 10 and there is no progress row.
     */
    override fun getItemCount(): Int = actualityBlockItem.size + (if (!TextUtils.isEmpty(nextPageLink)) 1 else 0)

    override fun getItemViewType(position: Int): Int =
            when {
                // The item count adds at most one extra row, so only the index equal to the list
                // size lands here.
                position >= actualityBlockItem.size -> TYPE_PROGRESS
                else -> {
                    when (actualityBlockItem[position].type) {
                        ActualityBlockItem.Type.ARTICLE_BIG -> TYPE_ARTICLE_BIG
                        ActualityBlockItem.Type.ARTICLE_SMALL -> TYPE_ARTICLE_SMALL
                        ActualityBlockItem.Type.DIFFUSION_SMALL -> TYPE_DIFFUSION_SMALL
                        ActualityBlockItem.Type.DIFFUSION_BIG -> TYPE_DIFFUSION_BIG
                        ActualityBlockItem.Type.INFORMATION_LIMIT_CONTENT -> TYPE_RESTRICT_INFO
                        else -> TYPE_HEADER
                    }
                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is BlockItemViewHolder -> holder.bindView(
                    actualityBlockItem[position].actuality,
                    externalApiBaseUrl,
                    onActualityItemClickListener,
                    onActualityPlayClickListener
            )
            // Every bind of this row posts a new request, so a rebind while the link is still set,
            // for example after notifyDataSetChanged, posts again.
            holder is ProgressViewHolder -> {
                holder.progressShimmer.startShimmer()
                if (!TextUtils.isEmpty(nextPageLink))
                    eventBus.post(ActualityNeedMoreItemsEvent())
            }
        }
        if (holder is HeaderListViewHolder) {
            // Header rows bind only the item's date.
            holder.bindView(actualityBlockItem[position].date)
        }
    }
}
