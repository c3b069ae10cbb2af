/*
 * Inflates the vendor detail row for every position. The base bind only makes the status view
 * visible, so a subclass that calls super starts from a visible status and fills the rest.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorDetailViewHolder

/**
 * Base of the detail lists: every row is a detail row; subclasses fill it.
 */
abstract class DetailAdapter : RecyclerView.Adapter<VendorDetailViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorDetailViewHolder =
        VendorDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_vendor_detail, parent, false))

    override fun onBindViewHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mStatus.visibility = android.view.View.VISIBLE
    }
}
