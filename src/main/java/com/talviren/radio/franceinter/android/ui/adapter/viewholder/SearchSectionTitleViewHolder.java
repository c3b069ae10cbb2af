package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;

/**
 * A section title view holder used in search.
 */
public class SearchSectionTitleViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleTextView;

    /**
     * Creates a new {@link SearchSectionTitleViewHolder}
     *
     * @param itemView item view
     */
    public SearchSectionTitleViewHolder(View itemView) {
        super(itemView);
        titleTextView = (TextView) itemView.findViewById(R.id.textTitle);
    }

    /**
     * Binds data to visuals.
     *
     * @param title    title
     * @param itemType item type
     */
    public void bindView(String title, int itemType) {
        titleTextView.setText(title);
    }
}
