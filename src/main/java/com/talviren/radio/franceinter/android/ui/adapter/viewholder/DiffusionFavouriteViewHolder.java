/*
 * Binds a favourite diffusion into a FavouriteDiffusionItemView and draws a white card background
 * around it with the Slice library. The isLastItem flag sets the bottom of the card: rows before
 * the last show the bottom corner rects and no bottom shadow, while the last row hides those rects
 * and shows the bottom edge shadow. Click listeners are passed straight through to the item view.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.ui.view.FavouriteDiffusionItemView;

import io.github.mthli.slice.Slice;

public class DiffusionFavouriteViewHolder extends RecyclerView.ViewHolder {

    private final Slice slice;

    /**
     * The Slice wraps itemView once here and is reconfigured on each bind, because a recycled
     * holder can move between last and non-last positions.
     */
    public DiffusionFavouriteViewHolder(final View itemView) {
        super(itemView);
        this.slice = new Slice(itemView);
    }

    public void bindView(final DiffusionDto dto, final boolean shouldAutoplay, final boolean isLastItem) {
        // itemView must be a FavouriteDiffusionItemView, or this cast throws.
        final FavouriteDiffusionItemView view = (FavouriteDiffusionItemView) itemView;
        view.populate(dto, shouldAutoplay);

        slice.setRadius(2);
        slice.setElevation(2);
        slice.setColor(Color.WHITE);
        slice.showLeftBottomRect(!isLastItem);
        slice.showRightBottomRect(!isLastItem);
        slice.showBottomEdgeShadow(isLastItem);
        slice.showTopEdgeShadow(false);
        slice.showLeftTopRect(true);
        slice.showRightTopRect(true);
    }

    public void setOnDiffusionClickListener(final View.OnClickListener listener) {
        final FavouriteDiffusionItemView view = (FavouriteDiffusionItemView) itemView;
        view.setOnDiffusionClickListener(listener);
    }

    public void setOnPlayButtonClickListener(final View.OnClickListener listener) {
        final FavouriteDiffusionItemView view = (FavouriteDiffusionItemView) itemView;
        view.setOnPlayButtonClickListener(listener);
    }

}
