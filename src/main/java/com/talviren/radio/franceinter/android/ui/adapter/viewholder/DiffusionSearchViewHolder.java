package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A simple diffusion view holder used in search.
 */
public class DiffusionSearchViewHolder extends RecyclerView.ViewHolder {

    /**
     * Dates are formatted with French month names. This SimpleDateFormat instance is shared by
     * every holder.
     */
    private static final SimpleDateFormat ACTUALITY_DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE);

    private final BlockItemDiffusionView blockItemDiffusionView;

    /**
     * Creates a new {@link DiffusionSearchViewHolder}
     *
     * @param blockItemDiffusionView diffusion view
     */
    public DiffusionSearchViewHolder(BlockItemDiffusionView blockItemDiffusionView) {
        super(blockItemDiffusionView);

        this.blockItemDiffusionView = blockItemDiffusionView;
    }

    /**
     * Set up a click listener for a diffusion item.
     *
     * @param listener click listener
     */
    public void setListener(View.OnClickListener listener) {
        blockItemDiffusionView.setOnItemClickListener(listener);
    }

    /**
     * Binds data to visuals.
     *
     * @param diffusion              diffusion.
     * @param serverClockDeltaMillis divergence between server clock time and local clock time.
     */
    public void bindView(DiffusionDto diffusion, long serverClockDeltaMillis) {
        blockItemDiffusionView.bindValue(diffusion, serverClockDeltaMillis);
    }

    /**
     * Sets a click listener on the play button.
     *
     * @param listener click listener
     */
    public void setOnPlayButtonClickListener(View.OnClickListener listener) {
        blockItemDiffusionView.setOnAodButtonClickListener(listener);
    }
}
