/*
 * Shows a list of IAB vendors, each row with a consent switch and, when the vendor has
 * legitimate-interest purposes, a second switch. Each switch change goes straight into shared
 * lists held on CMPActivity: mAllowedVendors, mAllowedVendorsLG and mAllowedGoogleATP. Binding
 * reads those lists to set the switches. allowAll and rejectAll rewrite the lists and then rebind
 * every row. Row taps pass through one cached listener to the supplied AdapterClickListener, with
 * the vendor taken from the row's tag.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorIABViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils.containsVendor
import com.lanrovo.cmp.utils.SimpleUtils.containsVendorPos

class VendorsIABAdapter(
    private val mVendors: ArrayList<Vendor>,
    private val mAdapterListener: AdapterClickListener<Vendor>,
    private val mGoogleVendors: List<GoogleATP>,
    private val mLegitimateUses: String,
    private val colorCodeConfig: String,
    private val widthDensity: Float
) :
    RecyclerView.Adapter<VendorIABViewHolder>() {

    /**
     * Built once by getOnClickListener and shared by every row; this works because each row's tag
     * holds its own vendor.
     */
    private var mClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorIABViewHolder =
        VendorIABViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_vendor_iab,
                parent,
                false
            ),
            colorCodeConfig
        )

    override fun onBindViewHolder(holder: VendorIABViewHolder, position: Int) {
        holder.mTitle.text = mVendors[position].name

        // Clear the old listeners before setting the checked states below, so rebinding a recycled
        // row never fires the previous vendor's listener into the shared allowed lists.
        holder.mStatus.setOnCheckedChangeListener(null)
        holder.mLGStatus.setOnCheckedChangeListener(null)

        // Each switch is checked exactly when its vendor is in the matching shared list; if that
        // list is null, this binding leaves the switch alone.
        CMPActivity.mAllowedVendors?.also {
            holder.mStatus.isChecked = it.containsVendor(mVendors[position])
        }

        CMPActivity.mAllowedVendorsLG?.also {
            holder.mLGStatus.isChecked = it.containsVendor(mVendors[position])
        }

        // A vendor with, say, two legIntPurposeIds gets the second switch and the mLegitimateUses
        // label; a vendor with none hides both, and GONE also removes the space they take up.
        if (mVendors[position].legIntPurposeIds.size > 0) {
            holder.mLGStatus.visibility = View.VISIBLE
            holder.mLGLabel.visibility = View.VISIBLE
            holder.mLGLabel.text = mLegitimateUses
        } else {
            holder.mLGStatus.visibility = View.GONE
            holder.mLGLabel.visibility = View.GONE
        }

        holder.itemView.tag = mVendors[position]
        holder.itemView.setOnClickListener(getOnClickListener())
        holder.mStatus.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if(isChecked){
                    CMPActivity.mAllowedVendors?.add(mVendors[position])
                    // The clear before the loop leaves mAllowedGoogleATP equal to mGoogleVendors,
                    // in the same order, whatever it held before.
                    if (mVendors[position].id == 755) {
                        //vendor 755 was allowed, so all related Google ATPs are allowed too
                        CMPActivity.mAllowedGoogleATP?.clear()
                        for(i in mGoogleVendors.indices){
                            CMPActivity.mAllowedGoogleATP?.add(mGoogleVendors[i])
                        }
                    }
                } else {
                    val container = CMPActivity.mAllowedVendors!!
                    // containsVendorPos gives -1 when the vendor is absent, so unchecking a vendor
                    // that is not in the list changes nothing; the lookup runs again for removeAt
                    // on the same unchanged list.
                    if(container.containsVendorPos(mVendors[position]) != -1){
                        CMPActivity.mAllowedVendors?.removeAt(
                            container.containsVendorPos(
                                mVendors[position]
                            )
                        )
                        // The Google ATP list is cleared only when vendor 755 was found and
                        // removed.
                        if (mVendors[position].id == 755) {
                            //vendor 755 was rejected, so all related Google ATPs are rejected too
                            CMPActivity.mAllowedGoogleATP?.clear()
                        }
                    }
                }

                
            }
        })

        // Works like the consent switch but writes to mAllowedVendorsLG and has no Google ATP side
        // effect.
        holder.mLGStatus.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if(isChecked){
                    CMPActivity.mAllowedVendorsLG?.add(mVendors[position])

                } else {
                    val container = CMPActivity.mAllowedVendorsLG!!
                    if(container.containsVendorPos(mVendors[position]) != -1){
                        CMPActivity.mAllowedVendorsLG?.removeAt(
                                container.containsVendorPos(
                                        mVendors[position]
                                )
                        )
                    }

                }
            }
        })

        holder.setSwitchColor(widthDensity)
    }

    /**
     * Creates the listener on the first call and returns the same instance afterwards, so binding
     * many rows allocates only one.
     */
    private fun getOnClickListener(): View.OnClickListener {
        if (mClickListener == null)
            mClickListener = View.OnClickListener { mAdapterListener.onClick(it.tag as Vendor) }
        return mClickListener!!
    }

    override fun getItemCount(): Int = mVendors.size

    /**
     * Clearing first keeps repeated calls from adding duplicates. With three vendors, one of which
     * has legIntPurposeIds, mAllowedVendors ends with three entries and mAllowedVendorsLG with
     * one. Binding detaches old listeners before it sets the switches, so the rebind from
     * notifyDataSetChanged does not feed back into the lists.
     */
    fun allowAll() {
        CMPActivity.mAllowedVendors?.clear()
        CMPActivity.mAllowedVendorsLG?.clear()
        CMPActivity.mAllowedGoogleATP?.clear()
        for (i in mVendors.indices) {
            CMPActivity.mAllowedVendors?.add(mVendors[i])
            if (mVendors[i].legIntPurposeIds.size > 0) {
                CMPActivity.mAllowedVendorsLG?.add(mVendors[i])
            }
        }
        for(i in mGoogleVendors.indices){
            CMPActivity.mAllowedGoogleATP?.add(mGoogleVendors[i])
        }
        notifyDataSetChanged()
    }

    /**
     * Empties all three shared lists, then rebinds the rows so the switches match the emptied
     * lists.
     */
    fun rejectAll() {
        CMPActivity.mAllowedGoogleATP?.clear()
        CMPActivity.mAllowedVendors?.clear()
        CMPActivity.mAllowedVendorsLG?.clear()
        notifyDataSetChanged()
    }
}
