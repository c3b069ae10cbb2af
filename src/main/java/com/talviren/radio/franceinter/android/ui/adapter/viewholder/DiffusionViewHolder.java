/*
 * Thin holder that passes binding and click listeners straight to a DiffusionItemView. The cast in
 * the constructor means a holder created with any other view type fails as soon as it is
 * constructed, not later when it is bound.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.ui.view.DiffusionItemView;
import com.squareup.picasso.Picasso;

public class DiffusionViewHolder extends RecyclerView.ViewHolder {

    private final DiffusionItemView diffusionItemView;

    public DiffusionViewHolder(final View itemView) {
        super(itemView);
        diffusionItemView = (DiffusionItemView) itemView;
    }

    /**
     * Picasso and the autoplay flag are passed through unchanged; all loading and display logic
     * belongs to DiffusionItemView.populate.
     */
    public void bindView(final Picasso picasso, final DiffusionDto diffusion, final boolean shouldAutoPlay) {
        diffusionItemView.populate(picasso, diffusion, shouldAutoPlay);
    }

    public void setOnDiffusionClickListener(final View.OnClickListener onClickListener) {
        diffusionItemView.setOnDiffusionClickListener(onClickListener);
    }

    public void setOnPlayButtonClickListener(final View.OnClickListener onClickListener) {
        diffusionItemView.setOnPlayButtonClickListener(onClickListener);
    }
}
