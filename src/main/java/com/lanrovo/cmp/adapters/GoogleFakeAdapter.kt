/*
 * Shows Google ATPs as rows with a name and a switch, where the switch reflects membership in the
 * shared CMPActivity.mAllowedGoogleATP list. Turning a switch on or off adds the ATP to that list
 * or removes it. Tapping a row reports its ATP through the tag and a shared lazy listener.
 * allowAll and rejectAll rewrite the shared list and rebind every row.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorFakeViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils

class GoogleFakeAdapter(private val mGoogleATPs: List<GoogleATP>, private val mAdapterListener: AdapterClickListener<GoogleATP>, private val backgroundColor: String) : RecyclerView.Adapter<VendorFakeViewHolder>() {

    private var mClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorFakeViewHolder {
        return VendorFakeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_vendor_fake, parent, false), backgroundColor)
    }

    override fun onBindViewHolder(holder: VendorFakeViewHolder, position: Int) {
        // Detached first so that setting isChecked on a recycled holder does not fire the previous
        // row's listener and edit the shared list.
        holder.mStatus.setOnCheckedChangeListener(null)

        holder.mTitle.text = mGoogleATPs[position].name
        // If the shared list is null, the switch keeps whatever state the recycled view last had.
        CMPActivity.mAllowedGoogleATP?.let {
            holder.mStatus.isChecked = SimpleUtils.containsGoogleATP(it, mGoogleATPs[position])
        }
        holder.itemView.tag = mGoogleATPs[position]
        holder.itemView.setOnClickListener(getOnClickListener())
        // The lambda captures the position at bind time. Turning a switch off removes the entry at
        // the index containsGoogleATPPos reports for this ATP.
        holder.mStatus.setOnCheckedChangeListener { _, allow ->
            if (allow) {
                // Entries are added without checking for duplicates.
                CMPActivity.mAllowedGoogleATP?.add(mGoogleATPs[position])
            } else {
                CMPActivity.mAllowedGoogleATP?.removeAt(
                        SimpleUtils.containsGoogleATPPos(CMPActivity.mAllowedGoogleATP!!, mGoogleATPs[position]))
            }
        }

        holder.setSwitchColor()
    }

    private fun getOnClickListener(): View.OnClickListener {
        if (mClickListener == null) {
            mClickListener = View.OnClickListener { v -> mAdapterListener.onClick(v.tag as GoogleATP) }
        }

        return mClickListener!!
    }

    override fun getItemCount(): Int {
        return mGoogleATPs.size
    }

    /**
     * Replaces the shared list with every ATP in adapter order, then rebinds so each switch reads
     * as checked. Nothing is stored if the list is null.
     */
    fun allowAll() {
        CMPActivity.mAllowedGoogleATP?.clear()

        for (i in 0 until mGoogleATPs.size) {
            CMPActivity.mAllowedGoogleATP?.add(mGoogleATPs[i])
        }

        notifyDataSetChanged()
    }

    /**
     * Empties the shared list; the rebind then turns every switch off.
     */
    fun rejectAll() {
        CMPActivity.mAllowedGoogleATP?.clear()

        notifyDataSetChanged()
    }

}
