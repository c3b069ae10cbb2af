/*
 * Plain ViewHolder with no binding logic; it only carries its item view.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class InformationLimitContentItemViewHolder(
    itemView: View
) :
    RecyclerView.ViewHolder(itemView)
