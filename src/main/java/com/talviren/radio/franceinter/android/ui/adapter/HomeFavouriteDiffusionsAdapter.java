/*
 * Feeds a horizontal list of favourite diffusions that ends in one extra "see more" cell, and
 * turns taps into event bus events instead of calling back into a host. The row count is the
 * diffusion count plus one, and getItemViewType treats every position past the last diffusion as
 * that extra cell. Row and play taps read the DiffusionDto that
 * HomeFavouriteDiffusionsViewHolder.bindView stores as the view tag. The server clock delta set
 * from outside is passed into each bind so rows can judge audio-on-demand availability against
 * server time.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.HomeFavouriteDiffusionsViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.HomeFavouriteSeeMoreViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFavouriteDiffusionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = HomeFavouriteDiffusionsAdapter.class.getSimpleName();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEE_MORE = 1;

    /**
     * Posted when a diffusion row body is tapped, carrying the diffusion taken from the tapped
     * view's tag.
     */
    public static class OnHomeFavouriteDiffusionsItemClickEvent extends AbstractBaseEvent {
        public final DiffusionDto diffusion;

        OnHomeFavouriteDiffusionsItemClickEvent(final DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }

    /**
     * Posted when the trailing "see more" cell is tapped; it carries no data.
     */
    public static class OnSeeMoreItemClickEvent extends AbstractBaseEvent {
        OnSeeMoreItemClickEvent() {
        }
    }

    private final EventBus eventBus;
    private final Picasso picasso;
    private final ArrayList<DiffusionDto> diffusions;
    /**
     * Shared by every diffusion row; a view whose tag is missing or is not a DiffusionDto is
     * ignored, so a tap on a row that was never bound posts nothing.
     */
    private final View.OnClickListener onDiffusionItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof DiffusionDto) {
                final DiffusionDto diffusion = (DiffusionDto) v.getTag();
                eventBus.post(new OnHomeFavouriteDiffusionsItemClickEvent(diffusion));
            }
        }
    };
    private final View.OnClickListener onSeeMoreItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            eventBus.post(new OnSeeMoreItemClickEvent());
        }
    };

    /**
     * Posted from a row's play control, separately from the row tap event, so subscribers can
     * start playback without opening the diffusion.
     */
    public static class OnHomeFavouriteDiffusionsPlayClickEvent extends AbstractBaseEvent {
        public final DiffusionDto diffusion;

        OnHomeFavouriteDiffusionsPlayClickEvent(final DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }

    private final View.OnClickListener onDiffusionPlayButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof DiffusionDto) {
                final DiffusionDto diffusion = (DiffusionDto) v.getTag();
                eventBus.post(new OnHomeFavouriteDiffusionsPlayClickEvent(diffusion));
            }
        }
    };
    /**
     * Offset applied to local time to get server time, 0 until setServerClockDeltaMillis is
     * called.
     */
    private long serverClockDeltaMillis = 0;

    public HomeFavouriteDiffusionsAdapter(final EventBus eventBus, final Picasso picasso) {
        this.eventBus = eventBus;
        this.picasso = picasso;
        this.diffusions = new ArrayList<>();
    }

    /**
     * The extra item is the "see more" cell, so an empty list still shows one cell.
     */
    @Override
    public int getItemCount() {
        return diffusions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= diffusions.size()) {
            return TYPE_SEE_MORE;
        }
        return TYPE_ITEM;
    }

    /**
     * Listeners are attached once per holder here rather than in onBindViewHolder; they stay valid
     * across recycling because the diffusion is read from the view tag at click time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_diffusion, parent, false);
            final HomeFavouriteDiffusionsViewHolder viewHolder = new HomeFavouriteDiffusionsViewHolder(view);
            viewHolder.root.setOnClickListener(onDiffusionItemClickListener);
            viewHolder.dynamicProgressCircleButtonView.setOnPlayClickListener(onDiffusionPlayButtonClickListener);
            return viewHolder;
        } else { // TYPE_SEE_MORE
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_favourite_see_more, parent, false);
            final HomeFavouriteSeeMoreViewHolder viewHolder = new HomeFavouriteSeeMoreViewHolder(view);
            viewHolder.root.setOnClickListener(onSeeMoreItemClickListener);
            return viewHolder;
        }
    }

    /**
     * The "see more" holder has nothing to bind, and the type check keeps diffusions.get from
     * running on the extra position, which would be out of range.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HomeFavouriteDiffusionsViewHolder) {
            final DiffusionDto diffusion = diffusions.get(position);
            final HomeFavouriteDiffusionsViewHolder holder = (HomeFavouriteDiffusionsViewHolder) viewHolder;
            holder.bindView(diffusion, picasso, serverClockDeltaMillis);
        }
    }

    /**
     * Sends no change notification, so only rows bound after this call use the new delta.
     */
    public void setServerClockDeltaMillis(final long serverClockDeltaMillis) {
        this.serverClockDeltaMillis = serverClockDeltaMillis;
    }

    /**
     * Appends to the current rows; it never clears them.
     */
    public void addData(List<DiffusionDto> data) {
        // A null or empty batch adds nothing but still triggers a full rebind.
        if (data == null || data.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        final int previousSize = diffusions.size();
        diffusions.addAll(data);
        // Range covers the appended diffusions only; with 4 existing and 2 added, positions 4 and
        // 5 are inserted before the "see more" cell.
        notifyItemRangeInserted(previousSize, data.size());
    }

}
