/*
 * Stand-in for the expandable RecyclerView library (com.bignerdranch.expandablerecyclerview):
 * the holder of a parent row; a tap on the row toggles its children unless the holder says no.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean expanded;
    ExpandableRecyclerAdapter<?, ?> adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldItemViewClickToggleExpansion() && adapter != null) {
                    adapter.toggleParentAt(getAdapterPosition());
                }
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }
}
