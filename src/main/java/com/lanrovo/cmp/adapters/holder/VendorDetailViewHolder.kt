/*
 * Keeps the row's three text views, found once when the holder is built so binding never searches
 * the row again; the row layout must have all three ids.
 */
package com.lanrovo.cmp.adapters.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R

/**
 * A row of a vendor's details: a title, its description and its status.
 */
class VendorDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val mTitle: TextView = itemView.findViewById(R.id.cmp_detail_title)
    val mDetails: TextView = itemView.findViewById(R.id.cmp_detail_details)
    val mStatus: TextView = itemView.findViewById(R.id.cmp_detail_status)
}
