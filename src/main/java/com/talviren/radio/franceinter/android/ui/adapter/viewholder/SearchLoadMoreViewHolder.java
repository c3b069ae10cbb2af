package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;

/**
 * A load more view holder used in search.
 */
public class SearchLoadMoreViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleTextView;

    /**
     * Creates a new {@link SearchLoadMoreViewHolder}
     *
     * @param itemView item view
     */
    public SearchLoadMoreViewHolder(View itemView) {
        super(itemView);
        titleTextView = (TextView) itemView.findViewById(R.id.textTitle);
    }

    /**
     * Binds data to visuals.
     *
     * @param title title
     */
    public void bindView(String title) {
        titleTextView.setText(title);
    }

    /**
     * Set up a click listener for the load more button, tagged with its item type.
     *
     * @param itemType item type
     * @param listener click listener
     */
    public void setListener(int itemType, View.OnClickListener listener) {
        // The listener sits on the title text rather than on the whole row, so only the text
        // itself can be clicked. The tag key is the same one used for show positions, but here it
        // holds the item type.
        titleTextView.setOnClickListener(listener);
        titleTextView.setTag(R.id.tag_show_item_position, itemType);
    }
}
