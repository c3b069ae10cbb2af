package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.ui.view.ShowLinkView;

/**
 * A show view holder used in search.
 */
public class ShowSearchViewHolder extends RecyclerView.ViewHolder {

    private final ShowLinkView showLinkView;

    /**
     * Creates a new {@link ShowSearchViewHolder}
     *
     * @param itemView item view
     */
    public ShowSearchViewHolder(View itemView) {
        super(itemView);
        showLinkView = (ShowLinkView) itemView.findViewById(R.id.show_link_view);
    }

    /**
     * Binds data to visuals.
     *
     * @param show item
     */
    public void bindView(ShowDto show) {
        // A null show hides the link view.
        if (show == null) {
            showLinkView.setVisibility(View.GONE);
        } else {
            showLinkView.setData(show);
            showLinkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set up a click listener for a show item.
     *
     * @param position position
     * @param listener click listener
     */
    public void setListener(int position, View.OnClickListener listener) {
        // The show's list index is stored on the row view, and the adapter's click listener reads
        // it back.
        itemView.setOnClickListener(listener);
        itemView.setTag(R.id.tag_show_item_position, position);
    }
}
