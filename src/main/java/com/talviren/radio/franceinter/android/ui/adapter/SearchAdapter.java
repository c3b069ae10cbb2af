/*
 * Feeds a RecyclerView a two-section search result list: an optional shows section and a
 * diffusions section, each revealed page by page (3 shows, 10 diffusions per page) with a
 * load-more row while items remain. getItemCount, getItemViewType and onBindViewHolder each
 * rebuild the same layout from the two lists and the two page counters, so a change to the layout
 * rules must be made in all three. setData, restoreData and clear replace that state and call
 * notifyDataSetChanged, and a load-more click bumps one counter and does the same. Clicks on
 * shows, diffusions and play buttons become events posted on the event bus from the base class.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.service.player.Playlist;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.DiffusionSearchViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.SearchLoadMoreViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.SearchSectionTitleViewHolder;
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.ShowSearchViewHolder;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter which displays show items and diffusions.
 */
public class SearchAdapter extends BaseSearchAdapter {

    private static final String LOG_TAG = "SearchAdapter";

    /**
     * Page size of the shows list.
     */
    private static final int SHOW_PAGE_SIZE = 3;

    /**
     * Page size of the diffusions list.
     */
    private static final int DIFFUSIONS_PAGE_SIZE = 10;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * load-more codes also travel as view tags to tell the load-more listener which counter to
     * bump.
     */
    private static final int ITEM_TYPE_SHOW = 1;
    private static final int ITEM_TYPE_SECTION_SHOWS = 2;
    private static final int ITEM_TYPE_LOAD_MORE_SHOWS = 3;
    private static final int ITEM_TYPE_SECTION_DIFFUSIONS = 4;
    private static final int ITEM_TYPE_LOAD_MORE_DIFFUSIONS = 5;
    public static final int ITEM_TYPE_DIFFUSION = 6;

    /**
     * Number of displayed pages of shows.
     */
    private int displayedShowPage;

    /**
     * Number of displayed pages of diffusions.
     */
    private int displayedDiffusionPage;

    /**
     * Full result lists owned by the adapter, of which only page count times page size entries are
     * shown; their contents are replaced in place and the references never change, so the pair
     * from getData keeps pointing at them.
     */
    private final List<ShowDto> shows = new ArrayList<>();

    private final List<DiffusionDto> diffusions = new ArrayList<>();

