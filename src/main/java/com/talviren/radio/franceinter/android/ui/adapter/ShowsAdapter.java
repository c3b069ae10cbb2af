/*
 * Pages a list of shows into a RecyclerView, adding one trailing progress cell while more pages
 * exist. Binding that progress cell posts ShowListNeedMoreItemEvent, so scrolling to the end asks
 * subscribers for the next page, and their answer comes back through addData with a fresh hasNext.
 * Favourite state is read from a set of show ids supplied from outside. Taps on a row or on its
 * favourite control are turned into event bus events that carry the ShowDto.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = ShowsAdapter.class.getSimpleName();
    private final Picasso picasso;
    private final EventBus eventBus;
    private final List<ShowDto> shows;
    private boolean hasNext = false;
    private HashSet<String> favouriteIds;
    /**
     * Both types are negative; getItemViewType returns only these two values.
     */
    private static final int TYPE_ITEM = -1;
    private static final int TYPE_PROGRESS = -2;

    public ShowsAdapter(final Picasso picasso, final EventBus eventBus) {
        this.picasso = picasso;
        this.eventBus = eventBus;
        this.shows = new ArrayList<>();
        this.favouriteIds = new HashSet<>();
    }

    /**
     * A position past the last show can only be the progress cell, since getItemCount adds it only
     * when hasNext is true.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= shows.size()) {
            return TYPE_PROGRESS;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROGRESS) {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_show_progress, parent, false));
        } else {
            return new ShowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_show, parent, false));
        }
    }

    /**
     * One listener serves every row and both of its click targets. The show is looked up by the
     * position stored under tag_show_item_position, and a view without that tag is ignored. The
     * view id picks the event. For the favourite control, isFavourite is the state being
     * requested: if the show's id is already in favouriteIds, the event carries false, meaning
     * remove it.
     */
    private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null || v.getTag(R.id.tag_show_item_position) == null) {
                return;
            }
            int showItemPosition = ((Integer) v.getTag(R.id.tag_show_item_position));
            ShowDto show = shows.get(showItemPosition);
            if (v.getId() != R.id.item_view_show_favourite) {
                eventBus.post(new ShowItemOnClickEvent(show));
            } else {
                eventBus.post(new OnShowItemFavouriteClickEvent(show, !favouriteIds.contains(show.getId()), showItemPosition));
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position is used instead of the position argument, and
        // binding is skipped when it is -1 or past the end.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0 || adapterPosition >= getItemCount()) {
            return;
        }

        // The size check keeps a show holder handed a position beyond the list from reaching
        // shows.get.
        if (holder instanceof ShowViewHolder && adapterPosition < shows.size()) {
            ShowViewHolder showViewHolder = (ShowViewHolder) holder;
            ShowDto show = shows.get(adapterPosition);
            showViewHolder.bindView(picasso, show, favouriteIds.contains(show.getId()));
            showViewHolder.setListener(adapterPosition, onItemClickListener);
        } else if (holder instanceof ProgressViewHolder) {
            // LightingColorFilter multiplies each channel by black, which zeroes it, and then adds
            // the given colour, so the spinner is drawn entirely in that colour whatever its own
            // colours are.
            final ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;

            final ColorFilter progressBarColorFilter = new LightingColorFilter(Color.BLACK, ContextCompat.getColor(progressBar.getContext(), R.color.redFranceInter));
            progressBar.getIndeterminateDrawable().setColorFilter(progressBarColorFilter);
            // Fires on every bind of the progress cell, so it can post more than once before the
            // next page arrives.
            eventBus.post(new ShowListNeedMoreItemEvent());
        }
    }

    @Override
    public int getItemCount() {
        return shows.size() + (hasNext ? 1 : 0);
    }

    public int getCurrentSize() {
        return this.shows.size();
    }

    /**
     * A null argument leaves the current set in place. The given set is stored as is, and no
     * notify is sent, so rows show the change only when they are next bound.
     */
    public void setFavouriteIds(HashSet<String> favouriteIds) {
        if (favouriteIds == null) {
            return;
        }
        this.favouriteIds = favouriteIds;
    }

    public HashSet<String> getFavouriteIds() {
        return this.favouriteIds;
    }

    public boolean hasNext() {
        return this.hasNext;
    }

    /**
     * Returns the backing list itself, so changes made by a caller bypass the adapter's
     * notifications.
     */
    public List<ShowDto> getData() {
        return this.shows;
    }

    public void addData(List<ShowDto> data, boolean hasNext) {
        // hasNext is stored even when data is empty; a notify is sent then only if it changed, so
        // a trailing progress cell is added or removed right away.
        boolean hadNext = this.hasNext;
        this.hasNext = hasNext;
        if (data == null || data.isEmpty()) {
            if (hadNext != hasNext) {
                notifyDataSetChanged();
            }
            return;
        }
        // A non-empty batch always triggers a full rebind, which also covers a change in hasNext.
        shows.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Posted when the progress cell is bound, asking subscribers to load and add the next page.
     */
    public static class ShowListNeedMoreItemEvent extends AbstractBaseEvent {

    }

    /**
     * isFavourite is the requested state, the opposite of the state at tap time, and
     * showItemPosition is the row that was tapped.
     */
    public static class OnShowItemFavouriteClickEvent extends AbstractBaseEvent {

        public final ShowDto show;
        public final boolean isFavourite;
        public final int showItemPosition;

        OnShowItemFavouriteClickEvent(final ShowDto show, final boolean isFavourite, final int showItemPosition) {
            this.show = show;
            this.isFavourite = isFavourite;
            this.showItemPosition = showItemPosition;
        }

    }

    public static class ShowItemOnClickEvent extends AbstractBaseEvent {

        public final ShowDto show;

        ShowItemOnClickEvent(ShowDto show) {
            this.show = show;
        }

    }

    /**
     * Holds only the spinner that onBindViewHolder tints.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public final ProgressBar progressBar;

        ProgressViewHolder(View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.item_view_show_progress_bar);
        }

    }
}
