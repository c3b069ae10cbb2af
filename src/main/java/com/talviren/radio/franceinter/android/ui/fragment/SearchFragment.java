/*
 * Runs a search screen. Edits in a text field either load suggestions or start a result search,
 * and pasted text searches at once while typing is delayed. Answers arrive as bus events that swap
 * the list's adapter and show one of loading, results, no-result or error. A fragment argument
 * picks show-only mode, which uses a favourites-aware adapter and a back arrow, or mixed mode,
 * which lists shows and diffusions with dividers. Two opposite value animators grow or shrink the
 * search card, driven by scroll distance, with the expanded flag kept in the card's tag. Which
 * view is visible is saved in the Bundle and list contents in instance data, so restoreData must
 * run before loadScreen.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetFavouriteShowIdsSucceedEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchResultFailedEvent;
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchResultSucceedEvent;
import com.talviren.radio.franceinter.android.domain.search.event.GetSearchSuggestionsSucceedEvent;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.adapter.BaseSearchAdapter;
import com.talviren.radio.franceinter.android.ui.adapter.SearchAdapter;
import com.talviren.radio.franceinter.android.ui.adapter.SearchFavouriteAdapter;
import com.talviren.radio.franceinter.android.ui.adapter.SuggestionAdapter;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.InstanceData;
import com.talviren.radio.franceinter.android.ui.utils.SearchUtils;
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools;
import com.talviren.radio.franceinter.android.ui.view.ErrorView;
import com.talviren.radio.franceinter.android.ui.view.SearchDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment {
    private static final String LOG_TAG = SearchFragment.class.getSimpleName();
    public static final String TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH";
    private static final String ARG_SEARCH_SHOW_ONLY = "ARG_SEARCH_SHOW_ONLY";
    private static final String STATE_SHOWS_PAGE = "STATE_SHOWS_PAGE";
    private static final String STATE_DIFFUSION_PAGE = "STATE_DIFFUSION_PAGE";
    private static final String STATE_DIFFUSIONS = "STATE_DIFFUSIONS";
    private static final String STATE_SHOWS = "STATE_SHOWS";
    private static final String STATE_SUGGESTIONS = "STATE_SUGGESTIONS";
    private static final String STATE_FAVOURITE_SHOW_IDS = "STATE_FAVOURITE_SHOW_IDS";
    private static final String STATE_DISPLAY_NO_RESULT_VIEW = "STATE_DISPLAY_NO_RESULT_VIEW";
    private static final String STATE_DISPLAY_ERROR_VIEW = "STATE_DISPLAY_ERROR_VIEW";
    private static final String STATE_DISPLAY_SUGGESTION = "STATE_DISPLAY_SUGGESTION";
    private static final String STATE_SHOULD_HANDLE_FIRST_TEXT_CHANGE_LISTENER = "STATE_SHOULD_HANDLE_FIRST_TEXT_CHANGE_LISTENER";
    private static final String STATE_DISPLAY_SEARCH_BAR_EPAND = "STATE_DISPLAY_SEARCH_BAR_EPAND";
    /**
     * Delay in milliseconds before a typed edit starts a search; each new edit cancels the pending
     * one, so only the last edit within this window searches.
     */
    private static final int MINIMUM_TIME_BETWEEN_TWO_SEARCH = 500; // ms
    /**
     * Trimmed input shorter than this loads suggestions instead of results: "a" gives suggestions,
     * "ab" gives a search.
     */
    private static final int MINIMUM_CHARACTERS_TO_START_SEARCH = 2;
    /**
     * Every search request in this class starts from this offset, both from the text watcher and
     * from the retry button.
     */
    private static final int OFFSET = 0;
    /**
     * Pixel threshold on the summed vertical scroll. Scrolling down 100 then 60 gives 160, which
     * expands the card; scrolling back up 20 gives 140, which collapses it.
     */
    private static final int MINIMUM_SCROLL_BEFORE_EXPAND_SEARCH = 150;
    private ProgressBar progressBar;
    private CardView cardViewSearch;
    private View noResultLayout;
    private ErrorView errorView;
    private EditText searchEditText;
    private RecyclerView resultsRecyclerView;
    /**
     * Holds one of two subclasses, chosen once in onCreate from the show-only argument. The casts
     * further down rely on that choice matching shouldSearchShowOnly for the fragment's whole
     * life.
     */
    private BaseSearchAdapter baseSearchAdapter;
    private SuggestionAdapter suggestionAdapter;
    private InputMethodManager inputMethodManager;
    private View cleanSearchImageView;
    private ImageView iconCardImageView;
    /**
     * Pending delayed search. It is replaced on each qualifying edit, and the old one is cancelled
     * first.
     */
    private Timer timer;
    /**
     * True while the list shows the suggestion adapter. It is saved in the Bundle and decides
     * which adapter restoreData reattaches.
     */
    private boolean displaySuggestion;
    /**
     * Only filled in by restoreData from the Bundle; loadScreen reads it to bring back the
     * no-result view.
     */
    private boolean displayNoResultView;
    /**
     * Only filled in by restoreData; loadScreen reads it to bring back the error view after
     * recreation.
     */
    private boolean displayErrorView;
    private ValueAnimator toolbarEnterValueAnimator;
    private ValueAnimator toolbarExitValueAnimator;
    /**
     * When false, onTextChanged ignores exactly one call and then sets this back to true. onStop
     * and restored instance data clear it so the field's restored text does not start a search.
     */
    private boolean shouldHandleTextChangeListener = true;
    /**
     * Makes the list's layout animation play only the first time suggestions are attached in this
     * fragment instance.
     */
    private AtomicBoolean hasRecyclerViewAnimated = new AtomicBoolean(false);
    /**
     * Running sum of dy since the last adapter swap or jump to the top. It is reset to 0 in those
     * places so the expand threshold is measured from the top of the list.
     */
    private int recyclerViewScrollPosition = 0;
    @Inject
    public GetSearchResultUseCase getSearchResultUseCase;
    @Inject
    public GetSearchSuggestionsUseCase getSearchSuggestionsUseCase;
    @Inject
    public SaveSearchHistoryUseCase saveSearchHistoryUseCase;
    @Inject
    public TrackSearchShowViewScreenUseCase trackSearchShowViewScreenUseCase;
    @Inject
    public GetFavouritesShowIdsUseCase getFavouritesShowIdsUseCase;
    @Inject
    public UpdateFavouriteShowUseCase updateFavouriteShowUseCase;
    @Inject
    public TrackClickUseCase trackClickUseCase;
    @Inject
    public Context context;
    @Inject
    public EventBus eventBus;
    /**
     * Re-runs the search with the field's text after an error. When the field is empty nothing
     * happens and the error view stays.
     */
    private final View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String query = searchEditText.getText().toString();

            if (!TextUtils.isEmpty(query)) {
                displayLoadingView();
                getSearchResultUseCase.exec(query, OFFSET, shouldSearchShowOnly());
            }
        }
    };
    private final View.OnClickListener onCleanEditTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Emptying the field fires onTextChanged with empty input, which loads suggestions and
            // hides this clean button.
            searchEditText.setText("");
        }
    };
    private final View.OnClickListener onBackImageViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only wired in show-only mode; hands the tap to the host activity's back handling
            // when the context is an Activity.
            if (getContext() != null && getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        }
    };
    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's search key only hides the keyboard and records the text in history,
            // because results already come from the text watcher. Returning true consumes the
            // action; other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                saveSearchHistoryUseCase.exec(searchEditText.getText().toString());
                return true;
            }

            return false;
        }
    };
    private final TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skips one callback after a stop or restore, then re-arms so later edits are handled.
            if (!shouldHandleTextChangeListener) {
                shouldHandleTextChangeListener = true;
                return;
            }

            // Cancels any delayed search from an earlier edit before deciding what this edit does.
            if (timer != null) {
                timer.cancel();
            }

            String input = searchEditText.getText().toString().trim();

            // Three cases on the trimmed text. Under 2 characters loads suggestions. An insert of
            // 2 or more characters that replaced nothing (before 0), such as pasting "jazz" into
            // an empty field, searches at once. Any other edit, such as typing one more letter,
            // waits 500 ms.
            if (input.length() < MINIMUM_CHARACTERS_TO_START_SEARCH) {
                getSearchSuggestionsUseCase.exec();

                if (input.isEmpty()) {
                    // The clean button hides only on a fully empty field; one character leaves it
                    // as it was.
                    showCleanEdittextButton(false);
                }
            } else if (before == 0 && count >= MINIMUM_CHARACTERS_TO_START_SEARCH) {
                // user past his text and we need to search results as fast as possible
                handleSearch();

            } else {
                // wait during user inputs
                timer = new Timer();
                // The TimerTask runs on the Timer's own thread, so the search is posted back to
                // the UI thread. A detached fragment has no activity, and the task then does
                // nothing.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        SearchFragment.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleSearch();
                            }
                        });
                    }
                }, MINIMUM_TIME_BETWEEN_TWO_SEARCH);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // dy is positive when scrolling down and negative when scrolling up, so the sum tracks
            // distance from the top. The card expands past 150 px and collapses at or below it on
            // every scroll tick.
            recyclerViewScrollPosition += dy;
            expendSearchCardView(recyclerViewScrollPosition > MINIMUM_SCROLL_BEFORE_EXPAND_SEARCH);
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Stores the mode in the arguments bundle so shouldSearchShowOnly can read it again after the
     * fragment is recreated.
     */
    public static SearchFragment newInstance(boolean searchShowOnly) {
        SearchFragment searchFragment = new SearchFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_SEARCH_SHOW_ONLY, searchShowOnly);
        searchFragment.setArguments(args);

        return searchFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((InterApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Needs the injection just above, because both adapters are built with the injected
        // context and event bus.
        baseSearchAdapter = shouldSearchShowOnly()
                ? new SearchFavouriteAdapter(context, eventBus)
                : new SearchAdapter(context, eventBus);

        // Kept for the keyboard helpers, which return early while this is null.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_show, container, false);

        // initView must run first, because the animators built next capture cardViewSearch and its
        // layout params.
        initView(view);
        initSearchToolbarValue();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores flags and adapter contents first so loadScreen can see them and avoid
        // requesting fresh suggestions.
        restoreData(savedInstanceState);
        loadScreen(savedInstanceState);
    }

    @Override
    public void onStop() {
        // not handle change listener to avoid search during restoration
        shouldHandleTextChangeListener = false;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes favourite ids on every resume. The answer comes back as
        // GetFavouriteShowIdsSucceedEvent and only changes the list in show-only mode.
        getFavouritesShowIdsUseCase.exec();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Without a view the view fields would be stale or unset, so nothing is saved beyond what
        // the superclass saves.
        if (getView() == null) {
            return;
        }

        // Visibility is read from the live views because the displayNoResultView and
        // displayErrorView fields are only set during restore.
        boolean displayNoResultView = noResultLayout.getVisibility() == View.VISIBLE;
        outState.putBoolean(STATE_DISPLAY_NO_RESULT_VIEW, displayNoResultView);
        boolean displayErrorView = errorView.getVisibility() == View.VISIBLE;
        outState.putBoolean(STATE_DISPLAY_ERROR_VIEW, displayErrorView);
        outState.putBoolean(STATE_DISPLAY_SUGGESTION, displaySuggestion);
    }

    @Override
    protected void onSaveInstanceData(InstanceData instanceData) {
        super.onSaveInstanceData(instanceData);

        if (getView() == null) {
            return;
        }

        // The card's expanded state is kept so restoreData can expand it again before any scroll
        // happens.
        instanceData.putBoolean(STATE_DISPLAY_SEARCH_BAR_EPAND, isSearchCardViewExpanded());
        // Always saved as false, so after recreation the first text change, the framework
        // restoring the field's text, is ignored.
        instanceData.putBoolean(STATE_SHOULD_HANDLE_FIRST_TEXT_CHANGE_LISTENER, false);

        // Saved only when there is at least one suggestion; restoreData skips a missing list.
        if (suggestionAdapter.getItemCount() > 0) {
            instanceData.putList(STATE_SUGGESTIONS, suggestionAdapter.getSuggestions());
        }

        if (shouldSearchShowOnly()) {
            // search favourites adapter
            SearchFavouriteAdapter searchFavouriteAdapter = (SearchFavouriteAdapter) baseSearchAdapter;
            // Show-only mode keeps the shows and the favourite ids, which restoreData feeds back
            // through setData and addOrReplaceFavouriteIds.
            instanceData.putList(STATE_SHOWS, searchFavouriteAdapter.getData());
            instanceData.putSerializable(STATE_FAVOURITE_SHOW_IDS, searchFavouriteAdapter.getFavouriteIds());
        } else {
            // search adapter
            SearchAdapter searchAdapter = (SearchAdapter) baseSearchAdapter;
            // The pair's first element is the show list and the second the diffusion list,
            // matching setData's argument order below.
            Pair pair = searchAdapter.getData();
            instanceData.putList(STATE_SHOWS, (List) pair.first);
            instanceData.putInt(STATE_SHOWS_PAGE, searchAdapter.getDisplayedShowPage());
            instanceData.putList(STATE_DIFFUSIONS, (List) pair.second);
            instanceData.putInt(STATE_DIFFUSION_PAGE, searchAdapter.getDisplayedDiffusionPage());
        }
    }

    @Override
    protected void trackScreen() {
        // Screen tracking reports which of the two modes is open.
        trackSearchShowViewScreenUseCase.exec(shouldSearchShowOnly());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSearchSuggestionsSucceedEvent getSearchSuggestionsSucceedEvent) {
        // Jumps to the top before any adapter swap so the old scroll position does not carry over.
        resultsRecyclerView.scrollToPosition(0);

        // new search with empty input, display suggestions
        if (!(resultsRecyclerView.getAdapter() instanceof SuggestionAdapter)) {
            // Data is set only when switching over to suggestions. Further suggestion events while
            // suggestions are already shown leave the list unchanged.
            resultsRecyclerView.setAdapter(suggestionAdapter);
            recyclerViewScrollPosition = 0;
            suggestionAdapter.setData(SearchUtils.createSuggestionList(getSearchSuggestionsSucceedEvent.getHistorySuggestions(), getSearchSuggestionsSucceedEvent.getPopularSuggestions()));

            if (!hasRecyclerViewAnimated.get()) {
                resultsRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.anim_activity_default_layout));
                resultsRecyclerView.scheduleLayoutAnimation();
                hasRecyclerViewAnimated.set(true);
            }
            displaySuggestion = true;
        }

        // Suggestions always show with a collapsed card and the list visible.
        expendSearchCardView(false);
        displayResultView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSearchResultSucceedEvent getSearchResultSucceedEvent) {
        // no result for searched string, display the no result view
        if ((getSearchResultSucceedEvent.getShows() == null || getSearchResultSucceedEvent.getShows().isEmpty()) &&
                (getSearchResultSucceedEvent.getDiffusions() == null || getSearchResultSucceedEvent.getDiffusions().isEmpty())) {
            // Counts as empty when each list is null or empty. For example, no shows and a null
            // diffusion list give the no-result view, and the adapter keeps its previous data.
            displayNoResultView();
        } else {
            displayResultView();
            displaySuggestion = false;

            // Passes the server clock offset from the event to the adapter before the new data is
            // bound.
            baseSearchAdapter.setServerClockDelta(getSearchResultSucceedEvent.getServerClockDeltaMillis());

            if (shouldSearchShowOnly()) {
                // search favourites adapter
                SearchFavouriteAdapter searchFavouriteAdapter = (SearchFavouriteAdapter) baseSearchAdapter;
                searchFavouriteAdapter.setData(getSearchResultSucceedEvent.getShows());
            } else {
                // search adapter
                baseSearchAdapter.setServerClockDelta(getSearchResultSucceedEvent.getServerClockDeltaMillis());
                SearchAdapter searchAdapter = (SearchAdapter) baseSearchAdapter;
                searchAdapter.setData(getSearchResultSucceedEvent.getShows(), getSearchResultSucceedEvent.getDiffusions());
            }

            // Reattaching is needed because the list may still hold the suggestion adapter.
            resultsRecyclerView.setAdapter(baseSearchAdapter);
            resultsRecyclerView.scrollToPosition(0);
            recyclerViewScrollPosition = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSearchResultFailedEvent getSearchResultFailedEvent) {
        // Empties the result adapter so stale results do not come back with the list.
        baseSearchAdapter.clear();
        displayErrorView(getSearchResultFailedEvent.domainException);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchAdapter.OnSearchShowItemClickEvent onSearchShowItemClickEvent) {
        // A click without a show is logged and dropped before any navigation, tracking or history
        // step.
        if (onSearchShowItemClickEvent.show == null) {
            Log.w(LOG_TAG, "SearchAdapter.OnSearchShowItemClickEvent failed : Show is null.");
            return;
        }

        String showId = onSearchShowItemClickEvent.show.getId();

        if (TextUtils.isEmpty(showId)) {
            return;
        }

        // Navigation happens only when a main activity is returned, but tracking, history and
        // hiding the keyboard still run.
        MainActivity mainActivity = getMainActivity();

        if (mainActivity != null) {
            ShowFragment showFragment = ShowFragment.newInstance(showId, false);
            mainActivity.loadFragment(showFragment, ShowFragment.TAG_FRAGMENT_SHOW);
        }

        trackClickUseCase.exec(TrackingClickConfig.SearchShowFromHome.INSTANCE, new TrackingDataType(TrackingDataType.DataType.EMISSION, onSearchShowItemClickEvent.show.getId()), null);

        // Records the field text as typed, without the trim handleSearch applies.
        saveSearchHistoryUseCase.exec(searchEditText.getText().toString());
        hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuggestionAdapter.OnSuggestionItemClickEvent onSuggestionItemClickEvent) {
        // Setting the text fires the text watcher. In an empty field a key of 2 or more characters
        // counts as an insert that replaced nothing and searches at once. Replacing existing text
        // goes through the 500 ms delay.
        searchEditText.setText(onSuggestionItemClickEvent.getSearchKey());
        // Puts the caret after the inserted key so further typing appends.
        searchEditText.setSelection(onSuggestionItemClickEvent.getSearchKey().length());
        hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchAdapter.OnDiffusionItemClickEvent onDiffusionItemClickEvent) {
        // Diffusion clicks without a diffusion are ignored entirely, including tracking and
        // history.
        if (onDiffusionItemClickEvent.diffusion == null) {
            return;
        }

        DiffusionDto diffusionDto = onDiffusionItemClickEvent.diffusion;

        MainActivity mainActivity = getMainActivity();

        if (mainActivity != null) {
            // Uses the show title only when the diffusion has a show; otherwise null is passed.
            DiffusionFragment fragment = DiffusionFragment.newInstance(
                    diffusionDto.getId(),
                    diffusionDto.getTitle(),
                    diffusionDto.getType(),
                    diffusionDto.getShow() == null ? null : diffusionDto.getShow().getTitle(),
                    diffusionDto.getAuthors(),
                    diffusionDto.getStartTime(),
                    false
            );

            mainActivity.loadFragment(fragment, DiffusionFragment.TAG_FRAGMENT_DIFFUSION);
        }

        // The show tracking item is null when the diffusion has no show; the diffusion item is
        // always sent.
        trackClickUseCase.exec(
                TrackingClickConfig.SearchDiffusion.INSTANCE,
                diffusionDto.getShow() != null ? new TrackingDataType(TrackingDataType.DataType.EMISSION, diffusionDto.getShow().getId()) : null,
                new TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionDto.getId())
        );

        saveSearchHistoryUseCase.exec(searchEditText.getText().toString());
        hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetFavouriteShowIdsSucceedEvent getFavouriteShowIdsSucceedEvent) {
        Log.v(LOG_TAG, "onEvent: " + getFavouriteShowIdsSucceedEvent);

        // Favourite ids only matter to the favourites adapter; mixed mode ignores this event.
        if (shouldSearchShowOnly()) {
            SearchFavouriteAdapter searchFavouriteAdapter = (SearchFavouriteAdapter) baseSearchAdapter;
            searchFavouriteAdapter.addOrReplaceFavouriteIds(getFavouriteShowIdsSucceedEvent.getFavouriteShowIds());
            searchFavouriteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateFavouriteShowSucceedEvent updateFavouriteShowSucceedEvent) {
        Log.v(LOG_TAG, "onEvent: " + updateFavouriteShowSucceedEvent);

        if (shouldSearchShowOnly()) {
            SearchFavouriteAdapter searchFavouriteAdapter = (SearchFavouriteAdapter) baseSearchAdapter;
            searchFavouriteAdapter.addOrReplaceFavouriteIds(updateFavouriteShowSucceedEvent.getNewFavouriteIds());

            // The adapter row is one past the event's show position, so show position 3 refreshes
            // row 4. A negative position refreshes every row.
            if (updateFavouriteShowSucceedEvent.getShowItemPosition() >= 0) {
                searchFavouriteAdapter.notifyItemChanged(updateFavouriteShowSucceedEvent.getShowItemPosition() + 1);
            } else {
                searchFavouriteAdapter.notifyDataSetChanged();
            }
        }

        // The inherited snack bar handling runs in both modes, even when no row was refreshed.
        manageFavoriteSnackBar(
                updateFavouriteShowSucceedEvent.getFavouriteShow(),
                updateFavouriteShowSucceedEvent.isFavourite(),
                updateFavouriteShowSucceedEvent.isCancelable(),
                updateFavouriteShowSucceedEvent.getShowItemPosition(),
                updateFavouriteShowSucceedEvent.getScreenIdentifier()
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchFavouriteAdapter.OnSearchShowItemFavouriteClickEvent onSearchShowItemFavouriteClickEvent) {
        Log.v(LOG_TAG, "onEvent: " + onSearchShowItemFavouriteClickEvent);

        // The tracking event is an add or a remove depending on the clicked favourite state.
        if (onSearchShowItemFavouriteClickEvent.isFavourite()) {
            trackClickUseCase.exec(
                    TrackingClickConfig.SearchFavouriteAddFromMyShows.INSTANCE,
                    new TrackingDataType(TrackingDataType.DataType.EMISSION, onSearchShowItemFavouriteClickEvent.getShow().getId()),
                    null
            );
        } else {
            trackClickUseCase.exec(
                    TrackingClickConfig.SearchFavouriteRemoveFromMyShows.INSTANCE,
                    new TrackingDataType(TrackingDataType.DataType.EMISSION, onSearchShowItemFavouriteClickEvent.getShow().getId()),
                    null
            );
        }

        // The show's position goes with the request so the resulting
        // UpdateFavouriteShowSucceedEvent can refresh just that row.
        updateFavouriteShowUseCase.exec(
                ScreenIdentifier.SHOW_LIST,
                onSearchShowItemFavouriteClickEvent.getShow(),
                onSearchShowItemFavouriteClickEvent.isFavourite(),
                !onSearchShowItemFavouriteClickEvent.isFavourite(),
                onSearchShowItemFavouriteClickEvent.getShowItemPosition()
        );
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MainActivity.OnOrientationChangedEvent onOrientationChangedEvent) {
        Log.v(LOG_TAG, "onEvent: " + onOrientationChangedEvent);
        // A rotation turns off the next screen tracking. Removing the sticky event makes it apply
        // once and not be delivered again to later subscribers.
        shouldTrackScreen = false;
        eventBus.removeStickyEvent(onOrientationChangedEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchAdapter.OnSearchDiffusionPlayClickEvent onSearchDiffusionPlayClickEvent) {
        Log.v(LOG_TAG, "onEvent: " + onSearchDiffusionPlayClickEvent);

        // Play clicks without a diffusion are neither tracked nor saved to history.
        if (onSearchDiffusionPlayClickEvent.diffusion == null) {
            return;
        }

        trackClickUseCase.exec(
                TrackingClickConfig.SearchDiffusionPlay.INSTANCE,
                onSearchDiffusionPlayClickEvent.diffusion.getShow() != null ? new TrackingDataType(TrackingDataType.DataType.EMISSION, onSearchDiffusionPlayClickEvent.diffusion.getShow().getId()) : null,
                new TrackingDataType(TrackingDataType.DataType.DIFFUSION, onSearchDiffusionPlayClickEvent.diffusion.getId())
        );

        saveSearchHistoryUseCase.exec(searchEditText.getText().toString());
    }

    /*************************************************/
    /* PRIVATE METHODS
     /*************************************************/

    private boolean shouldSearchShowOnly() {
        // Missing arguments or a missing key mean mixed mode.
        return getArguments() != null && getArguments().getBoolean(ARG_SEARCH_SHOW_ONLY, false);
    }

    private void restoreData(@Nullable Bundle savedInstanceState) {
        // A fresh start has no saved state, so the fields keep their defaults.
        if (savedInstanceState == null) {
            return;
        }

        // Restore displaying view
        timer = null;
        // Bundle flags are restored even when the instance data below is missing.
        displaySuggestion = savedInstanceState.getBoolean(STATE_DISPLAY_SUGGESTION);
        displayNoResultView = savedInstanceState.getBoolean(STATE_DISPLAY_NO_RESULT_VIEW);
        displayErrorView = savedInstanceState.getBoolean(STATE_DISPLAY_ERROR_VIEW);

        // With no instance data only the view flags come back, and both adapters stay empty.
        InstanceData instanceData = restoreInstanceData();

        if (instanceData == null) {
            return;
        }

        if (instanceData.getBoolean(STATE_DISPLAY_SEARCH_BAR_EPAND, false)) {
            expendSearchCardView(true);
        }

        // Restore adapters data
        List suggestions = instanceData.getList(STATE_SUGGESTIONS);
        List diffusions = instanceData.getList(STATE_DIFFUSIONS);
        List shows = instanceData.getList(STATE_SHOWS);
        // The ids come back as an ArrayList because they were saved as a Serializable.
        ArrayList favouriteIds = (ArrayList) instanceData.getSerializable(STATE_FAVOURITE_SHOW_IDS);

        if (shouldSearchShowOnly()) {
            // search favourites adapter
            SearchFavouriteAdapter searchFavouriteAdapter = (SearchFavouriteAdapter) baseSearchAdapter;
            searchFavouriteAdapter.setData(shows);
            searchFavouriteAdapter.addOrReplaceFavouriteIds(favouriteIds);
        } else {
            // search adapter
            SearchAdapter searchAdapter = (SearchAdapter) baseSearchAdapter;
            // Pages default to whatever getInt returns for an absent key when they were not saved.
            int showPage = instanceData.getInt(STATE_SHOWS_PAGE);
            int diffusionPage = instanceData.getInt(STATE_DIFFUSION_PAGE);
            searchAdapter.restoreData(shows, diffusions, showPage, diffusionPage);
        }

        // A null list means no suggestions were saved, and the adapter is left as built.
        if (suggestions != null) {
            suggestionAdapter.setData(suggestions);
        }

        // Reattaches the list that was visible when the state was saved.
        if (displaySuggestion) {
            resultsRecyclerView.setAdapter(suggestionAdapter);
        } else {
            resultsRecyclerView.setAdapter(baseSearchAdapter);
        }

        // Normally false, as saved, so the field's restored text does not start a search; true if
        // the key is absent.
        shouldHandleTextChangeListener = instanceData.getBoolean(STATE_SHOULD_HANDLE_FIRST_TEXT_CHANGE_LISTENER, true);
    }

    private void handleSearch() {
        // Trimmed here, so " jazz " searches for "jazz".
        String searchQuery = searchEditText.getText().toString().trim();
        displayLoadingView();
        // Each new search collapses the card, so the list can be scrolled again from its top
        // before it expands.
        expendSearchCardView(false);
        getSearchResultUseCase.exec(searchQuery, OFFSET, shouldSearchShowOnly());
        showCleanEdittextButton(true);
    }

    private void loadScreen(@Nullable Bundle savedInstanceState) {
        // Reloads suggestions if they were visible, since their event also reattaches the
        // suggestion adapter and shows the list.
        if (displaySuggestion) {
            getSearchSuggestionsUseCase.exec();
        }

        if (displayNoResultView) {
            displayNoResultView();
        } else if (displayErrorView) {
            // Shows the error view directly, without calling setError.
            progressBar.setVisibility(View.GONE);
            resultsRecyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else if (baseSearchAdapter.getItemCount() == 0 && noResultLayout.getVisibility() != View.VISIBLE && savedInstanceState == null) {
            getSearchSuggestionsUseCase.exec();
        }
    }

    private void initView(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.search_progress_bar);
        resultsRecyclerView = (RecyclerView) rootView.findViewById(R.id.search_shows_recycler_view);
        noResultLayout = rootView.findViewById(R.id.search_no_result_layout);
        errorView = (ErrorView) rootView.findViewById(R.id.search_error_view);
        cleanSearchImageView = rootView.findViewById(R.id.image_view_clean);
        cardViewSearch = (CardView) rootView.findViewById(R.id.card_view_search);
        searchEditText = (EditText) rootView.findViewById(R.id.edit_text_search);
        iconCardImageView = (ImageView) rootView.findViewById(R.id.image_view_icon_card);

        CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.root_coordinator_layout);
        // Top padding equal to the status bar height keeps the content below it.
        rootCoordinatorLayout.setPadding(0, ToolbarTools.getStatusBarHeight(getContext()), 0, 0);

        errorView.setOnRetryClickListener(onRetryClickListener);
        cleanSearchImageView.setOnClickListener(onCleanEditTextClickListener);
        searchEditText.addTextChangedListener(textChangeListener);
        searchEditText.setOnEditorActionListener(onEditorActionListener);

        suggestionAdapter = new SuggestionAdapter(eventBus);
        // The result adapter is attached first; onEvent or restoreData swap in suggestions when
        // needed.
        resultsRecyclerView.setAdapter(baseSearchAdapter);

        // Mixed mode gets dividers; show-only mode turns the card icon into a back arrow.
        if (!shouldSearchShowOnly()) {
            SearchDividerItemDecoration dividerItemDecoration = new SearchDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            resultsRecyclerView.addItemDecoration(dividerItemDecoration);
        } else {
            iconCardImageView.setImageResource(R.drawable.ic_arrow_back);
            iconCardImageView.setOnClickListener(onBackImageViewClickListener);
        }
        resultsRecyclerView.addOnScrollListener(onScrollListener);

        // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
        // handle clicks.
        resultsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }

    private void initSearchToolbarValue() {
        // The tag holds the expanded flag. false means collapsed; isSearchCardViewExpanded and the
        // animation listeners read it.
        cardViewSearch.setTag(false);
        Resources resources = getResources();
        int marginTop = resources.getDimensionPixelSize(R.dimen.common_card_padding_small);
        int marginHorizontal = resources.getDimensionPixelSize(R.dimen.search_card_view_horizontal_margin);
        int minHeight = resources.getDimensionPixelSize(R.dimen.search_card_view_min_height);
        int maxHeight = resources.getDimensionPixelSize(R.dimen.search_card_view_max_height);
        int radius = resources.getDimensionPixelSize(R.dimen.common_card_radius);

        // Enter runs 0 to 1 (collapsed to expanded) and exit runs 1 to 0. Both share the same
        // listener types, so a given value always maps to the same layout.
        toolbarEnterValueAnimator = ValueAnimator.ofFloat(0, 1);
        toolbarEnterValueAnimator.addUpdateListener(new OnToolbarAnimationUpdateListener(cardViewSearch, marginTop, marginHorizontal, minHeight, maxHeight));
        toolbarEnterValueAnimator.addListener(new OnToolbarAnimationListener(cardViewSearch, radius));

        toolbarExitValueAnimator = ValueAnimator.ofFloat(1, 0);
        toolbarExitValueAnimator.addUpdateListener(new OnToolbarAnimationUpdateListener(cardViewSearch, marginTop, marginHorizontal, minHeight, maxHeight));
        toolbarExitValueAnimator.addListener(new OnToolbarAnimationListener(cardViewSearch, radius));
    }

    private void displayNoResultView() {
        // Each display method makes exactly one of the progress bar, list, error view and
        // no-result view visible.
        progressBar.setVisibility(View.GONE);
        resultsRecyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.VISIBLE);
    }

    private void displayErrorView(DomainException domainException) {
        progressBar.setVisibility(View.GONE);
        resultsRecyclerView.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        // A network failure gets the no-network error; any other failure, or a null exception,
        // gets the default error.
        if (domainException != null && domainException.isNetworkError()) {
            errorView.setError(ErrorView.ErrorViewType.NO_NETWORK);
        } else {
            errorView.setError(ErrorView.ErrorViewType.DEFAULT);
        }
    }


    private void displayResultView() {
        progressBar.setVisibility(View.GONE);
        resultsRecyclerView.setVisibility(View.VISIBLE);
        noResultLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void displayLoadingView() {
        progressBar.setVisibility(View.VISIBLE);
        resultsRecyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.GONE);
    }

    private void showCleanEdittextButton(boolean show) {
        // Changes visibility only when it differs from the requested state.
        if (show && cleanSearchImageView.getVisibility() != View.VISIBLE) {
            cleanSearchImageView.setVisibility(View.VISIBLE);
        } else if (!show && cleanSearchImageView.getVisibility() == View.VISIBLE) {
            cleanSearchImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The tag is set before starting, so onAnimationStart sees the new state. Expanding cancels
     * the exit run before starting enter. Collapsing starts exit and then cancels enter, whose end
     * callback leaves the radius alone because the tag is already false.
     */
    private void expendSearchCardView(boolean expand) {
        if (expand && !isSearchCardViewExpanded()) {
            cardViewSearch.setTag(true);
            toolbarExitValueAnimator.cancel();
            toolbarEnterValueAnimator.start();
        } else if (!expand && isSearchCardViewExpanded()) {
            cardViewSearch.setTag(false);
            toolbarExitValueAnimator.start();
            toolbarEnterValueAnimator.cancel();
        }
    }

    /**
     * Force the keyboard to be displayed.
     */
    public void showKeyboard() {
        // inputMethodManager is set in onCreate; before that the call is a no-op.
        if (inputMethodManager == null) {
            return;
        }

        searchEditText.requestFocus();
        inputMethodManager.showSoftInput(searchEditText, 0);
    }

    public void hideKeyboard() {
        if (inputMethodManager == null) {
            return;
        }

        // Uses the field's window token, so the field must be attached for the keyboard to close.
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private boolean isSearchCardViewExpanded() {
        // An unset tag counts as collapsed, as does a missing card.
        return cardViewSearch != null && cardViewSearch.getTag() != null && (boolean) cardViewSearch.getTag();
    }

    /**
     * Maps the animated value to the card's layout. At 0 the card has full margins and minimum
     * height; at 1 it has no margins and maximum height. With a min of 40 and a max of 60, value
     * 0.5 gives a height of 50.
     */
    private static class OnToolbarAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final WeakReference<CardView> toolbarCardViewRef;
        private ViewGroup.MarginLayoutParams toolbarCardViewLayoutParams;
        private int toolbarCardViewMarginTop;
        private int toolbarCardViewMarginHorizontal;
        private int toolbarCardViewMinHeight;
        private int toolbarCardViewMaxHeight;

        private OnToolbarAnimationUpdateListener(CardView toolbarCardView, int toolbarCardViewMarginTop, int toolbarCardViewMarginHorizontal, int toolbarCardViewMinHeight, int toolbarCardViewMaxHeight) {
            this.toolbarCardViewRef = new WeakReference<>(toolbarCardView);
            // The same layout params object is changed and reapplied on every frame, and fetched
            // again if it was null.
            this.toolbarCardViewLayoutParams = (ViewGroup.MarginLayoutParams) toolbarCardView.getLayoutParams();
            this.toolbarCardViewMarginTop = toolbarCardViewMarginTop;
            this.toolbarCardViewMarginHorizontal = toolbarCardViewMarginHorizontal;
            this.toolbarCardViewMinHeight = toolbarCardViewMinHeight;
            this.toolbarCardViewMaxHeight = toolbarCardViewMaxHeight;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            CardView toolbarCardView = toolbarCardViewRef.get();

            // The card is held weakly, so once it is collected, updates stop.
            if (toolbarCardView == null) {
                return;
            }

            if (toolbarCardViewLayoutParams == null) {
                toolbarCardViewLayoutParams = (ViewGroup.MarginLayoutParams) toolbarCardView.getLayoutParams();
            }

            float animatedValue = (float) animation.getAnimatedValue();

            // The cast truncates, so a 16 px margin at value 0.3 becomes 11 px.
            int marginHorizontal = (int) (toolbarCardViewMarginHorizontal * (1 - animatedValue));

            toolbarCardViewLayoutParams.topMargin = (int) ((float) toolbarCardViewMarginTop * (1 - animatedValue));
            toolbarCardViewLayoutParams.setMarginStart(marginHorizontal);
            toolbarCardViewLayoutParams.setMarginEnd(marginHorizontal);
            toolbarCardViewLayoutParams.height = toolbarCardViewMinHeight + (int) ((toolbarCardViewMaxHeight - toolbarCardViewMinHeight) * animatedValue);

            // Reapplying the params triggers the relayout that shows the new size.
            toolbarCardView.setLayoutParams(toolbarCardViewLayoutParams);
        }
    }

    private static class OnToolbarAnimationListener extends AnimatorListenerAdapter {
        private final WeakReference<CardView> toolbarCardViewRef;
        private int toolbarCardViewRadius;

        private OnToolbarAnimationListener(CardView toolbarCardView, int toolbarCardViewRadius) {
            this.toolbarCardViewRef = new WeakReference<>(toolbarCardView);
            this.toolbarCardViewRadius = toolbarCardViewRadius;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            CardView toolbarCardView = toolbarCardViewRef.get();

            if (toolbarCardView == null) {
                return;
            }

            // A collapse gets its rounded corners back as soon as it starts.
            if (!(boolean) toolbarCardView.getTag()) {
                toolbarCardView.setRadius(toolbarCardViewRadius);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            CardView toolbarCardView = toolbarCardViewRef.get();

            if (toolbarCardView == null) {
                return;
            }

            // Expansion drops the corner radius only once the card has reached full size.
            if ((boolean) toolbarCardView.getTag()) {
                toolbarCardView.setRadius(0);
            }
        }
    }

    @Override
    protected int getOptionsMenu() {
        // Returns 0 for the options menu.
        return 0;
    }
}
