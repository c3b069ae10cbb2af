/*
 * Extends the home row with a legitimate-interest switch and label, tinted like the main switch.
 * setLG shows that sub-row only when some vendor in the given list has the purpose's id among its
 * legitimate-interest purposes.
 */
package com.lanrovo.cmp.adapters.holder

import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.Vendor

/**
 * A row of the IAB purposes: the home row plus a legitimate interest switch, shown only for a
 * purpose that some vendor declares under legitimate interest.
 */
class PurposesHomeViewHolder(
    itemView: View,
    textColor: String,
    private val backgroundColor: String,
    private val legitimateUses: String,
    private val listVendors: List<Vendor>
) : HomeViewHolder(itemView, textColor, backgroundColor) {

    val mLgSwitch: Switch = itemView.findViewById(R.id.cmp_item_lg_switch)
    private val mLgLabel: TextView = itemView.findViewById(R.id.cmp_item_lg_label)
    private val mLgRow: View = itemView.findViewById(R.id.cmp_item_lg_row)

    fun setSwitchLG(checked: Boolean) {
        mLgSwitch.isChecked = checked
    }

    fun setLG(purpose: Purpose, widthDensity: Float) {
        // An empty vendor list hides the row. For example, purpose 2 with one vendor that declares
        // 2 shows it.
        val declared = listVendors.any { purpose.id in it.legIntPurposeIds }
        mLgRow.visibility = if (declared) View.VISIBLE else View.GONE
        mLgLabel.text = legitimateUses
        // Two sp below the title: 12 on narrow screens and 14 otherwise.
        mLgLabel.textSize = titleSize(widthDensity) - 2f
    }

    override fun setBackgroundColor() {
        super.setBackgroundColor()
        mLgSwitch.tintWith(backgroundColor)
    }
}