    /**
     * Reads the show index stored by ShowSearchViewHolder.setListener, which onBindViewHolder sets
     * to adapter position minus one, and posts that show; a view without the tag is ignored.
     */
    private final View.OnClickListener onShowItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view != null && view.getTag(R.id.tag_show_item_position) != null) {
                int position = (int) view.getTag(R.id.tag_show_item_position);
                ShowDto show = shows.get(position);
                getEventBus().post(new SearchAdapter.OnSearchShowItemClickEvent(show));
            }
        }
    };

    private final View.OnClickListener onLoadMoreItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view != null && view.getTag(R.id.tag_show_item_position) != null) {
                // The tag holds the load-more view type set in onBindViewHolder; any value other
                // than the shows code advances the diffusions page.
                if (((int) view.getTag(R.id.tag_show_item_position)) == ITEM_TYPE_LOAD_MORE_SHOWS) {
                    displayedShowPage++;
                } else {
                    displayedDiffusionPage++;
                }

                // A full refresh is used because one more page shifts every later position,
                // including the whole diffusions section when the shows section grows.
                notifyDataSetChanged();
            }
        }
    };

    private final View.OnClickListener onDiffusionItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Acts only when the item view's tag is a DiffusionDto; a missing or different tag is
            // ignored.
            if (!(view.getTag() instanceof DiffusionDto)) {
                return;
            }
            getEventBus().post(new OnDiffusionItemClickEvent(((DiffusionDto) view.getTag())));
        }
    };

    private final View.OnClickListener onDiffusionPlayButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (!(view.getTag() instanceof DiffusionDto)) {
                return;
            }
            final DiffusionDto diffusion = (DiffusionDto) view.getTag();
            // Starts playback with a one-item playlist holding just this diffusion, then posts
            // OnSearchDiffusionPlayClickEvent for the same diffusion; the launch event always goes
            // out first.
            getEventBus().post(new PlayerLaunchAodEvent(
                    new Playlist.Solo(diffusion),
                    0,
                    true));
            getEventBus().post(new OnSearchDiffusionPlayClickEvent(diffusion));
        }
    };

    /**
     * Creates a new {@link SearchAdapter}.
     *
     * @param context  context to inflate views
     * @param eventBus event bus
     */
    public SearchAdapter(Context context, EventBus eventBus) {
        super(context, eventBus);
        // Zero pages on both sides make getItemCount return 0 until data arrives.
        displayedShowPage = 0;
        displayedDiffusionPage = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder itemViewHolder;
        View v;

        // Both section codes share the title layout and both load-more codes share the load-more
        // layout; onBindViewHolder tells them apart through getItemViewType. An unknown code
        // yields null.
        switch (itemType) {

            case ITEM_TYPE_SHOW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_search_show, parent, false);
                itemViewHolder = new ShowSearchViewHolder(v);
                break;

            case ITEM_TYPE_SECTION_SHOWS:
            case ITEM_TYPE_SECTION_DIFFUSIONS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_section_title, parent, false);
                itemViewHolder = new SearchSectionTitleViewHolder(v);
                break;

            case ITEM_TYPE_LOAD_MORE_SHOWS:
            case ITEM_TYPE_LOAD_MORE_DIFFUSIONS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_load_more, parent, false);
                itemViewHolder = new SearchLoadMoreViewHolder(v);
                break;

            case ITEM_TYPE_DIFFUSION:
                itemViewHolder = new DiffusionSearchViewHolder(new BlockItemDiffusionSmallView(parent.getContext()));
                break;

            default:
                itemViewHolder = null;
        }

        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowSearchViewHolder) {

            ShowSearchViewHolder showHolder = (ShowSearchViewHolder) holder;
            // Position 0 is the shows section title, so show rows start at position 1; this holder
            // type is only produced while shows is non-empty.
            int indexItem = position - 1;

            showHolder.bindView(shows.get(indexItem));
            showHolder.setListener(indexItem, onShowItemClickListener);

        } else if (holder instanceof SearchSectionTitleViewHolder) {

            SearchSectionTitleViewHolder sectionViewHolder = (SearchSectionTitleViewHolder) holder;
            // Both headers share one holder class, so the view type of the position picks the
            // title.
            int itemType = getItemViewType(position);

            if (itemType == ITEM_TYPE_SECTION_SHOWS) {
                sectionViewHolder.bindView(
                        getContext().getString(R.string.search_show_section_title),
                        ITEM_TYPE_SECTION_SHOWS);
            } else {
                sectionViewHolder.bindView(
                        getContext().getString(R.string.search_diffusion_section_title),
                        ITEM_TYPE_SECTION_DIFFUSIONS);
            }

        } else if (holder instanceof SearchLoadMoreViewHolder) {

            SearchLoadMoreViewHolder loadMoreViewHolder = (SearchLoadMoreViewHolder) holder;
            int itemType = getItemViewType(position);
            String textButton;

            if (itemType == ITEM_TYPE_LOAD_MORE_SHOWS) {
                textButton = getContext().getString(R.string.search_show_load_more);
                // The item type doubles as the tag the load-more listener reads to choose which
                // page counter to increment.
                loadMoreViewHolder.setListener(ITEM_TYPE_LOAD_MORE_SHOWS, onLoadMoreItemClickListener);
            } else {
                textButton = getContext().getString(R.string.search_diffusion_load_more);
                loadMoreViewHolder.setListener(ITEM_TYPE_LOAD_MORE_DIFFUSIONS, onLoadMoreItemClickListener);
            }

            loadMoreViewHolder.bindView(textButton);

        } else if (holder instanceof DiffusionSearchViewHolder) {

            // Rebuilds the number of rows before the first diffusion: with shows present, the
            // shows header, the displayed shows and a load-more row if more remain, then the
            // diffusions header. Example: 5 shows on page 1 gives 1 + (3 + 1) + 1 = 6, so position
            // 6 maps to diffusions index 0; with no shows only the header counts and position 1
            // maps to index 0.
            int showItemCount = displayedShowPage * SHOW_PAGE_SIZE;
            int sectionAndPagingCount = 0;

            if (shows.size() > 0) {
                sectionAndPagingCount++;
                // Once every show is displayed, shows.size() replaces the uncapped page product
                // and no load-more row is counted.
                if (showItemCount < shows.size()) {
                    sectionAndPagingCount += showItemCount + 1;
                } else {
                    sectionAndPagingCount += shows.size();
                }
            }

            sectionAndPagingCount++;

            int index = position - sectionAndPagingCount;
            // A position before the first diffusion resolves to index 0 rather than a negative
            // index.
            if (index <= 0) {
                index = 0;
            }

            DiffusionDto diffusion = diffusions.get(index);

            DiffusionSearchViewHolder viewHolder = (DiffusionSearchViewHolder) holder;
            viewHolder.bindView(diffusion, getServerClockDeltaMillis());
            viewHolder.setListener(onDiffusionItemClickListener);
            viewHolder.setOnPlayButtonClickListener(onDiffusionPlayButtonClickListener);

        }
    }

    @Override
    public int getItemCount() {

        // The load-more flags compare the uncapped page products with the list sizes, and only
        // afterwards are the displayed counts capped. Example: 5 shows and 12 diffusions, each on
        // page 1, give 3 + 10 rows, 2 load-more rows and 2 headers, 17 in all.
        int displayedShowCount = displayedShowPage * SHOW_PAGE_SIZE;
        final int displayedDiffusionCount = displayedDiffusionPage * DIFFUSIONS_PAGE_SIZE;
        final boolean section1Visible = shows.size() > 0;
        final boolean section2Visible = diffusions.size() > 0;
        final boolean showPagingVisible = displayedShowCount < shows.size();
        final boolean diffusionPagingVisible = displayedDiffusionCount < diffusions.size();


        if (shows.size() < displayedShowCount) {
            displayedShowCount = shows.size();
        }

        int diffusionDisplayed = displayedDiffusionCount;
        if (diffusions.size() < displayedDiffusionCount) {
            diffusionDisplayed = diffusions.size();
        }

        int total = displayedShowCount + diffusionDisplayed;

        if (showPagingVisible) {
            total++;
        }
        if (diffusionPagingVisible) {
            total++;
        }
        // A header is counted only for a non-empty list, so with both lists empty the count is 0
        // whatever the page counters hold.
        if (section1Visible) {
            total++;
        }
        if (section2Visible) {
            total++;
        }

        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout walked top to bottom: shows header at 0, shows at 1 to S, a shows load-more row
        // at S+1 if more remain, then the diffusions header, the diffusions and their load-more
        // row. Example with 5 shows and 12 diffusions on page 1: 0 header, 1 to 3 shows, 4
        // load-more, 5 header, 6 to 15 diffusions, 16 load-more.
        int showDisplayedSize = displayedShowPage * SHOW_PAGE_SIZE;
        if (showDisplayedSize > shows.size()) {
            showDisplayedSize = shows.size();
        }

        int diffusionsDisplayedSize = displayedDiffusionPage * DIFFUSIONS_PAGE_SIZE;
        if (diffusionsDisplayedSize > diffusions.size()) {
            diffusionsDisplayedSize = diffusions.size();
        }

        boolean section1Displayed = shows.size() > 0;

        if (section1Displayed) {
            if (position == 0) {
                return ITEM_TYPE_SECTION_SHOWS;
            }
            if (position <= showDisplayedSize) {
                return ITEM_TYPE_SHOW;
            }
            if (position == showDisplayedSize + 1 && showDisplayedSize < shows.size()) {
                return ITEM_TYPE_LOAD_MORE_SHOWS;
            }
        }

        // Position of the diffusions header: after the shows header, the displayed shows and the
        // shows load-more row when these exist, or 0 without shows.
        int section2 = 0;
        if (shows.size() > 0) {
            section2++;
            section2 += showDisplayedSize;
        }
        if (showDisplayedSize < shows.size()) {
            section2++;
        }

        if (position == section2) {
            return ITEM_TYPE_SECTION_DIFFUSIONS;
        }

        if (position <= section2 + diffusionsDisplayedSize) {
            return ITEM_TYPE_DIFFUSION;
        }

        // Any position past the displayed diffusions is taken as the load-more row; getItemCount
        // only reaches it while more diffusions remain.
        return ITEM_TYPE_LOAD_MORE_DIFFUSIONS;
    }

    /**
     * Copies the given lists into the adapter's own lists and shows the first page of each; a null
     * or empty list leaves that section empty with its counter at 0, which also hides its header
     * and load-more row.
     */
    public void setData(List<ShowDto> shows, List<DiffusionDto> diffusions) {
        this.shows.clear();
        this.diffusions.clear();

        if (shows != null && !shows.isEmpty()) {
            this.shows.addAll(shows);
            displayedShowPage = 1;
        } else {
            displayedShowPage = 0;
        }

        if (diffusions != null && !diffusions.isEmpty()) {
            this.diffusions.addAll(diffusions);
            displayedDiffusionPage = 1;
        } else {
            displayedDiffusionPage = 0;
        }

        notifyDataSetChanged();
    }

    /**
     * Allows to restore a previous shows and diffusions list.
     *
     * @param shows                  list of shows matching the search query
     * @param diffusions             list of diffusions matching the search query
     * @param displayedShowPage      number of displayed show pages
     * @param displayedDiffusionPage number of displayed diffusion pages
     */
    public void restoreData(
            List<ShowDto> shows,
            List<DiffusionDto> diffusions,
            int displayedShowPage,
            int displayedDiffusionPage) {
        // Unlike setData, the page counters are taken as given rather than reset to 1, so values
        // from getDisplayedShowPage and getDisplayedDiffusionPage bring back the same expansion;
        // rows beyond the list sizes are capped by getItemCount and getItemViewType.
        this.shows.clear();
        this.diffusions.clear();
        this.shows.addAll(shows);
        this.displayedShowPage = displayedShowPage;
        this.diffusions.addAll(diffusions);
        this.displayedDiffusionPage = displayedDiffusionPage;
        notifyDataSetChanged();
    }

    /**
     * Returns the actual list of shows and diffusions.
     *
     * @return display data
     */
    public Pair<List<ShowDto>, List<DiffusionDto>> getData() {
        // The pair holds the adapter's own lists, not copies, so later setData, restoreData or
        // clear calls change what it contains.
        return new Pair<>(shows, diffusions);
    }

    /**
     * Both lists are emptied and both page counters are reset.
     */
    @Override
    public void clear() {
        shows.clear();
        diffusions.clear();
        displayedShowPage = 0;
        displayedDiffusionPage = 0;

        notifyDataSetChanged();
    }

    /**
     * Returns the number of displayed shows pages.
     *
     * @return number of displayed shows pages
     */
    public int getDisplayedShowPage() {
        return displayedShowPage;
    }

    /**
     * Returns the number of displayed diffusions pages.
     *
     * @return number of displayed diffusion pages
     */
    public int getDisplayedDiffusionPage() {
        return displayedDiffusionPage;
    }

    /**
     * A {@link OnSearchShowItemClickEvent} is posted on the event bus
     * when a show item was clicked.
     */
    public static class OnSearchShowItemClickEvent extends AbstractBaseEvent {
        public final ShowDto show;

        public OnSearchShowItemClickEvent(ShowDto show) {
            this.show = show;
        }
    }

    /**
     * A {@link OnDiffusionItemClickEvent} is posted on the event bus when a diffusion was clicked.
     */
    public static class OnDiffusionItemClickEvent {
        public final DiffusionDto diffusion;

        /**
         * The constructor is package-private, so only code in this package, such as the item click
         * listener, can create this event.
         */
        OnDiffusionItemClickEvent(DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }

    /**
     * An {@link OnSearchDiffusionPlayClickEvent} is posted on the event bus when the play button
     * of a diffusion item in the search was clicked.
     */
    public static class OnSearchDiffusionPlayClickEvent extends AbstractBaseEvent {
        public final DiffusionDto diffusion;

        public OnSearchDiffusionPlayClickEvent(DiffusionDto diffusion) {
            this.diffusion = diffusion;
        }
    }
}
