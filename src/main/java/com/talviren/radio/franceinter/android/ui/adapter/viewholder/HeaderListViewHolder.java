/*
 * Binds a header string into a list row whose root view is itself the TextView.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderListViewHolder extends RecyclerView.ViewHolder {

    private final TextView headerTitleTextView;

    public HeaderListViewHolder(View itemView) {
        super(itemView);
        // Casts the root view, so a layout whose root is not a TextView fails here with
        // ClassCastException.
        this.headerTitleTextView = (TextView) itemView;
    }

    public void bindView(String headerItem) {
        this.headerTitleTextView.setText(headerItem);
    }
}
