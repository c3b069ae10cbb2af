/*
 * Shows one day's programme schedule in a RecyclerView and loads its steps page by page through
 * GetStepsForOneDayUseCase, whose results come back as EventBus events. Each handler first
 * compares the event's dayTag with this page's dayTag, so events for another day are ignored.
 * onCreate injects dependencies and builds the adapter, onCreateView binds the views, and
 * onViewCreated restores any saved steps before loadScreen decides whether a fetch is needed.
 * Loaded steps are appended to both the steps field and the adapter. On the page flagged as today,
 * the live step is found against server-synced time and marked in the adapter. Item clicks open a
 * DiffusionFragment or start playback, and each click is sent to tracking.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils;
import com.talviren.radio.franceinter.android.domain.step.event.GetStepsForOneDayFailedEvent;
import com.talviren.radio.franceinter.android.domain.step.event.GetStepsForOneDaySucceedEvent;
import com.talviren.radio.franceinter.android.domain.step.event.OnLiveDataUpdateEvent;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase;
import com.talviren.radio.franceinter.android.domain.step.utils.StepUtils;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.adapter.ProgramsDayPageAdapter;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.InstanceData;
import com.talviren.radio.franceinter.android.ui.utils.ToolbarTools;
import com.talviren.radio.franceinter.android.ui.view.ErrorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramsDayPageFragment extends BaseFragment {

    /*
     *    Constants
     */

    private static final String LOG_TAG = "ProgramsDayPageFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARGS_KEY_HEADER_DAY_TAG = "ARGS_KEY_HEADER_DAY_TAG";
    private static final String ARGS_KEY_IS_TODAY = "ARGS_KEY_IS_TODAY";

    /**
     * The has-next flag and the step list are stored in InstanceData by onSaveInstanceData, while
     * the clock delta goes into the Bundle; restoreData reads from both places.
     */
    private static final String STATE_STEPS_HAS_NEXT = "STATE_STEPS_HAS_NEXT";
    private static final String STATE_STEPS = "STATE_STEPS";
    private static final String STATE_SERVER_CLOCK_DELTA = "STATE_SERVER_CLOCK_DELTA";

    /*
     *   EventBus
     */

    @Inject
    public EventBus eventBus;

    /*
     *   UseCase
     */

    @Inject
    public GetStepsForOneDayUseCase getStepsForOneDayUseCase;

    @Inject
    public PlayerLaunchAodUseCase playerLaunchAodUseCase;

    @Inject
    public TrackClickUseCase trackClickUseCase;

    /*
     *   UI Elements
     */

    private View errorViewLayout;
    /**
     * Bound in onCreateView, so these stay null until the view exists; the event handlers and
     * loadScreen use them without checks.
     */
    private ErrorView errorView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    /*
     *   Data members
     */

    private boolean isToday;
    /**
     * Created in onCreate rather than onCreateView, so it can keep its items when only the view is
     * rebuilt; loadScreen relies on this by checking its size before fetching.
     */
    private ProgramsDayPageAdapter programsDayPageAdapter;
    private String dayTag;
    /**
     * Mirrors every step given to the adapter; notifyDayPageAdapter scans this list, not the
     * adapter, to recompute the live position.
     */
    private List<StepDto> steps;
    /**
     * Taken from the last success event and used to turn device time into server-synced time when
     * testing whether a step is live.
     */
    private long serverClockDelta;

    /**
     * When non-null, it is applied to the layout manager once, after the next successful load, and
     * then cleared.
     */
    private Parcelable savedRecyclerViewInstanceState;

    /*
     *    Methods
     */

    public static ProgramsDayPageFragment newInstance(String headerDayTag, boolean isToday) {
        // Day tag and today flag travel in the arguments Bundle so that onCreate can read them
        // again when the fragment is recreated.
        ProgramsDayPageFragment fragment = new ProgramsDayPageFragment();

        Bundle args = new Bundle();
        args.putString(ARGS_KEY_HEADER_DAY_TAG, headerDayTag);
        args.putBoolean(ARGS_KEY_IS_TODAY, isToday);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the adapter is built, because the adapter constructor takes
        // the injected eventBus.
        InterApplication application = (InterApplication) getActivity().getApplication();
        application.getApplicationComponent().inject(this);

        programsDayPageAdapter = new ProgramsDayPageAdapter(getContext(), eventBus);

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        dayTag = getArguments().getString(ARGS_KEY_HEADER_DAY_TAG);
        isToday = getArguments().getBoolean(ARGS_KEY_IS_TODAY, false);
        // Fresh list on every onCreate; steps restored from saved state go to the adapter and to
        // this list.
        steps = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the live step on every resume, so the marker follows the clock after the page
        // has been hidden for a while.
        notifyDayPageAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_programs_day_page, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.programs_progress);
        errorViewLayout = view.findViewById(R.id.programs_error_view_layout);
        errorView = (ErrorView) view.findViewById(R.id.programs_error_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.programs_day_page_recycler_view);

        errorView.setOnRetryClickListener(onRefreshClickListener);
        // The LightingColorFilter multiplies each RGB channel by 0 (the RGB part of 0xFF000000)
        // and then adds the brand red, so the spinner is drawn entirely in that colour.
        progressBar.getIndeterminateDrawable().setColorFilter(new LightingColorFilter(0xFF000000, ContextCompat.getColor(getContext(), R.color.redFranceInter)));
        recyclerView.setAdapter(programsDayPageAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring first lets loadScreen find the restored items and skip the network fetch.
        restoreData(savedInstanceState);
        loadScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // With no view, nothing was bound, so no adapter state is saved.
        if (getView() == null) {
            return;
        }

        programsDayPageAdapter.onSaveInstanceState(outState);
        // The delta is read from the adapter because after a restore only the adapter holds the
        // saved value; the field keeps its default.
        outState.putLong(STATE_SERVER_CLOCK_DELTA, programsDayPageAdapter.getServerClockDelta());
    }

    @Override
    protected void onSaveInstanceData(InstanceData instanceData) {
        super.onSaveInstanceData(instanceData);

        if (getView() == null) {
            return;
        }

        // Read back through restoreInstanceData in restoreData; that method restores nothing
        // unless this list is present and non-empty.
        instanceData.putBoolean(STATE_STEPS_HAS_NEXT, programsDayPageAdapter.hasNext());
        instanceData.putList(STATE_STEPS, programsDayPageAdapter.getData());
    }

    @Override
    protected int getOptionsMenu() {
        return 0;
    }

    /*
     *    Events
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OnLiveDataUpdateEvent event) {
        // Sticky, so the latest live-data update is also delivered when the fragment registers;
        // only the today page reacts.
        Log.v(LOG_TAG, "onEvent: " + event);

        if (!isToday) {
            return;
        }

        notifyDayPageAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetStepsForOneDaySucceedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        if (!event.dayTag.equals(dayTag)) {
            return;
        }

        // The adapter size at the time of arrival serves as the expected paging offset.
        int currentSize = programsDayPageAdapter.getCurrentStepSize();

        // A reply is accepted only if it was requested at the current size. Example: the adapter
        // holds 20 and a reply carries currentSize 20, so it is appended; a second reply with 20
        // that arrives once the adapter holds 40 is dropped instead of being appended twice.
        if (event.currentSize != currentSize) {
            return;
        }

        steps.addAll(event.steps);
        serverClockDelta = event.serverClockDelta;

        programsDayPageAdapter.addData(event.steps, event.hasNext);
        programsDayPageAdapter.setServerClockDelta(serverClockDelta);

        errorViewLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        // Only the first page sets the live position. It scrolls to the live item only when no
        // saved scroll state is waiting to be restored.
        if (currentSize <= 0) {
            refreshStepLivePosition(event.steps, savedRecyclerViewInstanceState == null);
        }

        if (savedRecyclerViewInstanceState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerViewInstanceState);
            savedRecyclerViewInstanceState = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetStepsForOneDayFailedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        if (!event.dayTag.equals(dayTag)) {
            return;
        }

        // A missing exception counts as a generic error.
        if (event.domainException != null && event.domainException.isNetworkError()) {
            showErrorMessage(ErrorView.ErrorViewType.NO_NETWORK);
        } else {
            showErrorMessage(ErrorView.ErrorViewType.DEFAULT);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(ProgramsDayPageAdapter.StepListNeedMoreItemEvent event) {
        // BACKGROUND mode runs this off the main thread. The adapter's current size is passed as
        // the offset, and it returns in the success event's currentSize for the check above.
        Log.v(LOG_TAG, "onEvent: " + event);

        if (!event.dayTag.equals(dayTag)) {
            return;
        }

        getStepsForOneDayUseCase.exec(event.dayTag, programsDayPageAdapter.getCurrentStepSize());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramsDayPageAdapter.OnStepItemClickEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        if (!event.dayTag.equals(dayTag)) {
            return;
        }

        // Each missing piece, from step to diffusion to id, stops the click before any navigation
        // or tracking happens.
        if (event.step == null) {
            Log.w(LOG_TAG, "ProgramsDayPageAdapter.OnStepItemClickEvent failed : Step is null.");
            return;
        }

        if (event.step.getDiffusion() == null) {
            Log.w(LOG_TAG, "ProgramsDayPageAdapter.OnStepItemClickEvent failed : Step Diffusion is null.");
            return;
        }

        String diffusionId = event.step.getDiffusion().getId();
        if (TextUtils.isEmpty(diffusionId)) {
            return;
        }

        String diffusionTitle = event.step.getDiffusion().getTitle();
        String diffusionType = event.step.getDiffusion().getType();
        // Show title and authors stay null when the step has no show, and DiffusionFragment
        // receives them as null.
        String emissionTitle = null;
        String emissionAuthor = null;
        if (event.step.getShow() != null) {
            emissionTitle = event.step.getShow().getTitle();
            emissionAuthor = event.step.getShow().getAuthors();
        }

        // If no MainActivity is returned, navigation is skipped but the click is still tracked
        // below.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.loadFragment(DiffusionFragment.newInstance(diffusionId, diffusionTitle, diffusionType, emissionTitle, emissionAuthor,
                    event.step.getStartTime(), false), "TAG_FRAGMENT_DIFFUSION");
        }

        // The emission tracking entry is null when the step has no show; the diffusion entry is
        // always sent.
        trackClickUseCase.exec(TrackingClickConfig.ProgramsDiffusion.INSTANCE, event.step.getShow() != null ? new TrackingDataType(TrackingDataType.DataType.EMISSION, event.step.getShow().getId()) : null, new TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramsDayPageAdapter.OnStepItemPlayButtonClickEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        if (!event.dayTag.equals(dayTag)) {
            return;
        }

        // The null check covers only the diffusion used for tracking; the playlist and index from
        // the event go to the player unchecked.
        if (event.diffusion == null) {
            Log.w(LOG_TAG, "ProgramsDayPageAdapter.OnStepItemPlayButtonClickEvent failed : Diffusion is null.");
            return;
        }

        playerLaunchAodUseCase.exec(event.playlist, event.playlistIndex, true);
        trackClickUseCase.exec(TrackingClickConfig.ProgramsPlay.INSTANCE, event.diffusion.getShow() == null ? null : new TrackingDataType(TrackingDataType.DataType.EMISSION, event.diffusion.getShow().getId()), new TrackingDataType(TrackingDataType.DataType.DIFFUSION, event.diffusion.getId()));
    }

    /*
     *    Internal methods
     */

    private void restoreData(final @Nullable Bundle savedInstanceState) {
        // Restoring needs both the Bundle and the InstanceData; if either is missing, or the step
        // list is empty, the adapter stays empty and loadScreen fetches again.
        if (savedInstanceState == null) {
            return;
        }

        // Bundle.getLong yields 0 when the key is absent, for example when onSaveInstanceState
        // returned early.
        long savedServerClockDelta = savedInstanceState.getLong(STATE_SERVER_CLOCK_DELTA);

        InstanceData savedInstanceData = restoreInstanceData();
        if (savedInstanceData == null) {
            return;
        }

        final boolean hasNext = savedInstanceData.getBoolean(STATE_STEPS_HAS_NEXT);
        final List stepList = savedInstanceData.getList(STATE_STEPS);
        if (stepList == null || stepList.isEmpty()) {
            return;
        }

        // The raw list from InstanceData is added unchecked, so its elements are assumed to be
        // StepDto.
        programsDayPageAdapter.addData(stepList, hasNext);
        programsDayPageAdapter.setServerClockDelta(savedServerClockDelta);
        programsDayPageAdapter.setDayTag(dayTag);

        programsDayPageAdapter.onRestoreInstanceState(savedInstanceState);
        // Restored steps are added to the steps field, so later notifyDayPageAdapter calls
        // scan them too.
        steps.addAll(stepList);
        // No scroll here; loadScreen scrolls to the live item with its own fixed offset once the
        // view is ready.
        refreshStepLivePosition(stepList, false);
    }

    private void loadScreen() {
        Log.v(LOG_TAG, "loadScreen: ");

        errorViewLayout.setVisibility(View.INVISIBLE);

        // An empty adapter means a first load: show the spinner, reset the items and the day tag,
        // and request the first page with no offset. Otherwise the existing items are kept and the
        // list jumps to the live step, if one is marked.
        if (programsDayPageAdapter.getCurrentStepSize() <= 0) {
            progressBar.setVisibility(View.VISIBLE);
            programsDayPageAdapter.removeAllItems();
            programsDayPageAdapter.setDayTag(dayTag);

            getStepsForOneDayUseCase.exec(dayTag);
        } else {

            progressBar.setVisibility(View.INVISIBLE);

            int position = programsDayPageAdapter.getStepLivePosition();
            if (position >= 0) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(position, 80);
            }
        }
    }

    private void showErrorMessage(ErrorView.ErrorViewType errorViewType) {
        // The error view appears only while nothing is loaded, so a failed later page leaves the
        // existing list on screen with no message.
        if (programsDayPageAdapter.getCurrentStepSize() <= 0) {
            errorView.setError(errorViewType);
            errorViewLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void notifyDayPageAdapter() {
        // The null check covers calls that come before onCreate has built the adapter, such as the
        // sticky live-data event.
        if (programsDayPageAdapter != null && programsDayPageAdapter.getCurrentStepSize() > 0) {
            refreshStepLivePosition(steps, false);
        }
    }

    /**
     * Scans from the last step backwards and stops at the first step StepUtils reports as live at
     * server time, so the latest matching step wins. With no match, position stays at the last
     * index. Example: five steps with index 2 live gives 2; with none live, the adapter still
     * receives 4 and no scroll happens.
     */
    private void refreshStepLivePosition(List<StepDto> steps, boolean isNeededToScrollToItem) {
        if (steps == null || steps.isEmpty()) {
            return;
        }

        // Only today's page has a live step.
        if (!isToday) {
            return;
        }

        int position = steps.size() - 1;

        boolean isFind = false;

        for (int i = position; i >= 0; --i) {
            StepDto stepDto = steps.get(i);
            if (stepDto == null) {
                continue;
            }

            if (StepUtils.isStepLive(stepDto.getStartTime(), ServerClockUtils.getServerSyncDate(serverClockDelta))) {
                position = i;
                isFind = true;
                break;
            }
        }

        programsDayPageAdapter.updateStepLivePosition(position);

        if (!isNeededToScrollToItem || !isFind) {
            return;
        }

        // The offset leaves room for about two minimum-height items below the live one. Example:
        // height 1600, toolbar 150, status bar 60 gives 1390; with an item height of 200, the
        // offset is 990.
        int itemMinHeight = getResources().getDimensionPixelSize(R.dimen.programs_day_page_item_min_height);

        int recyclerViewHeight = recyclerView.getHeight() - toolbarHeight - ToolbarTools.getStatusBarHeight(getContext());
        int offset = recyclerViewHeight - (itemMinHeight * 2);

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(position, offset);
    }

    /*
     *    Listeners
     */

    private final View.OnClickListener onRefreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry only appears when the adapter is empty, so loadScreen always issues a new
            // first-page request here.
            loadScreen();
        }
    };

    /*
     *    Analytics
     */

    @Override
    protected void trackScreen() {

    }
}
