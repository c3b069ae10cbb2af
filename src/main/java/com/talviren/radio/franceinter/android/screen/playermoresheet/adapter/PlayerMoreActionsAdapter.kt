/*
 * Shows a list of player actions in a RecyclerView. The ListAdapter compares each new list of
 * PlayerActionMoreTypeUI values with the current one, builds every row from one layout, and gives
 * each holder its enum value and the shared listener, so a tap on a row reports that value back.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment
import com.talviren.radio.franceinter.android.screen.playermoresheet.enums.PlayerActionMoreTypeUI
import com.talviren.radio.franceinter.android.utils.inflateView

class PlayerMoreActionsAdapter(
    private val onActionListener: PlayerMoreActionsSheetDialogFragment.OnActionListener
) : ListAdapter<PlayerActionMoreTypeUI, RecyclerView.ViewHolder>(DataDiffCallback()) {

    /**
     * Both checks compare the ordinal, because an enum constant has no other state that can
     * change. For example, moving from [SHARE, SHOW] to [SHARE] is seen as one removal and no
     * content change.
     */
    private class DataDiffCallback : DiffUtil.ItemCallback<PlayerActionMoreTypeUI>() {
        override fun areItemsTheSame(
            oldItem: PlayerActionMoreTypeUI, newItem: PlayerActionMoreTypeUI
        ) = oldItem.ordinal == newItem.ordinal

        override fun areContentsTheSame(
            oldItem: PlayerActionMoreTypeUI, newItem: PlayerActionMoreTypeUI
        ) = oldItem.ordinal == newItem.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlayerMoreActionsViewHolder(
        inflateView(R.layout.view_player_more_action_item, parent), onActionListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playerActionMoreItem = getItem(position)

        if (holder is PlayerMoreActionsViewHolder) {
            holder.bindView(playerActionMoreItem)
        }
    }
}
