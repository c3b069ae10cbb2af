/*
 * Lists the vendors in a fixed order, each as a row with a name and a status switch, and mirrors
 * the switches into CMPActivity.mAllowedFakeVendors. A tap on a row passes that row's vendor, read
 * from its tag, to the supplied AdapterClickListener. allowAll and rejectAll rewrite the shared
 * list directly and then rebind every row, so the switches redraw from the new list contents.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorFakeViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.SimpleUtils

internal class VendorsFakeAdapter(
    private val mFakeVendors: List<VendorFake>,
    private val mAdapterListener: AdapterClickListener<VendorFake>,
    private val colorCodeConfig: String
) :
    RecyclerView.Adapter<VendorFakeViewHolder>() {

    /**
     * It is cached by the onClickListener getter, so every row gets the same instance.
     */
    private var mClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorFakeViewHolder {
        return VendorFakeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_vendor_fake, parent, false),
            colorCodeConfig
        )
    }

    override fun onBindViewHolder(holder: VendorFakeViewHolder, position: Int) {
        // This runs before isChecked is set, so a recycled row's old listener cannot edit the
        // shared list during binding.
        holder.mStatus.setOnCheckedChangeListener(null)
        holder.mTitle.text = mFakeVendors[position].name
        CMPActivity.mAllowedFakeVendors?.let { list ->
            holder.mStatus.isChecked = SimpleUtils.containsFakeVendor(
                list,
                mFakeVendors[position]
            )
        }
        holder.itemView.tag = mFakeVendors[position]
        holder.itemView.setOnClickListener(onClickListener)
        // The lambda captures this bind's position. Checking appends that vendor, and unchecking
        // removes the entry at the index SimpleUtils.containsVendorPos returns.
        holder.mStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                CMPActivity.mAllowedFakeVendors?.add(mFakeVendors[position])
            } else {
                CMPActivity.mAllowedFakeVendors?.removeAt(
                    SimpleUtils.containsVendorPos(
                        CMPActivity.mAllowedFakeVendors!!,
                        mFakeVendors[position]
                    )
                )
            }
        }
        holder.setSwitchColor()
    }

    // Lazily created listener shared by all rows; the vendor is read from the row's tag
    private val onClickListener: View.OnClickListener
        get() {
            if (mClickListener == null) {
                mClickListener = View.OnClickListener { v -> mAdapterListener.onClick(v.tag as VendorFake) }
            }
            return mClickListener!!
        }

    override fun getItemCount(): Int {
        return mFakeVendors.size
    }

    /**
     * Replaces the shared list with every vendor in adapter order, so three vendors give three
     * entries. The rebind then shows all switches checked. A null shared list stays null.
     */
    fun allowAll() {
        CMPActivity.mAllowedFakeVendors?.clear()
        for (i in mFakeVendors.indices) {
            CMPActivity.mAllowedFakeVendors?.add(mFakeVendors[i])
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the shared list and rebinds, so each row's containsFakeVendor check fails and every
     * switch shows unchecked.
     */
    fun rejectAll() {
        CMPActivity.mAllowedFakeVendors?.clear()
        notifyDataSetChanged()
    }

}
