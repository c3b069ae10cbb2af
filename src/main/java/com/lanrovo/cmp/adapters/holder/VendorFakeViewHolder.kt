/*
 * Keeps a vendor row's title and consent switch, both found once in the row's view, along with the
 * colour string given at construction. setSwitchColor passes that string to tintWith on the
 * switch.
 */
package com.lanrovo.cmp.adapters.holder

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R

/**
 * A row of the vendors that are not in the IAB list: the name and the consent switch.
 */
class VendorFakeViewHolder(itemView: View, private val backgroundColor: String) : RecyclerView.ViewHolder(itemView) {

    val mTitle: TextView = itemView.findViewById(R.id.cmp_vendor_title)
    val mStatus: Switch = itemView.findViewById(R.id.cmp_vendor_switch)

    fun setSwitchColor() {
        mStatus.tintWith(backgroundColor)
    }
}
