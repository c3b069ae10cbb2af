/*
 * Turns a list of headline sections into the flat rows of a vertical RecyclerView and keeps those
 * rows in step when the data changes. HeadlineAdapterHelper maps each global row position to a
 * pair of (position inside the section, section). A normal section gives one header row plus one
 * row per actuality. A section with hasLongItemList gives a single horizontal-list row. The helper
 * then picks a view type from that pair, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder feeds the section or its actuality to the holder. setData diffs old against new
 * rows through HeadlineDiffCallback, and it must update the shared list in place, because the
 * adapter's helper reads that same list instance.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.ActualityUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ArticleUi
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.BigHeadlineArticleViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.BigHeadlineDiffusionViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.BigHeadlineShowViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.EventHeadlineArticleViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.EventHeadlineDiffusionViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.EventHeadlineShowViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.HeaderListViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.HorizontalListViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.SmallHeadlineArticleViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.SmallHeadlineDiffusionViewHolder
import com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder.SmallHeadlineShowViewHolder

/**
 * Context may be null; it is only handed to each HeadlineAdapterHelper, which uses it to decide
 * between the one-column and two-column layout rules.
 */
class HeadlineAdapter(
    private val context: Context?,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Only diffusion holders receive this value, and only during a bind. Setting it does not
     * notify the adapter, so rows already on screen keep the old delta until they are rebound.
     */
    var serverClockDeltaMillis: Long = 0L

    // Dataset
    var headlineSections = mutableListOf<HeadlineSectionUi>()
    /**
     * The helper keeps a reference to the headlineSections list given here, not a copy. It stays
     * correct only while that list is mutated in place, as setData does. Assigning a new list to
     * headlineSections would leave the helper reading the old one.
     */
    private val headlineAdapterHelper = HeadlineAdapterHelper(headlineSections, context)

    companion object {
        // A normal section reserves row 0 for its header, so actuality index = position in section
        // - 1. For example, row 3 of a section reads actualities[2].
        const val HEADER_ROW_NB = 1
        // A long-list section takes exactly one row in total, with no separate header row.
        const val LONG_ITEM_LIST_ROW_NB = 1

        // LEFT, RIGHT and plain big variants all create the same holder and layout in
        // onCreateViewHolder, so they differ only as type numbers. The helper returns -1 for a
        // position outside every section, and onCreateViewHolder treats that like TYPE_HEADER.
        const val TYPE_HEADER = 0
        const val TYPE_SMALL_ARTICLE = 1
        const val TYPE_BIG_DIFFUSION = 2
        const val TYPE_BIG_DIFFUSION_LEFT = 3
        const val TYPE_BIG_DIFFUSION_RIGHT = 4
        const val TYPE_HORIZONTAL_LIST = 5
        const val TYPE_SMALL_DIFFUSION = 6
        const val TYPE_BIG_ARTICLE = 7
        const val TYPE_BIG_ARTICLE_LEFT = 8
        const val TYPE_BIG_ARTICLE_RIGHT = 9
        const val TYPE_EVENT_ARTICLE = 10
        const val TYPE_EVENT_DIFFUSION = 11
        const val TYPE_SMALL_SHOW = 12
        const val TYPE_BIG_SHOW = 13
        const val TYPE_BIG_SHOW_LEFT = 14
        const val TYPE_BIG_SHOW_RIGHT = 15
        const val TYPE_EVENT_SHOW = 16
    }

    /**
     * The diff is computed before the list is cleared, because the callback's old-side helper
     * reads this very list. Clearing first would make the old side look empty and turn every row
     * into an insertion.
     */
    fun setData(newSections: List<HeadlineSectionUi>) {
        val diffResult = DiffUtil.calculateDiff(
            HeadlineDiffCallback(
                headlineSections,
                newSections,
                context,
            ),
        )
        // Clearing and refilling the same list, instead of reassigning it, keeps the adapter's
        // helper pointing at current data.
        headlineSections.clear()
        headlineSections.addAll(newSections)
        // Dispatching only after the list holds the new sections means the item counts and view
        // types RecyclerView asks for while applying updates already reflect the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(globalItemPosition: Int): Int {
        return headlineAdapterHelper.getItemViewType(globalItemPosition)
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the row itself,
     * and passes the same onActionListener to the holder. Event shows inflate the same event
     * layout resource as event articles. The else branch catches TYPE_HEADER and also -1 from an
     * unmatched position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_SMALL_ARTICLE -> {
                SmallHeadlineArticleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_article_small_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_BIG_DIFFUSION, TYPE_BIG_DIFFUSION_LEFT, TYPE_BIG_DIFFUSION_RIGHT -> {
                BigHeadlineDiffusionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_diffusion_big_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_HORIZONTAL_LIST -> {
                HorizontalListViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_headline_horizontal_list,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_SMALL_DIFFUSION -> {
                SmallHeadlineDiffusionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_diffusion_small_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_EVENT_DIFFUSION -> {
                EventHeadlineDiffusionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_event_diffusion_big_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_BIG_ARTICLE, TYPE_BIG_ARTICLE_LEFT, TYPE_BIG_ARTICLE_RIGHT -> {
                BigHeadlineArticleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_article_big_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_EVENT_ARTICLE -> {
                EventHeadlineArticleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_event_article_big_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_SMALL_SHOW -> {
                SmallHeadlineShowViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_show_small_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_BIG_SHOW, TYPE_BIG_SHOW_LEFT, TYPE_BIG_SHOW_RIGHT -> {
                BigHeadlineShowViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_show_big_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            TYPE_EVENT_SHOW -> {
                EventHeadlineShowViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_horizontal_event_article_big_card,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
            else -> { // TYPE_HEADER
                HeaderListViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.headline_view_list_header,
                        parent,
                        false,
                    ),
                    onActionListener,
                )
            }
        }
    }

    /**
     * Picks the branch by holder class, not by view type. The casts on getActuality hold because
     * the view type that produced this holder was chosen from the class of that same actuality.
     * Each item holder receives the whole section object as sectionTitle.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SmallHeadlineDiffusionViewHolder -> {
                // getActuality returns a nullable value, and the cast to the non-null DiffusionUi
                // throws if the position matches no section, so binding relies on the position
                // being inside the current item count.
                val diffusionUi = headlineAdapterHelper.getActuality(position) as DiffusionUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(
                    diffusionUi = diffusionUi,
                    sectionTitle = headlineSection?.second,
                    serverClockDeltaMillis = serverClockDeltaMillis,
                )
            }
            is BigHeadlineDiffusionViewHolder -> {
                val playableUiItem = headlineAdapterHelper.getActuality(position) as DiffusionUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(
                    diffusionUi = playableUiItem,
                    sectionTitle = headlineSection?.second,
                    serverClockDeltaMillis = serverClockDeltaMillis,
                )
            }
            is EventHeadlineDiffusionViewHolder -> {
                val playableUiItem = headlineAdapterHelper.getActuality(position) as DiffusionUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(
                    diffusionUi = playableUiItem,
                    sectionTitle = headlineSection?.second,
                    serverClockDeltaMillis = serverClockDeltaMillis,
                )
            }
            is HeaderListViewHolder -> {
                // Header rows bind the whole section. If the lookup returns null, the holder is
                // left unbound.
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                headlineSection?.let {
                    holder.bindView(headlineSection.second)
                }
            }
            is HorizontalListViewHolder -> {
                // A long-list section's items are not separate vertical rows, so this one row
                // receives the whole section to display them.
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                headlineSection?.let {
                    holder.bindView(headlineSection.second)
                }
            }
            is SmallHeadlineArticleViewHolder -> {
                val articleUi = headlineAdapterHelper.getActuality(position) as ArticleUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(
                    articleUi = articleUi,
                    sectionTitle = headlineSection?.second,
                )
            }
            is BigHeadlineArticleViewHolder -> {
                val articleUi = headlineAdapterHelper.getActuality(position) as ArticleUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(
                    articleUi = articleUi,
                    sectionTitle = headlineSection?.second,
                )
            }
            is EventHeadlineArticleViewHolder -> {
                val articleUi = headlineAdapterHelper.getActuality(position) as ArticleUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(
                    articleUi = articleUi,
                    sectionTitle = headlineSection?.second,
                )
            }
            is SmallHeadlineShowViewHolder -> {
                // Show holders take their arguments by position, and none of them receive
                // serverClockDeltaMillis.
                val showUi = headlineAdapterHelper.getActuality(position) as ShowUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(showUi, headlineSection?.second)
            }
            is BigHeadlineShowViewHolder -> {
                val showUi = headlineAdapterHelper.getActuality(position) as ShowUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(showUi, headlineSection?.second)
            }
            is EventHeadlineShowViewHolder -> {
                val showUi = headlineAdapterHelper.getActuality(position) as ShowUi
                val headlineSection = headlineAdapterHelper.getPositionInSectionAndItsSectionUi(position)
                holder.bindView(showUi, headlineSection?.second)
            }
        }
    }

    /**
     * Counts rows, not sections: header plus actualities for each normal section, and one row for
     * each long-list section.
     */
    override fun getItemCount(): Int = headlineAdapterHelper.getItemCount()

    /**
     * Compares old and new data row by row. Each side gets its own helper, so list sizes, view
     * types and keys are all measured in rows with the same layout rules.
     */
    class HeadlineDiffCallback(
        oldList: List<HeadlineSectionUi>,
        newList: List<HeadlineSectionUi>,
        context: Context?,
    ) : DiffUtil.Callback() {

        // In setData, oldList is the adapter's live list, so this callback gives correct old-side
        // answers only until setData clears that list. calculateDiff finishes before that happens.
        private val oldHeadlineAdapterHelper = HeadlineAdapterHelper(oldList, context)
        private val newHeadlineAdapterHelper = HeadlineAdapterHelper(newList, context)

        override fun getOldListSize(): Int {
            return oldHeadlineAdapterHelper.getItemCount()
        }

        override fun getNewListSize(): Int {
            return newHeadlineAdapterHelper.getItemCount()
        }

        // The keys hold no type, so an article and a show with equal ids count as the same item.
        // areContentsTheSame then returns false because their view types differ. Two header rows
        // with equal titles also match here.
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldItemUuid = oldHeadlineAdapterHelper.getComparableString(oldPosition)
            val newItemUuid = newHeadlineAdapterHelper.getComparableString(newPosition)
            return oldItemUuid == newItemUuid
        }

        // Header and horizontal-list rows compare their whole section; item rows compare their
        // actuality, so a kept item whose fields changed is rebound by the diff.
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            // An item whose place in its section changes can change layout. In one-column mode,
            // moving from row 1 to row 3 turns a big type into a small one. The differing type
            // makes this return false, so the row is redrawn with the new type.
            if (oldHeadlineAdapterHelper.getItemViewType(oldPosition) != newHeadlineAdapterHelper.getItemViewType(newPosition)) {
                return false
            }
            val oldRow = oldHeadlineAdapterHelper.getPositionInSectionAndItsSectionUi(oldPosition)
            val newRow = newHeadlineAdapterHelper.getPositionInSectionAndItsSectionUi(newPosition)
            // Position 0 is either a header or a horizontal-list row; neither has its own
            // actuality, so the whole section is compared. For a section with actualities [a, b],
            // rows 0, 1 and 2 compare the section, a and b respectively.
            return if (oldRow == null || newRow == null || oldRow.first == 0 || newRow.first == 0) {
                // If both lookups are null, both sides are null and this returns true.
                oldRow?.second == newRow?.second
            } else {
                oldHeadlineAdapterHelper.getActuality(oldPosition) == newHeadlineAdapterHelper.getActuality(newPosition)
            }
        }
    }

    /**
     * This helper class is in charge of gathering UI model data to help vertical adapter display views.
     */
    class HeadlineAdapterHelper(private val sections: List<HeadlineSectionUi>, context: Context?) {

        /**
         * Read once when the helper is created. The adapter's own helper keeps the value it had
         * when the adapter was built, while each diff callback computes a fresh one.
         */
        private val isTwoColumnsLayout: Boolean = DeviceUtils.isTwoColumnsLayout(context)

        /**
         * Get a view type given an item global position from vertical recycler view.
         *
         * Each section starts with a header row followed by its items,
         * unless it has a long item list, which is shown as a single horizontal list row.
         */
        fun getItemViewType(globalItemPosition: Int): Int {
            // The order of the checks decides the type. A long list wins before the header test,
            // and the event test runs before the column tests. Two-column, normal four-item
            // section: header, big left, big right, small, small. One column: header, big, then
            // small. An event section in two-column mode has row 2 as big right. An unmatched
            // position yields -1.
            val headlineSections = getPositionInSectionAndItsSectionUi(globalItemPosition)
            return headlineSections?.let { sectionUi ->
                val itemPositionInSection = sectionUi.first
                val headlineSection = sectionUi.second
                when {
                    headlineSection.hasLongItemList -> TYPE_HORIZONTAL_LIST
                    itemPositionInSection == 0 -> TYPE_HEADER
                    // event strategy
                    itemPositionInSection == 1 && headlineSection.isEvent -> getEventItemViewType(headlineSection, itemPositionInSection - HEADER_ROW_NB)
                    // first of list
                    itemPositionInSection == 1 && !isTwoColumnsLayout -> getBigItemViewType(headlineSection, itemPositionInSection - HEADER_ROW_NB)
                    itemPositionInSection == 1 && isTwoColumnsLayout -> getBigLeftItemViewType(headlineSection, itemPositionInSection - HEADER_ROW_NB)
                    // Row 2 becomes big right only in two-column mode. With one column the same
                    // row falls through to the small type below.
                    itemPositionInSection == 2 && isTwoColumnsLayout -> getBigRightItemViewType(headlineSection, itemPositionInSection - HEADER_ROW_NB)
                    // rest of list
                    else -> getSmallItemViewType(headlineSection, itemPositionInSection - HEADER_ROW_NB)
                }
            } ?: -1
        }

        /**
         * Returns null only when the position lies outside every section. On a header or
         * horizontal-list row the position in the section is 0, which gives index -1 and throws,
         * so call this only for item rows.
         */
        fun getActuality(globalItemPosition: Int): ActualityUi? {
            val headlineSection = getPositionInSectionAndItsSectionUi(globalItemPosition)
            return headlineSection?.let { sectionUi ->
                val itemPositionInSection = sectionUi.first
                sectionUi.second.getActualityByPositionInSection(itemPositionInSection)
            }
        }

        /**
         * Requires itemPositionInSection >= HEADER_ROW_NB; row 1 maps to actualities[0].
         */
        private fun HeadlineSectionUi.getActualityByPositionInSection(
            itemPositionInSection: Int,
            ): ActualityUi {
            // Consume the HEADER_ROW_NB to access data list, first data is pos 0
            return actualities[itemPositionInSection - HEADER_ROW_NB]
        }

        /**
         * The position here is already an actuality index, with the header removed. Anything
         * neither DiffusionUi nor ShowUi maps to the article type, which onBindViewHolder and
         * getComparableString then cast to ArticleUi.
         */
        private fun getBigItemViewType(headlineSection: HeadlineSectionUi, position: Int) = when (headlineSection.actualities[position]) {
            is DiffusionUi -> TYPE_BIG_DIFFUSION
            is ShowUi -> TYPE_BIG_SHOW
            else -> TYPE_BIG_ARTICLE
        }

        /**
         * Same class test as the plain big case, applied to the first item row in two-column mode.
         */
        private fun getBigLeftItemViewType(headlineSection: HeadlineSectionUi, position: Int) = when (headlineSection.actualities[position]) {
            is DiffusionUi -> TYPE_BIG_DIFFUSION_LEFT
            is ShowUi -> TYPE_BIG_SHOW_LEFT
            else -> TYPE_BIG_ARTICLE_LEFT
        }

        /**
         * Used for the second item row in two-column mode, which lies beside the left one.
         */
        private fun getBigRightItemViewType(headlineSection: HeadlineSectionUi, position: Int) = when (headlineSection.actualities[position]) {
            is DiffusionUi -> TYPE_BIG_DIFFUSION_RIGHT
            is ShowUi -> TYPE_BIG_SHOW_RIGHT
            else -> TYPE_BIG_ARTICLE_RIGHT
        }

        /**
         * Covers every item row not claimed by the event, big, left or right rules.
         */
        private fun getSmallItemViewType(headlineSection: HeadlineSectionUi, position: Int) = when (headlineSection.actualities[position]) {
            is DiffusionUi -> TYPE_SMALL_DIFFUSION
            is ShowUi -> TYPE_SMALL_SHOW
            else -> TYPE_SMALL_ARTICLE
        }

        /**
         * Only the first item row of an event section gets an event type. Later rows fall back to
         * the column-based rules.
         */
        private fun getEventItemViewType(headlineSection: HeadlineSectionUi, position: Int) = when (headlineSection.actualities[position]) {
            is DiffusionUi -> TYPE_EVENT_DIFFUSION
            is ShowUi -> TYPE_EVENT_SHOW
            else -> TYPE_EVENT_ARTICLE
        }

        /**
         * Finds the section holding a global item position, along with the item position inside that section.
         */
        internal fun getPositionInSectionAndItsSectionUi(globalItemPosition: Int): Pair<Int, HeadlineSectionUi>? {
            // Walks the sections in order, keeping a running total of rows. Sections A with 3
            // actualities, B with a long list, and C with 2 give counts 4, 1 and 3, so global row
            // 6 skips A (0-3) and B (4) and returns (1, C). Negative positions, and positions at
            // or beyond the total, return null.
            var rowCount = 0

            // Loop through each section
            for (headlineSection in sections) {
                val sectionItemCount = getItemCountByHeadlineSection(headlineSection)
                if (globalItemPosition >= rowCount && globalItemPosition < rowCount + sectionItemCount) {
                    // The globalItemPosition is within the current section
                    val itemPositionInSection = globalItemPosition - rowCount
                    return Pair(itemPositionInSection, headlineSection)
                } else {
                    rowCount += sectionItemCount
                }
            }
            return null
        }

        /**
         * An empty section list gives 0. This sum is also the upper bound for the lookup loop
         * above.
         */
        fun getItemCount(): Int = sections
            .map { getItemCountByHeadlineSection(it) }
            .sum()

        /**
         * A normal section with no actualities still takes one row, its header.
         */
        private fun getItemCountByHeadlineSection(highlightSection: HeadlineSectionUi): Int {
            return if (highlightSection.hasLongItemList) {
                LONG_ITEM_LIST_ROW_NB
            } else {
                HEADER_ROW_NB + highlightSection.actualities.size
            }
        }

        /**
         * Retrieve a Uuid or something else which is always the same when on item is modified
         */
        fun getComparableString(position: Int): String {
            // Gives a row identity that stays the same when the row's content is edited: the title
            // for headers, the section id for horizontal lists, and the actuality id for item
            // rows.
            return when (getItemViewType(position)) {
                // If the lookup or the title is null, the key becomes an empty string.
                TYPE_HEADER -> getPositionInSectionAndItsSectionUi(position)?.second?.title ?: ""
                TYPE_HORIZONTAL_LIST -> getPositionInSectionAndItsSectionUi(position)?.second?.id ?: ""
                // The type already says which subclass the actuality is, so the cast matches the
                // choice made in getItemViewType.
                TYPE_SMALL_ARTICLE, TYPE_BIG_ARTICLE, TYPE_BIG_ARTICLE_LEFT,
                TYPE_BIG_ARTICLE_RIGHT, TYPE_EVENT_ARTICLE,
                -> (getActuality(position) as ArticleUi).id
                // Show rows use the show's id as their key.
                TYPE_BIG_SHOW, TYPE_BIG_SHOW_LEFT, TYPE_SMALL_SHOW,
                TYPE_BIG_SHOW_RIGHT, TYPE_EVENT_SHOW, -> (getActuality(position) as ShowUi).id
                // Diffusion rows use the diffusion's id. Any other type, -1 included, falls to the
                // empty-string key below.
                TYPE_SMALL_DIFFUSION, TYPE_BIG_DIFFUSION, TYPE_BIG_DIFFUSION_LEFT,
                TYPE_BIG_DIFFUSION_RIGHT, TYPE_EVENT_DIFFUSION,
                -> (getActuality(position) as DiffusionUi).id
                else -> ""
            }
        }
    }
}
