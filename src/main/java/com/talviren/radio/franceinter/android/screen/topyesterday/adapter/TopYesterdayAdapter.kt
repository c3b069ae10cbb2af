/*
 * Shows yesterday's top diffusions in a RecyclerView, picking each row's layout only from its
 * position and not from the item's type. Position 0 is a header, position 1 is a big card (or
 * positions 1 and 2 are big left and right cards when DeviceUtils reports a two-column layout),
 * and every later position is a small card. onBindViewHolder then casts the item to match the
 * holder it got. The submitted list must therefore hold a Header at index 0 and Diffusion items at
 * every other index, or the cast throws ClassCastException.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.screen.topyesterday.TopYesterdayFragment
import com.talviren.radio.franceinter.android.screen.topyesterday.model.TopYesterdayItemUi
import com.talviren.radio.franceinter.android.utils.inflateView

class TopYesterdayAdapter(
    private val context: Context?,
    private val onActionListener: TopYesterdayFragment.OnActionListener
) : ListAdapter<TopYesterdayItemUi, RecyclerView.ViewHolder>(DataDiffCallback()) {

    /**
     * Two items count as the same when they share a subclass, so any two Diffusion rows match each
     * other. A changed list is then handled as content changes per slot and not as moves, because
     * contents are compared by diffusion id or header time.
     */
    private class DataDiffCallback : DiffUtil.ItemCallback<TopYesterdayItemUi>() {
        override fun areItemsTheSame(
            oldItem: TopYesterdayItemUi,
            newItem: TopYesterdayItemUi
        ): Boolean {
            // For example, replacing the diffusion at index 3 with one of another id gives same
            // item but different contents, so that row is rebound in place.
            return oldItem.javaClass == newItem.javaClass
        }

        override fun areContentsTheSame(
            oldItem: TopYesterdayItemUi,
            newItem: TopYesterdayItemUi
        ): Boolean {
            return if (oldItem is TopYesterdayItemUi.Diffusion && newItem is TopYesterdayItemUi.Diffusion) {
                oldItem.diffusion.id == newItem.diffusion.id
            } else if (oldItem is TopYesterdayItemUi.Header && newItem is TopYesterdayItemUi.Header) {
                oldItem.date.timeInMillis == newItem.date.timeInMillis
            } else {
                false
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null context falls back to the single-column mapping.
        val isTwoColumnsLayout = context != null && DeviceUtils.isTwoColumnsLayout(context)
        return if (isTwoColumnsLayout) {
            when (position) {
                0 -> TYPE_HEADER_DIFFUSION
                1 -> TYPE_BIG_LEFT_DIFFUSION
                2 -> TYPE_BIG_RIGHT_DIFFUSION
                else -> TYPE_SMALL_DIFFUSION
            }
        } else {
            when (position) {
                0 -> TYPE_HEADER_DIFFUSION
                1 -> TYPE_BIG_DIFFUSION
                else -> TYPE_SMALL_DIFFUSION
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The three big types inflate the same layout and holder, but as separate view types
            // RecyclerView recycles them in separate pools.
            TYPE_BIG_DIFFUSION, TYPE_BIG_LEFT_DIFFUSION, TYPE_BIG_RIGHT_DIFFUSION -> {
                val view = inflateView(R.layout.view_top_yesterday_big, parent)
                BigTopYesterdayViewHolder(view, onActionListener)
            }
            TYPE_HEADER_DIFFUSION -> {
                val view = inflateView(R.layout.view_top_yesterday_header, parent)
                HeaderTopYesterdayViewHolder(view)
            }
            else -> {
                val view = inflateView(R.layout.view_top_yesterday_small, parent)
                SmallTopYesterdayViewHolder(view, onActionListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SmallTopYesterdayViewHolder -> holder.bindView(
                (item as TopYesterdayItemUi.Diffusion).diffusion
            )
            is BigTopYesterdayViewHolder -> holder.bindView(
                (item as TopYesterdayItemUi.Diffusion).diffusion
            )
            is HeaderTopYesterdayViewHolder -> holder.bindView(
                (item as TopYesterdayItemUi.Header).date
            )
        }
    }

    companion object {
        const val TYPE_BIG_LEFT_DIFFUSION = 1
        const val TYPE_BIG_RIGHT_DIFFUSION = 2
        const val TYPE_BIG_DIFFUSION = 3
        const val TYPE_SMALL_DIFFUSION = 4
        const val TYPE_HEADER_DIFFUSION = 5
    }
}
