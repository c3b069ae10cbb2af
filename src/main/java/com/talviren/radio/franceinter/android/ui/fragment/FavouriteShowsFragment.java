/*
 * Shows the user's favourite shows as a paged list, fetched through GetFavouriteShowsUseCase, with
 * results and failures arriving back as events on the event bus. onCreate injects dependencies and
 * builds the adapter, onCreateView binds the views, and onViewCreated restores any saved list
 * before loadScreen decides whether a first fetch is needed. The success and failure handlers
 * switch visibility between the list, progress bar, no-content view and error view. Clicks raised
 * by the adapter become tracking calls plus navigation or playback events posted on the same bus.
 * The server clock delta from the latest success is kept in a field and handed to the adapter with
 * every batch of shows.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetFavouriteShowDiffusionsSucceedEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetFavouriteShowsFailedEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetFavouriteShowsSucceedEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouriteShowsUseCase;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent;
import com.talviren.radio.franceinter.android.domain.show.enums.TypeShow;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.service.player.Playlist;
import com.talviren.radio.franceinter.android.ui.adapter.FavouriteShowsAdapter;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.InstanceData;
import com.talviren.radio.franceinter.android.ui.utils.MainNavigationManager;
import com.talviren.radio.franceinter.android.ui.view.ErrorView;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for Favourite Shows Screen.
 */
public class FavouriteShowsFragment extends BaseHeaderLessFragment {
    private static final String LOG_TAG = FavouriteShowsFragment.class.getSimpleName();

    // State keys
    private static final String STATE_FAVOURITE_SHOWS = "STATE_FAVOURITE_SHOWS";
    /**
     * The delta is saved in the Bundle, while the show list under the other key goes through
     * InstanceData in onSaveInstanceData, so the two keys live in different stores.
     */
    private static final String STATE_SERVER_CLOCK_DELTA_MILLIS = "STATE_SERVER_CLOCK_DELTA_MILLIS";

