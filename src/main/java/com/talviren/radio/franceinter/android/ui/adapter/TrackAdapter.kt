/*
 * Displays TrackUi items through data binding, one item_view_diffusion_tracklist row per item.
 * updateItemList replaces the whole list and redraws every row.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.ItemViewDiffusionTracklistBinding
import com.talviren.radio.franceinter.android.ui.model.TrackUi

class TrackAdapter : RecyclerView.Adapter<TrackAdapter.ViewHolder>() {
    /**
     * This stays unset until updateItemList is first called. The caller's list is stored by
     * reference, not copied.
     */
    private lateinit var itemList: List<TrackUi>

    inner class ViewHolder(private val binding: ItemViewDiffusionTracklistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrackUi) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
                R.layout.item_view_diffusion_tracklist,
                parent,
                false
        )
        return ViewHolder(binding as ItemViewDiffusionTracklistBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * Reporting 0 rows before the first update keeps onBindViewHolder from reading the
     * uninitialised list.
     */
    override fun getItemCount(): Int = if (::itemList.isInitialized) itemList.size else 0

    /**
     * There is no diffing here; every row is rebound.
     */
    fun updateItemList(itemList: List<TrackUi>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
