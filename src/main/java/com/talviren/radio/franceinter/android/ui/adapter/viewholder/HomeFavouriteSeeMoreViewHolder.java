/*
 * Holds the body view of the "see more" carousel cell, which the adapter's click listener is
 * attached to.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;

public class HomeFavouriteSeeMoreViewHolder extends RecyclerView.ViewHolder {

    public final View root;

    public HomeFavouriteSeeMoreViewHolder(final View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.favourite_see_more_body);
    }

}
