/*
 * Feeds a RecyclerView from one flat list that mixes favourite shows with the rows shown beneath
 * each show. addFavouriteShows appends shows, puts a loading row after each and keeps a single
 * add-favourite row at the end; addShowDiffusions later replaces the rows after one show with its
 * diffusions plus a see-all row. getItemViewType picks a row type from the item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds it and attaches click
 * listeners. The listeners turn clicks into events posted on the shared EventBus. The server clock
 * offset kept from the latest call decides whether a diffusion row gets a working play button.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils;
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.DiffusionFavouriteViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.FavouriteShowAddFavouriteViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.FavouriteShowSeeAllViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.FavouriteShowViewHolder;
import com.talviren.radio.franceinter.android.ui.view.FavouriteDiffusionItemView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView Adapter
 */
public class FavouriteShowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType; types 3 and 4 both inflate the same progress
     * layout.
     */
    private static final int TYPE_SHOW = 1;
    private static final int TYPE_DIFFUSION = 2;
    private static final int TYPE_SHOW_PROGRESS = 3;
    private static final int TYPE_DIFFUSION_PROGRESS = 4;
    private static final int TYPE_DIFFUSION_SEE_ALL = 5;
    private static final int TYPE_BUTTON_ADD_FAVOURITE = 6;
    /**
     * Returned by getShowPositionById when no show matches; callers test for it before using the
     * position.
     */
    private static final int ERROR_INDEX = -1;
    private static final int DIFFUSIONS_TO_DISPLAY_COUNT = 2;

    private final Picasso picasso;
    private final EventBus eventBus;
    /**
     * Reads the show from the clicked view's tag and posts it with scrollToDiffusion false; a
     * click whose tag is not a ShowDto is dropped.
     */
    private final View.OnClickListener onShowItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!(view.getTag() instanceof ShowDto)) {
                return;
            }
            eventBus.post(
                    new OnFavouriteShowItemClickEvent((ShowDto) view.getTag(), false));
        }
    };
    /**
     * Posts the same event type as a show click, but with scrollToDiffusion true, for the see-all
     * row that follows a show's diffusions.
     */
    private final View.OnClickListener onSeeAllDiffusionItemClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!(view.getTag() instanceof ShowDto)) {
                        return;
                    }
                    eventBus.post(new OnFavouriteShowItemClickEvent((ShowDto) view.getTag(), true));
                }
            };
    /**
     * Looks up the owning show through getShowByDiffusion so the event can carry its title; the
     * title is null when no ShowDto comes before the diffusion in the list.
     */
    private final View.OnClickListener onDiffusionItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null || !(view.getTag() instanceof DiffusionDto)) {
                return;
            }
            DiffusionDto diffusionDto = (DiffusionDto) view.getTag();
            ShowDto show = getShowByDiffusion(diffusionDto.getId());

            if (diffusionDto != null) {
                eventBus.post(
                        new OnDiffusionItemClickEvent(diffusionDto,
                                (show != null) ? show.getTitle() : null));
            }
        }
    };
    /**
     * Attached only when the diffusion's audio on demand is available at bind time; it posts the
     * diffusion taken from the view's tag.
     */
    private final View.OnClickListener onPlayButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getTag() == null || !(view.getTag() instanceof DiffusionDto)) {
                return;
            }
            eventBus.post(new FavouriteShowsDiffusionPlayClickEvent((DiffusionDto) view.getTag()));
        }
    };
    private final View.OnClickListener onAddFavouriteButtonClickListener =
            new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    eventBus.post(new FavouriteShowsAddFavouriteEvent());
                }
            };
    /**
     * Flat backing list holding ShowDto, DiffusionDto and the private marker items; an index here
     * is an adapter position, and a show's rows sit after it up to the next ShowDto.
     */
    private final List<Parcelable> favourites;
    /**
     * Offset passed to ServerClockUtils to turn device time into server time; it stays 0 until a
     * caller supplies one.
     */
    private long serverClockDeltaMillis = 0L;

    /**
     * The list starts empty, so getShowPositionById returns ERROR_INDEX until shows are added.
     */
    public FavouriteShowsAdapter(Picasso picasso, EventBus eventBus) {
        this.picasso = picasso;
        this.eventBus = eventBus;
        favourites = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {

        // A position past the end and a loading row both map to the show progress type; a null
        // item falls through to TYPE_DIFFUSION_PROGRESS, and both types build the same holder.
        if (position >= favourites.size() || favourites.get(position) instanceof LoadingDiffusion) {
            return TYPE_SHOW_PROGRESS;
        }
        Parcelable item = favourites.get(position);

        if (item instanceof ShowDto) {
            return TYPE_SHOW;
        } else if (item instanceof DiffusionDto) {
            return TYPE_DIFFUSION;
        } else if (item instanceof SeeAllDiffusion) {
            return TYPE_DIFFUSION_SEE_ALL;
        } else if (item instanceof AddFavourite) {
            return TYPE_BUTTON_ADD_FAVOURITE;
        } else {
            return TYPE_DIFFUSION_PROGRESS;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type gets its own holder class, which onBindViewHolder later recognises with
        // instanceof; an unknown type falls back to the progress row.
        switch (viewType) {
            case TYPE_SHOW:
                return new FavouriteShowViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_favourite_show, parent, false));
            case TYPE_DIFFUSION:
                FavouriteDiffusionItemView
                        diffusionItemView = FavouriteDiffusionItemView.newInstance(
                        parent.getContext());
                return new DiffusionFavouriteViewHolder(diffusionItemView);
            case TYPE_SHOW_PROGRESS:
            case TYPE_DIFFUSION_PROGRESS:
                return new ProgressViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_favourite_show_progress, parent, false));
            case TYPE_DIFFUSION_SEE_ALL:
                return new FavouriteShowSeeAllViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_favourite_show_see_all, parent, false));
            case TYPE_BUTTON_ADD_FAVOURITE:
                return new FavouriteShowAddFavouriteViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_view_favourite_add_favourite, parent, false));
            default:
                return new ProgressViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_favourite_show_progress, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder class and casts the item at the same position, which relies on
        // getItemViewType having chosen that holder from the item's class.
        if (holder instanceof FavouriteShowAddFavouriteViewHolder) {
            FavouriteShowAddFavouriteViewHolder showHolder =
                    (FavouriteShowAddFavouriteViewHolder) holder;
            showHolder.setListener(onAddFavouriteButtonClickListener);
        } else if (holder instanceof FavouriteShowViewHolder) {

            FavouriteShowViewHolder showHolder = (FavouriteShowViewHolder) holder;
            ShowDto show = (ShowDto) favourites.get(position);

            // True when the next item is another show, meaning this show has no rows beneath it.
            boolean isLastDisplayedItem = position + 1 < favourites.size()
                    && favourites.get(position + 1) instanceof ShowDto;

            showHolder.bindView(picasso, show, isLastDisplayedItem);
            showHolder.setListener(show, onShowItemClickListener);

        } else if (holder instanceof FavouriteShowSeeAllViewHolder) {
            FavouriteShowSeeAllViewHolder showHolder = (FavouriteShowSeeAllViewHolder) holder;
            showHolder.setListener(((SeeAllDiffusion) favourites.get(position)).showDto,
                    onSeeAllDiffusionItemClickListener);

        } else if (holder instanceof DiffusionFavouriteViewHolder) {
            DiffusionFavouriteViewHolder diffusionHolder = (DiffusionFavouriteViewHolder) holder;
            DiffusionDto diffusion = (DiffusionDto) favourites.get(position);

            // True at the end of the list or just before the next show, so the row is drawn as the
            // last one of its show's block.
            boolean isLastItem = position + 1 >= favourites.size()
                    || favourites.get(position + 1) instanceof ShowDto;
            // Availability is judged against server time, which is the device clock shifted by
            // serverClockDeltaMillis.
            boolean isAodAvailable = DiffusionUtils.isAodAvailable(diffusion,
                    ServerClockUtils.getServerSyncTimeMillis(serverClockDeltaMillis));

            diffusionHolder.bindView(diffusion, isAodAvailable, isLastItem);
            diffusionHolder.setOnDiffusionClickListener(onDiffusionItemClickListener);

            if (isAodAvailable) {
                diffusionHolder.setOnPlayButtonClickListener(onPlayButtonClickListener);
            }
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
            ProgressBar progressBar = progressHolder.progressBar;

            // True when the next item is not another loading row, so only the last row of a run of
            // loading rows gets the bottom background.
            boolean isLastDisplayedItem = position + 1 >= favourites.size()
                    || !(favourites.get(position + 1) instanceof LoadingDiffusion);

            progressHolder.bindView(isLastDisplayedItem);

            Context context = progressBar.getContext();
            // LightingColorFilter multiplies by black, which zeroes every source channel, and then
            // adds the red color, so the spinner draws in that red whatever its own colors.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    new LightingColorFilter(Color.BLACK,
                            ContextCompat.getColor(context, R.color.redFranceInter)));
        }
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    /**
     * Add favourites to list.
     * A loading item is inserted after each show and an add-favourite item is added at the end
     * of the list.
     *
     * @param favourites the new favourites to add.
     */
    public synchronized void addFavouriteShows(final List<ShowDto> favourites,
            long serverClockDeltaMillis) {

        // The offset is stored even when the list is null or empty; in that case nothing else
        // changes and no redraw is requested.
        this.serverClockDeltaMillis = serverClockDeltaMillis;

        if (favourites == null || favourites.isEmpty()) {
            return;
        }

        // Walks backwards so that removing an item does not shift indices still to be checked;
        // this drops the old trailing add-favourite row before the new shows are appended.
        for (int i = this.favourites.size() - 1; i >= 0; i--) {
            if (this.favourites.get(i) instanceof AddFavourite) {
                this.favourites.remove(i);
            }
        }

        // Example: from an empty list, adding [A, B] gives [A, B], and initFavouriteShows then
        // makes [A, L, B, L, Add], where L is a loading row.
        this.favourites.addAll(favourites);
        initFavouriteShows(favourites);

        this.notifyDataSetChanged();
    }

    /**
     * Inserts a loading row right after each new show, found by id, then appends one add-favourite
     * row. A null show or a show with a null id gets no loading row; with a duplicate id the row
     * goes after the first show with that id, because getShowPositionById returns the first match.
     */
    private void initFavouriteShows(List<ShowDto> favourites) {

        for (ShowDto show : favourites) {
            if (show == null || show.getId() == null) {
                continue;
            }
            int position = getShowPositionById(show.getId());

            this.favourites.add(position + 1, new LoadingDiffusion());
        }

        this.favourites.add(new AddFavourite());

    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it change what the
     * adapter shows without any redraw.
     */
    public List<Parcelable> getFavouriteItem() {
        return favourites;
    }

    /**
     * Replaces everything between the show and the next ShowDto, add-favourite item, null item or
     * list end with the given diffusions followed by a see-all row for that show. An unknown show
     * id or a null list is ignored; an empty list leaves only the see-all row.
     */
    public synchronized void addShowDiffusions(final String showId,
            final List<DiffusionDto> diffusions) {

        final int position = getShowPositionById(showId);
        if (position == ERROR_INDEX || diffusions == null) {
            return;
        }

        synchronized (this.favourites) {
            int currentPosition = position + 1;

            // Removing at a fixed index pulls the next item into that index, so the loop keeps
            // testing currentPosition until it reaches a stop item.
            while (currentPosition < favourites.size()) {
                if (favourites.get(currentPosition) == null
                        || favourites.get(currentPosition) instanceof ShowDto
                        || favourites.get(currentPosition) instanceof AddFavourite) {
                    break;
                }

                favourites.remove(currentPosition);
            }

            // Example: [A, L, B, L, Add] with diffusions [d1, d2] for A removes the L at index 1,
            // stops at B, and yields [A, d1, d2, SeeAll(A), B, L, Add]; a second call for A
            // replaces d1, d2 and SeeAll(A) again.
            favourites.addAll(currentPosition, diffusions);
            favourites.add(currentPosition + diffusions.size(),
                    new SeeAllDiffusion((ShowDto) favourites.get(position)));

        }

        this.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with a ready-made mix of items, adds no loading or add-favourite
     * rows, and redraws.
     */
    public void initFavouriteShows(List<Parcelable> favourites, long serverClockDeltaMillis) {
        this.favourites.clear();
        this.favourites.addAll(favourites);
        this.serverClockDeltaMillis = serverClockDeltaMillis;
        this.notifyDataSetChanged();
    }

    /**
     * Clear all items.
     */
    public void clear() {
        // Empties the list without calling notifyDataSetChanged, so the RecyclerView is not told
        // about the change here.
        this.favourites.clear();
    }

    /**
     * Get the position of a show by its id.
     *
     * @param showId the show id.
     * @return the position of the show in the list.
     */
    private int getShowPositionById(final String showId) {

        // If list is empty, return error integer
        if (favourites.isEmpty()) {
            return ERROR_INDEX;
        }

        // Returns the first ShowDto whose non-null id equals showId; a null showId never matches.
        for (int position = 0; position < favourites.size(); position++) {
            if (favourites.get(position) != null
                    && favourites.get(position) instanceof ShowDto
                    && ((ShowDto) favourites.get(position)).getId() != null
                    && ((ShowDto) favourites.get(position)).getId().equals(showId)) {
                return position;
            }
        }

        return ERROR_INDEX;
    }

    /**
     * Get the show dto associated to a diffusion id.
     * Return null if the show has not been found
     *
     * @param diffusionId the id of a diffusion of the searched show
     */
    private ShowDto getShowByDiffusion(final String diffusionId) {

        // If list is empty, return null
        if (favourites.isEmpty()) {
            return null;
        }

        // The scan runs over the whole list without stopping, so when several diffusions share the
        // id, the last one wins.
        int position = ERROR_INDEX;

        for (int currentPosition = 0; currentPosition < favourites.size(); currentPosition++) {
            if (favourites.get(currentPosition) != null
                    && favourites.get(currentPosition) instanceof DiffusionDto
                    && ((DiffusionDto) favourites.get(currentPosition)).getId() != null
                    && ((DiffusionDto) favourites.get(currentPosition)).getId()
                    .equals(diffusionId)) {
                position = currentPosition;
            }
        }

        if (position == ERROR_INDEX) {
            return null;
        }

        // Walks back from the diffusion to the nearest earlier show; for example, in [A, d1, d2,
        // SeeAll(A), B] the d2 at index 2 resolves to A.
        for (int currentPosition = position - 1; currentPosition >= 0; currentPosition--) {
            if (favourites.get(currentPosition) != null
                    && favourites.get(currentPosition) instanceof ShowDto) {
                return (ShowDto) favourites.get(currentPosition);
            }
        }

        return null;
    }

    /**
     * Item displaying a progress bar while diffusions are loading.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are looked up once when the holder is built, then reused on every bind.
         */
        private final ProgressBar progressBar;
        private final View containerLayout;

        ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view
                    .findViewById(R.id.item_view_favourite_show_progress_bar);
            containerLayout = view.findViewById(R.id.progress_container);
        }

        /**
         * Only ever sets the bottom background; false leaves the container's background as it
         * already is.
         */
        public void bindView(boolean isLastDisplayedItem) {
            if (isLastDisplayedItem) {
                containerLayout.setBackgroundResource(R.drawable.favourite_show_bottom_background);
            }
        }
    }

    /**
     * See all diffusion item.
     */
    private class SeeAllDiffusion implements Parcelable {

        public final Parcelable.Creator<LoadingDiffusion> CREATOR =
                new Parcelable.Creator<LoadingDiffusion>() {
                    @Override
                    public LoadingDiffusion createFromParcel(Parcel source) {
                        return new LoadingDiffusion(source);
                    }

                    @Override
                    public LoadingDiffusion[] newArray(int size) {
                        return new LoadingDiffusion[size];
                    }
                };
        /**
         * The show this see-all row belongs to; onBindViewHolder hands it to the holder so the
         * see-all click can post it.
         */
        private final ShowDto showDto;

        private SeeAllDiffusion(ShowDto showDto) {
            this.showDto = showDto;
        }

        private SeeAllDiffusion(Parcel in) {
            showDto = in.readParcelable(ShowDto.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(showDto, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Loading diffusion item.
     */
    private class LoadingDiffusion implements Parcelable {

        public final Parcelable.Creator<LoadingDiffusion> CREATOR =
                new Parcelable.Creator<LoadingDiffusion>() {
                    @Override
                    public LoadingDiffusion createFromParcel(Parcel source) {
                        return new LoadingDiffusion(source);
                    }

                    @Override
                    public LoadingDiffusion[] newArray(int size) {
                        return new LoadingDiffusion[size];
                    }
                };

        /**
         * Marker with no state, placed after a show until its diffusions arrive; getItemViewType
         * maps it to the progress row.
         */
        private LoadingDiffusion() {

        }

        private LoadingDiffusion(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Marker with no state for the add-favourite row kept at the end of the list; clicking it
     * posts FavouriteShowsAddFavouriteEvent.
     */
    private class AddFavourite implements Parcelable {


        public final Parcelable.Creator<LoadingDiffusion> CREATOR =
                new Parcelable.Creator<LoadingDiffusion>() {
                    @Override
                    public LoadingDiffusion createFromParcel(Parcel source) {
                        return new LoadingDiffusion(source);
                    }

                    @Override
                    public LoadingDiffusion[] newArray(int size) {
                        return new LoadingDiffusion[size];
                    }
                };

        private AddFavourite() {

        }

        private AddFavourite(Parcel in) {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Posted for show and see-all clicks; scrollToDiffusion is false for the show row and true for
     * the see-all row.
     */
    public static class OnFavouriteShowItemClickEvent extends AbstractBaseEvent {

        public final ShowDto show;
        public final boolean scrollToDiffusion;

        OnFavouriteShowItemClickEvent(ShowDto show, boolean scrollToDiffusion) {
            this.show = show;
            this.scrollToDiffusion = scrollToDiffusion;
        }
    }

    /**
     * Posted when a diffusion row is clicked; showTitle is null when no show was found above the
     * diffusion.
     */
    public static class OnDiffusionItemClickEvent {

        public final DiffusionDto diffusion;
        public final String showTitle;

        OnDiffusionItemClickEvent(DiffusionDto diffusion, String showTitle) {
            this.diffusion = diffusion;
            this.showTitle = showTitle;
        }
    }

    /**
     * Posted by the play button listener with the diffusion read from the button's tag.
     */
    public static class FavouriteShowsDiffusionPlayClickEvent extends AbstractBaseEvent {

        public final DiffusionDto diffusion;

        public FavouriteShowsDiffusionPlayClickEvent(DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }

    public static class FavouriteShowsLoadMoreEvent extends AbstractBaseEvent {

    }

    public static class FavouriteShowsAddFavouriteEvent extends AbstractBaseEvent {


    }
}