    /**
     * Wired to the error view's retry button, so a retry always clears the list and reloads from
     * the first page.
     */
    private final View.OnClickListener onRefreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            refreshData();
        }
    };
    /**
     * Wired to the add-favourite text in the no-content view, leading to the same search screen as
     * the toolbar action.
     */
    private final View.OnClickListener onAddFavouriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            openFavouriteSearch();
        }
    };
    private View errorViewLayout;
    private ErrorView errorView;
    private View noContentLayout;
    private TextView addFavouriteTextView;
    private ProgressBar progressBar;
    @Inject
    public TrackClickUseCase trackClickUseCase;
    private RecyclerView recyclerView;
    /**
     * Created once per fragment instance in onCreate rather than per view, so its items outlive a
     * view recreation; loadScreen relies on this to skip refetching.
     */
    private FavouriteShowsAdapter favouriteShowsAdapter;
    @Inject
    public GetFavouriteShowsUseCase getFavouriteShowsUseCase;
    // Tracking
    @Inject
    public TrackFavouriteShowsViewScreenUseCase trackFavouriteShowsViewScreenUseCase;
    @Inject
    public Picasso picasso;

    /**
     * Stays 0 until a first success event or a restored Bundle sets it, and is passed to the
     * adapter together with each list of shows.
     */
    private long serverClockDeltaMillis = 0;

    public FavouriteShowsFragment() {
    }

    /**
     * The bottom navigation id is stored only when non-empty, but an arguments Bundle is always
     * set, even if it stays empty.
     */
    public static FavouriteShowsFragment newInstance(@Nullable final String bottomNavId) {
        final FavouriteShowsFragment fragment = new FavouriteShowsFragment();
        final Bundle args = new Bundle();
        if (!TextUtils.isEmpty(bottomNavId)) {
            args.putString("KEY_ARG_BOTTOM_NAV_ID", bottomNavId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment is attached and its application is an InterApplication; the cast
        // fails otherwise.
        final InterApplication application = (InterApplication) getActivity().getApplication();
        // Inject from application component.
        application.getApplicationComponent().inject(this);
        // picasso and eventBus are injected fields and are still null before inject(this), so the
        // adapter must be built after injection.
        favouriteShowsAdapter = new FavouriteShowsAdapter(picasso, eventBus);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_favourite_shows, container, false);
        configureFragment(layout, false, true);
        // findViews must run before initViews, which uses the fields it fills.
        findViews(layout);
        initViews();
        return layout;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring must come first, because loadScreen fetches only when the adapter is still
        // empty after restoration.
        restoreData(savedInstanceState);
        loadScreen();
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Without a view there is nothing on screen to save, so the delta is skipped too.
        final View fragmentView = getView();
        if (fragmentView == null) {
            return;
        }

        savedInstanceState.putLong(STATE_SERVER_CLOCK_DELTA_MILLIS, this.serverClockDeltaMillis);
    }

    @Override
    protected void onSaveInstanceData(@NonNull InstanceData instanceData) {
        super.onSaveInstanceData(instanceData);

        final View fragmentView = getView();
        if (fragmentView == null) {
            return;
        }

        // Stores the adapter's current items so restoreData can rebuild the list without a network
        // call.
        instanceData.putList(STATE_FAVOURITE_SHOWS, favouriteShowsAdapter.getFavouriteItem());
    }

    @Override
    protected void trackScreen() {
        trackFavouriteShowsViewScreenUseCase.exec();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Returns true only for the search action, to mark it as handled; any other item returns
        // false and is left to other handlers.
        switch (item.getItemId()) {
            case R.id.action_search:
                openFavouriteSearch();

                trackClickUseCase.exec(TrackingClickConfig.SEARCH_TOOLBAR_MY_SHOWS);
                return true;
            default:
                return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetFavouriteShowsSucceedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        // The delta is updated even when this page brings no shows.
        serverClockDeltaMillis = event.serverClockDeltaMillis;
        // A refresh result replaces the list instead of adding to it, so the first page is not
        // listed twice.
        if (event.isRefreshing) {
            // Clear data of adapter on refresh
            favouriteShowsAdapter.clear();
        }

        List<ShowDto> favouriteShows = event.shows;

        // A null or empty page leaves the adapter as it is, and shows the no-content view only
        // when nothing is listed.
        if ((favouriteShows != null) && (!favouriteShows.isEmpty())) {
            favouriteShowsAdapter.addFavouriteShows(favouriteShows, serverClockDeltaMillis);
            noContentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (favouriteShowsAdapter.getItemCount() <= 0) {
            noContentLayout.setVisibility(View.VISIBLE);
        }
        // A success always hides the error view and progress bar, whether or not the page held any
        // shows.
        errorViewLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetFavouriteShowDiffusionsSucceedEvent event) {
        List<DiffusionDto> diffusions = event.diffusions;

        String showId = event.showId;
        // Events without a show id are dropped; the diffusions list is passed on as is, even if
        // null.
        if (showId != null) {
            favouriteShowsAdapter.addShowDiffusions(showId, diffusions);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FavouriteShowsAdapter.FavouriteShowsAddFavouriteEvent event) {
        openFavouriteSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetFavouriteShowsFailedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        // A missing domain exception counts as a generic error, not a network one.
        if (event.domainException != null && event.domainException.isNetworkError()) {
            showErrorMessage(ErrorView.ErrorViewType.NO_NETWORK);
        } else {
            showErrorMessage(ErrorView.ErrorViewType.DEFAULT);
        }
    }

    /**
     * Runs on a background thread. The next page offset is the current item count: with 20 shows
     * listed, the request starts at 20. false marks it as not a refresh, so its results are
     * appended.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final FavouriteShowsAdapter.FavouriteShowsLoadMoreEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        getFavouriteShowsUseCase.exec(false, favouriteShowsAdapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FavouriteShowsAdapter.OnFavouriteShowItemClickEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        ShowDto show = event.show;
        // Tracking happens before navigation, and the show id is both tracked and sent in the
        // LoadShowEvent.
        trackClickUseCase.exec(
                TrackingClickConfig.FAVOURITE_SHOW_OPEN,
                new TrackingDataType(TrackingDataType.DataType.EMISSION, show.getId()),
                null
        );
        eventBus.post(
                new MainNavigationManager.LoadShowEvent(
                        show.getId(),
                        show.getTitle(),
                        show.getAuthors(),
                        show.getType(),
                        event.scrollToDiffusion,
                        false
                )
        );
    }

    /**
     * Being sticky, the latest favourite update is delivered on registration even if it was posted
     * earlier. Every update reloads the whole list and then shows the favourite snackbar for it.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final UpdateFavouriteShowSucceedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        refreshData();
        manageFavoriteSnackBar(event.favouriteShow, event.isFavourite, event.isCancelable, event.showItemPosition, event.screenIdentifier);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FavouriteShowsAdapter.OnDiffusionItemClickEvent event) {
        DiffusionDto diffusion = event.diffusion;
        // The show part of the tracking data is null when the diffusion has no show; the diffusion
        // id is always sent.
        trackClickUseCase.exec(
                TrackingClickConfig.FAVOURITE_DIFFUSION_OPEN,
                (diffusion.getShow() == null) ? null : new TrackingDataType(TrackingDataType.DataType.EMISSION, diffusion.getShow().getId()),
                new TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.getId())
        );

        // Single-page native podcasts open the show page instead of the diffusion page
        if (diffusion.getShow() != null
                && diffusion.getShow().getType().equals(TypeShow.PODCAST_NATIF_SINGLE_PAGE.getValue())) {
            eventBus.post(
                    new MainNavigationManager.LoadShowEvent(
                            diffusion.getShow().getId(),
                            diffusion.getShow().getTitle(),
                            diffusion.getShow().getAuthors(),
                            diffusion.getShow().getType(),
                            false,
                            false
                    )
            );
        } else {
            // Also taken when the diffusion has no show; the authors then resolve to null through
            // getDiffusionShowAuthors.
            eventBus.post(
                    new MainNavigationManager.LoadDiffusionEvent(
                            diffusion.getId(),
                            diffusion.getTitle(),
                            diffusion.getType(),
                            event.showTitle,
                            getDiffusionShowAuthors(diffusion),
                            diffusion.getStartTime()
                    )
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FavouriteShowsAdapter.FavouriteShowsDiffusionPlayClickEvent event) {
        DiffusionDto diffusion = event.diffusion;
        trackClickUseCase.exec(
                TrackingClickConfig.FAVOURITE_DIFFUSION_PLAY,
                (diffusion.getShow() == null) ? null : new TrackingDataType(TrackingDataType.DataType.EMISSION, diffusion.getShow().getId()),
                new TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.getId())
        );
        // Starts playback of this diffusion alone, wrapped in a Playlist.Solo, with 0 as the start
        // value.
        eventBus.post(new PlayerLaunchAodEvent(new Playlist.Solo(event.diffusion), 0, true));
    }

    @Override
    protected int getOptionsMenu() {
        return R.menu.menu_fragment_favourite_shows;
    }

    private void findViews(@NonNull final View layout) {
        progressBar = layout.findViewById(R.id.favourite_shows_progress);
        errorViewLayout = layout.findViewById(R.id.favourite_shows_error_view_layout);
        errorView = layout.findViewById(R.id.favourite_shows_error_view);
        noContentLayout = layout.findViewById(R.id.favourite_shows_no_content);
        addFavouriteTextView = layout.findViewById(R.id.add_favourite_no_result_text_view);
        recyclerView = layout.findViewById(R.id.recycler_view);
    }

    private void initViews() {
        recyclerView.setAdapter(favouriteShowsAdapter);

        errorView.setOnRetryClickListener(onRefreshClickListener);
        addFavouriteTextView.setOnClickListener(onAddFavouriteClickListener);
    }

    /**
     * The delta comes from the Bundle and the list from InstanceData. Each missing piece returns
     * early and leaves the adapter empty, so loadScreen then fetches from the network.
     */
    private void restoreData(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        this.serverClockDeltaMillis = savedInstanceState.getLong(STATE_SERVER_CLOCK_DELTA_MILLIS);
        InstanceData instanceData = restoreInstanceData();
        if (instanceData == null) { return; }

        List<ShowDto> savedFavouriteShows = instanceData.getList(STATE_FAVOURITE_SHOWS);
        if (savedFavouriteShows == null) { return; }

        favouriteShowsAdapter.initFavouriteShows(savedFavouriteShows, this.serverClockDeltaMillis);
    }

    /**
     * With restored items the list is shown at once and every status view is hidden. Otherwise the
     * progress bar shows while a refresh fetch of the first page runs.
     */
    private void loadScreen() {
        recyclerView.setVisibility(View.VISIBLE);
        if (favouriteShowsAdapter.getItemCount() <= 0) {
            progressBar.setVisibility(View.VISIBLE);
            getFavouriteShowsUseCase.exec(true);
        } else {
            noContentLayout.setVisibility(View.GONE);
            errorViewLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears and redraws the adapter before fetching, so stale shows never sit beside new ones.
     * Only the progress bar stays visible until a result event arrives.
     */
    private void refreshData() {
        favouriteShowsAdapter.clear();
        favouriteShowsAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        errorViewLayout.setVisibility(View.GONE);
        noContentLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        getFavouriteShowsUseCase.exec(true);
    }

    /**
     * Opens show search tied to the favourite shows navigation item; every add-favourite path in
     * this screen goes through here.
     */
    private void openFavouriteSearch() {
        eventBus.post(new MainNavigationManager.LoadSearchShowEvent(R.id.nav_menu_favourite_shows, true, false, null));
    }

    private void showErrorMessage(@NonNull ErrorView.ErrorViewType errorType) {
        // Errors replace the screen only when nothing is listed. A failed load-more with shows
        // already listed leaves every view as it was, progress bar included.
        if (favouriteShowsAdapter.getItemCount() <= 0) {
            errorView.setError(errorType);
            errorViewLayout.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private String getDiffusionShowAuthors(DiffusionDto diffusion) {
        // An empty authors string is turned into null, just like a missing diffusion, show or
        // authors value.
        if (diffusion == null || diffusion.getShow() == null || diffusion.getShow().getAuthors() == null || diffusion.getShow().getAuthors().isEmpty()) {
            return null;
        }
        return diffusion.getShow().getAuthors();
    }
}
