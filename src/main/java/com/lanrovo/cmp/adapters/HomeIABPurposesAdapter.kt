/*
 * Lists IAB purposes as expandable rows. Each row has a title, a body and two switches: one tracks
 * membership in CMPActivity.mAllowedPurposesIAB, the other in mAllowedPurposeLG. Each switch
 * carries its Purpose in its tag, and its listener adds that purpose to, or removes it from, the
 * matching shared list. Tapping the row container toggles the body's visibility and swaps the
 * arrow icon.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.PurposesHomeViewHolder
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils

/**
 * mListPurposes is nullable, but getItemCount force-unwraps it, so it must be non-null once the
 * RecyclerView asks for the count.
 */
class HomeIABPurposesAdapter(private val mListPurposes: ArrayList<Purpose>?, private val listVendors: List<Vendor>, private val textColor: String, private val backgroundColor: String, private val legitimateUses: String, private val widthDensity: Float) : RecyclerView.Adapter<PurposesHomeViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PurposesHomeViewHolder {
        return PurposesHomeViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_purposes_iab, viewGroup, false), textColor, backgroundColor, legitimateUses, listVendors)
    }

    override fun getItemCount(): Int {
        return mListPurposes!!.size
    }

    override fun onBindViewHolder(holder: PurposesHomeViewHolder, position: Int) {
        val item = getItemFromIABPurposes(position)

        // item is null only when the list is empty or the position is negative; the holder is then
        // left as it was.
        if (item != null) {
            holder.setTitle(item.name, widthDensity)
            holder.setBody(item.description)
            holder.mSwitch.setOnCheckedChangeListener(null)
            holder.mLgSwitch.setOnCheckedChangeListener(null)
            holder.mSwitch.tag = item
            holder.mLgSwitch.tag = item
            // Switch state is set before the listeners are attached below, so restoring state does
            // not add or remove entries; a recycled holder's old listener is detached above
            // before that.
            CMPActivity.mAllowedPurposesIAB?.let {
                holder.setSwitch(SimpleUtils.containsPurpose(it, item))
            }
            CMPActivity.mAllowedPurposeLG?.let {
                holder.setSwitchLG(SimpleUtils.containsPurpose(it, item))
            }
            holder.mSwitch.setOnCheckedChangeListener(onCheckedChanged)
            holder.mLgSwitch.setOnCheckedChangeListener(onCheckedChangedLG)
            holder.setBackgroundColor()
            // A new listener is attached on every bind and toggles only this holder's body.
            holder.setOnContainerClick(View.OnClickListener { upDateBodyContainer(holder) })
            holder.setLG(item, widthDensity)
        }
    }

    /**
     * Any state other than GONE, such as INVISIBLE, is treated as open and collapses the body.
     */
    private fun upDateBodyContainer(holder: PurposesHomeViewHolder) {
        if (holder.mLBodyContainer.visibility == View.GONE) {
            holder.mImageView.setImageResource(R.drawable.ic_expand_less_black_24dp)
            holder.mLBodyContainer.visibility = View.VISIBLE
        } else {
            holder.mImageView.setImageResource(R.drawable.ic_expand_more_black_24dp)
            holder.mLBodyContainer.visibility = View.GONE
        }
    }

    /**
     * Returns null for a null or empty list or a negative position. A position past the end is not
     * checked and throws.
     */
    private fun getItemFromIABPurposes(position: Int): Purpose? {
        return if (mListPurposes != null && !mListPurposes.isEmpty() && position > -1) {
            mListPurposes[position]
        } else null

    }

    /**
     * The getter builds a fresh listener on every access, so each bind attaches a new instance. It
     * reads the purpose from the switch's tag, which onBindViewHolder sets.
     */
    private val onCheckedChanged: CompoundButton.OnCheckedChangeListener
        get() = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            val purpose = buttonView.tag as Purpose

            if (isChecked) {
                CMPActivity.mAllowedPurposesIAB?.add(purpose)
            } else {
                // Turning the switch off removes the entry at the index getPosPurpose returns for
                // this purpose in the IAB list.
                CMPActivity.mAllowedPurposesIAB?.removeAt(SimpleUtils.getPosPurpose(
                        CMPActivity.mAllowedPurposesIAB!!, purpose))
            }
        }

    /**
     * Works the same way on mAllowedPurposeLG. The two lists change independently, so a purpose
     * can be in one and not the other.
     */
    private val onCheckedChangedLG: CompoundButton.OnCheckedChangeListener
        get() = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            val purpose = buttonView.tag as Purpose

            if (isChecked) {
                CMPActivity.mAllowedPurposeLG?.add(purpose)
            } else {
                CMPActivity.mAllowedPurposeLG?.removeAt(SimpleUtils.getPosPurpose(
                        CMPActivity.mAllowedPurposeLG!!, purpose))
            }
        }
}
