/*
 * Stand-in for the expandable RecyclerView library (com.bignerdranch.expandablerecyclerview):
 * the holder of a child row.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
