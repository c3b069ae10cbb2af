/*
 * Shows a paged list of news items for one browsable theme, picked by the theme ordinal stored in
 * the fragment arguments. On view creation it restores any saved list, then loadScreen either
 * requests the first page through the section use case or just hides the loader when items are
 * already present. Results come back as EventBus events: a success appends items to the adapter
 * and records the server clock delta, and a failure shows the error view only while the list is
 * empty. The adapter posts its own events for paging and for clicks, which this fragment turns
 * into further fetches, navigation, playback and click tracking.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection;
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme;
import com.talviren.radio.franceinter.android.domain.actuality.event.GetActualitiesBySectionFailedEvent;
import com.talviren.radio.franceinter.android.domain.actuality.event.GetActualitiesBySectionSucceedEvent;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail;
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain;
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils;
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper;
import com.talviren.radio.franceinter.android.service.player.Playlist;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.adapter.ActualitiesAdapter;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.ActualityBlockItemUtils;
import com.talviren.radio.franceinter.android.ui.utils.AnalyticsUtils;
import com.talviren.radio.franceinter.android.ui.utils.InstanceData;
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils;
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId;
import com.talviren.radio.franceinter.android.ui.view.ActualitiesDividerItemDecoration;
import com.talviren.radio.franceinter.android.ui.view.ErrorView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActualitiesFragment extends BaseHeaderLessFragment {

    // TAGS AND KEYS
    public static final String TAG_FRAGMENT_ACTUALITIES = "TAG_FRAGMENT_ACTUALITIES";
    /**
     * The next page link and the list items are saved through InstanceData, while the clock delta
     * goes into the regular Bundle.
     */
    private static final String STATE_ACTUALITIES_NEXT_PAGE_LINK = "STATE_ACTUALITIES_NEXT_PAGE_LINK";
    private static final String STATE_CATEGORY_LIST_ITEMS = "STATE_CATEGORY_LIST_ITEMS";
    private static final String STATE_SERVER_CLOCK_DELTA_MILLIS = "STATE_SERVER_CLOCK_DELTA_MILLIS";
    /**
     * Holds the BrowsableTheme ordinal, and every lookup indexes BrowsableTheme.values() with it,
     * so reordering that enum changes which theme a restored fragment shows.
     */
    private static final String EXTRA_KEY_CATEGORY = "EXTRA_KEY_CATEGORY";
    // CLASS ATTRIBUTES
    private final View.OnClickListener onRefreshClickListener = view -> loadScreen();
    @Inject
    public GetActualitiesBySectionUseCase getActualitiesByStationUseCase;
    @Inject
    public PlayerLaunchAodUseCase playerLaunchAodUseCase;
    @Inject
    public TrackActualityViewScreenUseCase trackActualityViewScreenUseCase;
    @Inject
    public TrackClickUseCase trackClickUseCase;
    /**
     * Offset between server and device clocks taken from the last successful fetch, kept here so
     * it can be saved and handed back to the adapter on restore; it stays 0 until a fetch
     * succeeds.
     */
    private long serverClockDeltaMillis = 0;
    private ActualitiesAdapter adapter;
    private RecyclerView recyclerView;
    // VIEWS
    private ErrorView errorView;
    private View errorViewLayout;
    private ShimmerFrameLayout actualitiesShimmerOne;
    private ShimmerFrameLayout actualitiesShimmerTwo;
    private View actualitiesLoader;
    private ActualitiesDividerItemDecoration actualitiesDividerItemDecoration;


    /**
     * The theme is stored as its ordinal so it fits in the Bundle, and a null theme is rejected
     * here because the title, section and analytics lookups all read this key.
     */
    public static ActualitiesFragment newInstance(BrowsableTheme category) {
        if (category == null) {
            throw new IllegalArgumentException("ActualitiesFragment cannot be created with null category");
        }
        ActualitiesFragment fragment = new ActualitiesFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_CATEGORY, category.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InterApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Adapter
        adapter = new ActualitiesAdapter(eventBus);
        // Adapter and decoration are created in onCreate rather than with the view, so they
        // outlive view recreation and the items held by the adapter are still there when a new
        // view is built.
        actualitiesDividerItemDecoration = new ActualitiesDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actualities, container, false);
        configureFragment(view, true, true);
        findViews(view);
        // Views must be found before initViews configures them, and both must run before
        // onViewCreated calls loadScreen, which touches the loader and error views.
        initViews();

        //Title
        interToolbar.setTitle(getCategoryToolbarTitle());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring first matters: loadScreen only requests data when the adapter is empty, so
        // restored items skip the first-page request.
        restoreData(savedInstanceState);
        loadScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = getMainActivity();
        if (activity != null) {
            // Marks the headlines tab as selected each time this fragment resumes.
            activity.bottomNavigationCheck(MainNavigationBottomTabId.HEADLINES);
        }
    }

    // ---------------------------------------------
    // --- Save / Restore data
    // ---------------------------------------------

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a view the delta is not written, and restoreData then reads the Bundle default
        // of 0.
        if (getView() == null) {
            return;
        }
        // Save actuality data
        outState.putLong(STATE_SERVER_CLOCK_DELTA_MILLIS, serverClockDeltaMillis);
    }

    @Override
    protected void onSaveInstanceData(InstanceData instanceData) {
        super.onSaveInstanceData(instanceData);
        // Skipped without a view; otherwise the adapter's items and its current next page link are
        // stored so restoreData can rebuild the list through restoreInstanceData.
        if (getView() == null) {
            return;
        }
        // Save list items
        instanceData.putList(STATE_CATEGORY_LIST_ITEMS, adapter.getData());
        // Save current next page link
        instanceData.putString(STATE_ACTUALITIES_NEXT_PAGE_LINK, adapter.getNextPageLink());
    }

    // ---------------------------------------------
    // --- Track
    // ---------------------------------------------

    @Override
    protected void trackScreen() {
        // The screen is tracked under the theme's title, which is an empty string when the
        // arguments lack the category key.
        trackActualityViewScreenUseCase.exec(getCategoryToolbarTitle());
    }

    // ---------------------------------------------
    // --- Events management
    // ---------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetActualitiesBySectionSucceedEvent event) {
        // A page arrived: the delta is kept for saving and given to the adapter, then the new
        // actualities are turned into block items, passing the items already shown, and appended
        // together with the link to the following page.
        serverClockDeltaMillis = event.serverClockDelta;
        adapter.setServerClockDelta(event.serverClockDelta);
        List baseItems = ActualityBlockItemUtils.generateActualityBlockItemListCategory(getContext(), adapter.getData(), event.actualities);
        adapter.addData(baseItems, event.nextPageLink);

        // Hide error view
        errorViewLayout.setVisibility(View.INVISIBLE);

        // Hide loader
        actualitiesShimmerOne.stopShimmer();
        actualitiesShimmerTwo.stopShimmer();
        actualitiesLoader.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetActualitiesBySectionFailedEvent event) {
        // Network failures get their own error type; a null exception, or any other failure, uses
        // the default type.
        if (event.domainException != null && event.domainException.isNetworkError()) {
            showErrorMessage(ErrorView.ErrorViewType.NO_NETWORK);
        } else {
            showErrorMessage(ErrorView.ErrorViewType.DEFAULT);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ActualitiesAdapter.ActualityNeedMoreItemsEvent event) {
        // Runs on a background thread and requests the next page, passing the current item count
        // and the link the adapter received with the previous page.
        getActualitiesByStationUseCase.exec(getCategorySection(), adapter.getCurrentSize(), event.nextPageLink);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ActualitiesAdapter.OnDiffusionItemClickEvent event) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.loadFragment(DiffusionFragment.newInstance(event.diffusionId, event.diffusionTitle, event.diffusionType, event.diffusionShowTitle, event.diffusionAuthors, event.diffusionStartTime, false), "TAG_FRAGMENT_DIFFUSION");
        }
        // The ad emplacement is derived from the stored theme ordinal, with -1 as the value when
        // the key is absent.
        AdEmplacementDetail adEmplacementDetail = AnalyticsUtils.getAdEmplacementDetailForActualityCategory(getArguments().getInt(EXTRA_KEY_CATEGORY, -1));
        trackClickUseCase.exec(TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.PROGRAMS, adEmplacementDetail, Format.DiffusionScreen.INSTANCE), new TrackingDataType(TrackingDataType.DataType.EMISSION, event.showId), new TrackingDataType(TrackingDataType.DataType.DIFFUSION, event.diffusionId));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ActualitiesAdapter.OnArticleItemClickEvent event) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.loadFragment(ArticleFragment.newInstance(event.articleId, event.articleTitle, event.articleAuthors, event.articleDate), "TAG_FRAGMENT_ARTICLE");
        }
        AdEmplacementDetail adEmplacementDetail = AnalyticsUtils.getAdEmplacementDetailForActualityCategory(getArguments().getInt(EXTRA_KEY_CATEGORY, -1));
        trackClickUseCase.exec(TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.PROGRAMS, adEmplacementDetail, Format.Article.INSTANCE), new TrackingDataType(TrackingDataType.DataType.ARTICLE, event.articleId), new TrackingDataType(TrackingDataType.DataType.ARTICLE_THEME, event.articleId));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ActualitiesAdapter.OnDiffusionPlayButtonClickEvent event) {
        // Without a diffusion there is nothing to play or track.
        if (event.diffusion == null) {
            return;
        }
        // The playlist is named by a slug built from the section name and the chosen diffusion,
        // and the diffusion's position in event.playlist is used as the index passed to the
        // player.
        DiffusionDto diffusionDto = event.diffusion;
        //Play selected diffusion with its playlist
        playerLaunchAodUseCase.exec(new Playlist.Actuality.Category(
                        MediaIdHelper.createActualitySlug(getCategorySection().name(), diffusionDto), getCategoryToolbarTitle(), event.playlist),
                PlaylistUtils.getDiffusionIndexInList(diffusionDto, event.playlist),
                true);
        AdEmplacementDetail adEmplacementDetail = AnalyticsUtils.getAdEmplacementDetailForActualityCategory(getArguments().getInt(EXTRA_KEY_CATEGORY, -1));
        // The emission entry is passed as null when the diffusion has no show, so only the
        // diffusion id is always tracked.
        trackClickUseCase.exec(TrackingClickConfig.getUseCaseEnumForTag(FeatureDomain.PROGRAMS, adEmplacementDetail, Format.DiffusionPlay.INSTANCE), diffusionDto.getShow() == null ? null : new TrackingDataType(TrackingDataType.DataType.EMISSION, diffusionDto.getShow().getId()), new TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionDto.getId()));

    }

    // ---------------------------------------------
    // --- View management
    // ---------------------------------------------

    private void findViews(View view) {
        // Loader
        actualitiesLoader = (View) view.findViewById(R.id.actualities_loader_container);
        actualitiesShimmerOne = (ShimmerFrameLayout) view.findViewById(R.id.actualities_shimmer_progress_1);
        actualitiesShimmerTwo = (ShimmerFrameLayout) view.findViewById(R.id.actualities_shimmer_progress_2);

        // Error view
        errorViewLayout = (View) view.findViewById(R.id.actualities_error_view_layout);
        errorView = (ErrorView) view.findViewById(R.id.actualities_error_view);
        // List
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    private void initViews() {
        // Use grid layout for tablet
        RecyclerView.LayoutManager layoutManager;
        // Tablets get a two-column grid whose span sizes depend on the item view type; phones get
        // a single-column list.
        if (DeviceUtils.isTablet(getContext())) {
            layoutManager = new GridLayoutManager(getContext(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new ActualitiesTabletGridLayoutSpanSize());
        } else {
            // Regular linear layout for phones
            layoutManager = new LinearLayoutManager(getContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        // The decoration object is shared across views but each inflated RecyclerView is new, so
        // it is attached once per view creation.
        recyclerView.addItemDecoration(actualitiesDividerItemDecoration);
        recyclerView.setAdapter(adapter);
        // Error view
        errorView.setOnRetryClickListener(onRefreshClickListener);
    }

    private String getCategoryToolbarTitle() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_KEY_CATEGORY)) {
            // Maps the stored ordinal to its theme and resolves the title resource; without
            // arguments or the key the title is an empty string.
            return getString(BrowsableTheme.values()[getArguments().getInt(EXTRA_KEY_CATEGORY)].getTitleResId());
        }
        return "";
    }

    private ActualitySection getCategorySection() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_KEY_CATEGORY)) {
            // Returns null when the key is missing; the result is passed straight to the fetch use
            // case and to the playlist slug.
            return BrowsableTheme.values()[getArguments().getInt(EXTRA_KEY_CATEGORY)].getSection();
        }
        return null;
    }

    @Override
    protected int getOptionsMenu() {
        return R.menu.menu_fragment_default;
    }

    // ---------------------------------------------
    // --- Internal actions
    // ---------------------------------------------

    private void restoreData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // The delta is read before InstanceData, but it only reaches the adapter when items are
        // restored; if InstanceData is missing, both are dropped.
        long serverClockDeltaMillis = savedInstanceState.getLong(STATE_SERVER_CLOCK_DELTA_MILLIS);
        // Restore data
        InstanceData instanceData = restoreInstanceData();
        if (instanceData == null) {
            return;
        }
        // Restore category items
        String nextPageLink = instanceData.getString(STATE_ACTUALITIES_NEXT_PAGE_LINK);
        List categoryItem = instanceData.getList(STATE_CATEGORY_LIST_ITEMS);
        // A missing or empty list leaves the adapter empty, so loadScreen will request page one.
        if (categoryItem != null && !categoryItem.isEmpty()) {
            adapter.setServerClockDelta(serverClockDeltaMillis);
            adapter.addData(categoryItem, nextPageLink);
        }
    }

    private void loadScreen() {
        // Clears any earlier error first, which also makes the retry button hide the error before
        // a new request.
        errorViewLayout.setVisibility(View.INVISIBLE);
        // Example: after restoring 20 items the size is 20, so the loader is hidden and nothing is
        // requested; on a fresh start the size is 0 and the first page is requested with 0 as the
        // second argument.
        if (adapter.getCurrentSize() == 0) {
            // Start showing load
            actualitiesShimmerOne.showShimmer(true);
            actualitiesShimmerTwo.showShimmer(true);
            actualitiesLoader.setVisibility(View.VISIBLE);
            getActualitiesByStationUseCase.exec(getCategorySection(), 0);
        } else {
            actualitiesShimmerOne.stopShimmer();
            actualitiesShimmerTwo.stopShimmer();
            actualitiesLoader.setVisibility(View.GONE);
        }
    }

    private void showErrorMessage(ErrorView.ErrorViewType errorViewType) {
        // The error replaces the loader only when no items are shown; otherwise the failure leaves
        // the current list untouched.
        if (adapter.getCurrentSize() <= 0) {
            errorView.setError(errorViewType);
            errorViewLayout.setVisibility(View.VISIBLE);
            actualitiesShimmerOne.stopShimmer();
            actualitiesShimmerTwo.stopShimmer();
            actualitiesLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Works only with the two-span GridLayoutManager set up in initViews, reading view types from
     * the fragment's adapter.
     */
    public class ActualitiesTabletGridLayoutSpanSize extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // View types 1 and 5 take one of the two spans, so two such items share a row, while
            // any other type takes both spans and fills its row alone.
            int adapterViewType = adapter.getItemViewType(position);

            // These view types take a single column
            if (adapterViewType == 1 || adapterViewType == 5) {
                return 1;
            } else {
                // All others span the full width
                return 2;
            }
        }
    }
}
