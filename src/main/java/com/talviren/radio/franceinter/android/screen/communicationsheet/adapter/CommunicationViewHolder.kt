/*
 * Binds one CommunicationItemUI to a row: it fills the icon, title and subtitle views and forwards
 * row taps to the listener supplied by the adapter.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet.adapter

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.databinding.ViewCommunicationItemBinding
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI

class CommunicationViewHolder(
    private val binding: ViewCommunicationItemBinding,
    private val onActionListener: CommunicationSheetDialogFragment.OnActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(communicationItemUI: CommunicationItemUI) {
        // The click listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows rather than one it showed earlier.
        binding.root.setOnClickListener {
            onActionListener.onCommunicationSelected(binding.root.context, communicationItemUI)
        }

        // icon is passed as a drawable resource id.
        binding.communicationViewItemIcon.setImageResource(communicationItemUI.icon)

        binding.communicationViewItemTitle.setText(communicationItemUI.title)

        binding.communicationViewItemSubtitle.setTextElseGone(communicationItemUI.subtitle)
    }
}
