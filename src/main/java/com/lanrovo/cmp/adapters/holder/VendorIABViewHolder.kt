/*
 * Keeps an IAB vendor row's title, its consent switch, and the mLG label and switch, all found
 * once when the holder is built. setSwitchColor first sets the title's text size from the screen
 * width in dp through titleSize. It then passes the same colour string to tintWith on both
 * switches, so the two switches of a row match.
 */
package com.lanrovo.cmp.adapters.holder

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R

/**
 * A row of the IAB vendors: the name, the consent switch and the legitimate interest switch.
 */
class VendorIABViewHolder(itemView: View, private val backgroundColor: String) : RecyclerView.ViewHolder(itemView) {

    val mTitle: TextView = itemView.findViewById(R.id.cmp_vendor_title)
    val mStatus: Switch = itemView.findViewById(R.id.cmp_vendor_switch)
    val mLGLabel: TextView = itemView.findViewById(R.id.cmp_vendor_lg_label)
    val mLGStatus: Switch = itemView.findViewById(R.id.cmp_vendor_lg_switch)

    fun setSwitchColor(widthDensity: Float) {
        mTitle.textSize = titleSize(widthDensity)
        mStatus.tintWith(backgroundColor)
        mLGStatus.tintWith(backgroundColor)
    }
}
