/*
 * Binds a list of purposes into detail rows, showing each purpose's name, description and an
 * enabled or disabled label. The label depends on whether the purpose is in
 * CMPActivity.mAllowedPurposesIAB. An empty list still produces one placeholder row with the
 * empty-fields text. Data rows carry their Purpose in the item view's tag, and one lazily built
 * click listener reads it back to report the clicked purpose.
 */
package com.lanrovo.cmp.adapters

import android.view.View

import androidx.core.content.ContextCompat

import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorDetailViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils

class DetailPurposeAdapter(enabledText: String, disabledText: String, emptyFieldsText: String, purposes: List<Purpose>?, clickListener: AdapterClickListener<Purpose>) : DetailAdapter() {

    /**
     * A null list becomes an empty one, so the adapter shows the single placeholder row instead of
     * failing.
     */
    private var mPurposes: List<Purpose> = purposes ?: ArrayList()

    private val mClickListener: AdapterClickListener<Purpose> = clickListener
    private val mEnabledText: String = enabledText
    private val mDisabledText: String = disabledText
    private val mEmptyFieldsText: String = emptyFieldsText

    private var mOnClick: View.OnClickListener? = null

    override fun onBindViewHolder(holder: VendorDetailViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // getItemCount reports one row for an empty list, so position 0 must be bound as the
        // placeholder rather than indexing into the list.
        if (mPurposes.size != 0) {
            bindDataHolder(holder, position)
        } else {
            bindEmptyHolder(holder, position)
        }
    }

    private fun bindEmptyHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mTitle.text = mEmptyFieldsText
        holder.mDetails.text = ""
        holder.mStatus.visibility = View.GONE
        // A recycled holder may still hold a data row's listener and tag, so clearing it stops the
        // placeholder from reporting a stale purpose.
        holder.itemView.setOnClickListener(null)
    }

    private fun bindDataHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mTitle.text = mPurposes[position].name
        holder.mDetails.text = mPurposes[position].description

        // mAllowedPurposesIAB is force-unwrapped, so it must be set before any data row is bound.
        val contains = SimpleUtils.containsPurpose(CMPActivity.mAllowedPurposesIAB!!, mPurposes[position])

        holder.mStatus.visibility = View.VISIBLE
        holder.mStatus.text = if (contains) mEnabledText else mDisabledText
        holder.mStatus.setTextColor(ContextCompat.getColor(holder.itemView.context,
                if (contains) R.color.colorCmpBlue else R.color.colorCmpRed))

        // The tag lets the one shared listener find out which purpose was tapped.
        holder.itemView.tag = mPurposes[position]
        holder.itemView.setOnClickListener(getClickListener())
    }

    /**
     * Builds the listener once and reuses it for every row, since it gets the purpose from the
     * clicked view rather than from the position.
     */
    private fun getClickListener(): View.OnClickListener {

        if (mOnClick == null) {
            mOnClick = View.OnClickListener { v -> mClickListener.onClick(v.tag as Purpose) }
        }

        return mOnClick!!
    }

    override fun getItemCount(): Int {
        // For example, 0 purposes give 1 placeholder row and 3 purposes give 3 rows.
        return if (mPurposes.size == 0) 1 else mPurposes.size
    }
}
