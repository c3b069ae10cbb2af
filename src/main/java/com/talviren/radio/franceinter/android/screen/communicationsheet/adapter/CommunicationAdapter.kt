/*
 * Shows a list of communication options in a RecyclerView: ListAdapter receives
 * CommunicationItemUI lists, DataDiffCallback decides which rows changed, onCreateViewHolder
 * inflates one row binding per holder, and onBindViewHolder hands each item to a
 * CommunicationViewHolder that carries the listener given to this adapter's constructor.
 */
package com.talviren.radio.franceinter.android.screen.communicationsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.databinding.ViewCommunicationItemBinding
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI

class CommunicationAdapter(private val onActionListener: CommunicationSheetDialogFragment.OnActionListener) :
    ListAdapter<CommunicationItemUI, RecyclerView.ViewHolder>(DataDiffCallback()) {

    /**
     * Every holder comes from onCreateViewHolder, so this type check always succeeds; viewType is
     * ignored because there is a single row layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is CommunicationViewHolder) {
            holder.bindView(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunicationViewHolder {
        val view = ViewCommunicationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommunicationViewHolder(view, onActionListener)
    }

    /**
     * Both checks compare only communicationTypeUi, so two items of the same type count as the
     * same row with unchanged content and are not rebound.
     */
    private class DataDiffCallback : DiffUtil.ItemCallback<CommunicationItemUI>() {
        override fun areItemsTheSame(
            oldItem: CommunicationItemUI,
            newItem: CommunicationItemUI
        ) = oldItem.communicationTypeUi == newItem.communicationTypeUi

        override fun areContentsTheSame(
            oldItem: CommunicationItemUI,
            newItem: CommunicationItemUI
        ) = oldItem.communicationTypeUi == newItem.communicationTypeUi
    }
}
