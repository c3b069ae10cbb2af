/*
 * Wraps an Outbrain OBSmartFeed as a RecyclerView adapter. Item count, view type, holder creation
 * and binding are all delegated to the feed, so the feed alone decides what rows exist and how
 * they look.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.outbrain.OBSDK.SmartFeed.OBSmartFeed

class OutbrainSmartFeedAdapter(private val obSmartFeed: OBSmartFeed) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return obSmartFeed.smartFeedItemCount
    }

    override fun getItemViewType(position: Int): Int {
        return obSmartFeed.getItemViewType(position, 0)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return obSmartFeed.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        obSmartFeed.onBindViewHolder(viewHolder, position, 0)
    }
}
