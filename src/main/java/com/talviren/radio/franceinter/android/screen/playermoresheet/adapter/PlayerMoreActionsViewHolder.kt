/*
 * Binds one action row: it sets the row's icon and title from the enum's resource ids and sends
 * taps on the whole row to the listener given at construction.
 */
package com.talviren.radio.franceinter.android.screen.playermoresheet.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment
import com.talviren.radio.franceinter.android.screen.playermoresheet.enums.PlayerActionMoreTypeUI

class PlayerMoreActionsViewHolder(
    private val rootView: View,
    private val onActionListener: PlayerMoreActionsSheetDialogFragment.OnActionListener
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Each call replaces the click listener, so a recycled row reports the value from its latest
     * bind and not an older one.
     */
    fun bindView(playerActionMoreTypeUI: PlayerActionMoreTypeUI) {
        // Click
        rootView.setOnClickListener {
            onActionListener.onActionSelected(playerActionMoreTypeUI)
        }

        // Icon - Title
        rootView.findViewById<AppCompatImageView>(R.id.player_more_action_item_icon)
            .setImageResource(playerActionMoreTypeUI.icon)

        rootView.findViewById<AppCompatTextView>(R.id.player_more_action_item_title).text =
            rootView.context.getString(playerActionMoreTypeUI.title)
    }
}
