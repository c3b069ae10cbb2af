/*
 * Shows one broadcast in detail: the header cover, title, authors, date, duration, standfirst, the
 * markdown body in a WebView, a track list, other broadcasts of the same show, a video thumbnail
 * and an Outbrain smart feed. Data arrives through event-bus subscribers: onViewCreated either
 * repopulates from restored state or calls getDiffusionUseCase, and the GetDiffusionSucceedEvent
 * handler stores the DiffusionDto, fills the views through populateUi and starts the track,
 * other-broadcast and smart-feed loads. The body markdown and its audio embeds come in a separate
 * event and are rendered by populateBody. The getDiffusion* helpers prefer the loaded DiffusionDto
 * and fall back to the fragment arguments, so the header shows something before the answer
 * arrives. The order matters: onCreate injects, onCreateView finds views and creates audioEmbeds,
 * and only then does onViewCreated restore and load.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Outbrain;
import com.outbrain.OBSDK.SmartFeed.OBSmartFeed;
import com.outbrain.OBSDK.SmartFeed.OBSmartFeedListener;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio;
import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion.DailymotionFullScreenActivity;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.enums.DiffusionStatus;
import com.talviren.radio.franceinter.android.domain.diffusion.enums.DiffusionType;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionBodyFailedEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionBodySucceedEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionFailedEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionSucceedEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowSucceedEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.manifestation.model.ManifestationDto;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveEvent;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.RatingMajorActionDoneUseCase;
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils;
import com.talviren.radio.franceinter.android.domain.show.enums.TypeShow;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.domain.track.event.GetTracksFailedEvent;
import com.talviren.radio.franceinter.android.domain.track.event.GetTracksSucceedEvent;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase;
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils;
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils;
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds;
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;
import com.talviren.radio.franceinter.android.service.AppIndexing.utils.AppIndexingUtils;
import com.talviren.radio.franceinter.android.service.player.Playlist;
import com.talviren.radio.franceinter.android.ui.activity.MainActivity;
import com.talviren.radio.franceinter.android.ui.adapter.OtherDiffusionsAdapter;
import com.talviren.radio.franceinter.android.ui.adapter.OutbrainSmartFeedAdapter;
import com.talviren.radio.franceinter.android.ui.adapter.TrackAdapter;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.model.TrackUi;
import com.talviren.radio.franceinter.android.ui.utils.AccessibilityUtils;
import com.talviren.radio.franceinter.android.ui.utils.BodyMarkdownInterface;
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools;
import com.talviren.radio.franceinter.android.ui.utils.InstanceData;
import com.talviren.radio.franceinter.android.ui.utils.ManifestationUtils;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.ErrorView;
import com.talviren.radio.franceinter.android.ui.view.ShowLinkView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * eventBus, interToolbar, windowWidth, toolbarHeight, statusBarHeight and getHeaderMarginTop are
 * inherited rather than declared here. As the OBSmartFeedListener, this fragment receives taps in
 * the smart feed through the four userTapped callbacks at the end of the class.
 */
public class DiffusionFragment extends BaseHeaderFragment implements OBSmartFeedListener {

    /**
     * Passed to MainActivity.loadFragment when another broadcast from the other-broadcasts list is
     * opened as a new instance of this fragment.
     */
    public static final String TAG_FRAGMENT_DIFFUSION = "TAG_FRAGMENT_DIFFUSION";

    private static final String LOG_TAG = DiffusionFragment.class.getSimpleName();

    /**
     * Locale.FRANCE fixes French day and month names whatever the device locale is;
     * populateDiffDate converts seconds to milliseconds before formatting and then capitalises the
     * first letter.
     */
    private static final SimpleDateFormat DIFFUSION_DATE_FORMAT =
            new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE);

    /**
     * Shorter day-and-month form, inserted into the toolbar subtitle resource by
     * generateToolbarSubTitle.
     */
    private static final SimpleDateFormat TITLE_DATE_FORMAT = new SimpleDateFormat("dd MMMM", Locale.FRANCE);

    /**
     * Argument keys. The id-only newInstance sets just this one, so every other key falls back to
     * the default given in its getter.
     */
    private static final String ARG_DIFFUSION_ID = "arg_diffusion_id";

    private static final String ARG_DIFFUSION_TITLE = "arg_diffusion_title";

    private static final String ARG_DIFFUSION_TYPE = "arg_diffusion_type";

    private static final String ARG_DIFFUSION_SHOW_TITLE = "arg_diffusion_show_title";

    private static final String ARG_DIFFUSION_AUTHORS = "arg_diffusion_authors";

    /**
     * Holds seconds, since every reader multiplies by 1000. It is -1 when the caller passed null,
     * and the date helpers treat that as no date because they require a value above zero.
     */
    private static final String ARG_DIFFUSION_START_TIME = "arg_diffusion_start_time";

    /**
     * Read by shouldPlay; when true, the on-demand player starts by itself once the broadcast
     * loads and is available.
     */
    private static final String ARG_DIFFUSION_SHOULD_PLAY = "arg_diffusion_should_play";

    /**
     * Keys for saved state. Small values go into the Bundle in onSaveInstanceState, while the
     * broadcast, markdown, lists, maps and flags go into InstanceData through onSaveInstanceData.
     */
    private static final String STATE_DIFFUSION = "STATE_DIFFUSION";

    private static final String STATE_MARKDOWN = "STATE_MARKDOWN";

    private static final String STATE_OTHER_DIFFUSIONS = "STATE_OTHER_DIFFUSIONS";

    private static final String STATE_IS_FAVOURITE = "STATE_IS_FAVOURITE";

    private static final String STATE_FAVOURITE_SHOW_TYPE = "STATE_FAVOURITE_SHOW_TYPE";

    private static final String STATE_SHOW_ID = "STATE_SHOW_ID";

    private static final String STATE_SERVER_CLOCK_DELTA_MILLIS = "STATE_SERVER_CLOCK_DELTA_MILLIS";

    private static final String STATE_OTHER_DIFFUSIONS_HAS_NEXT = "STATE_OTHER_DIFFUSIONS_HAS_NEXT";

    private static final String STATE_CURR_OTHER_DIFF_OFFSET = "STATE_CURR_OTHER_DIFF_OFFSET";

    private static final String STATE_AUDIO_EMBEDS = "STATE_AUDIO_EMBEDS";

    private static final String STATE_PATH_URL = "STATE_PATH_URL";

    private ErrorView diffErrorView;

    private ImageView diffCoverDiffusion;

    private ImageView diffCoverShow;

    /**
     * Drawable id picked in initViews from the broadcast id, shown at once on the show cover and
     * reused as the Glide placeholder in populateCover.
     */
    private int coverPlaceHolder;

    private View diffContent;

    private TextView diffDate;

    private TextView diffTitle;

    private TextView diffAuthor;

    private TextView diffDuration;

    private LinearLayout diffBody;

    private TextView diffChapo;

    private FrameLayout diffProgressLayout;

    private ProgressBar diffProgressBar;

    private TextView diffTagLive;

    private TextView diffTagComingSoon;

    private ShowLinkView showLinkView;

    private DynamicProgressCircleButtonView playFab;

    /**
     * Null until GetDiffusionSucceedEvent or restoreData sets it. While it is null, the getters
     * read the fragment arguments and loadScreen asks the network.
     */
    private DiffusionDto diffusion;

    /**
     * Null means no body has arrived yet; populateBody then hides the body container instead of
     * rendering.
     */
    private String bodyMarkdown;

    /**
     * Created empty in initViews and replaced by the restored map in restoreData. Body events
     * merge into it, and it is handed to BodyMarkdownInterface so the rendered page can resolve
     * audio embeds.
     */
    private Map<String, MarkdownEmbedAudio> audioEmbeds;

    /**
     * Built in onCreate, not onCreateView, so its items stay while only the view is recreated;
     * onSaveInstanceData reads them from here.
     */
    private OtherDiffusionsAdapter otherDiffusionsAdapter;

    private TrackAdapter trackAdapter;

    private TrackUi.Mapper trackUiMapper;

    private RecyclerView otherDiffusionsRecyclerView;

    private RecyclerView trackListRecyclerView;

    private LinearLayout diffusionTrackLayout;

    private View otherDiffusionsHeaderView;

    private View otherDiffusionsLayout;

    private View dailymotionPlayerView;

    private TextView mainImageCopyright;

    /**
     * FAB diameter in pixels. Half of it is subtracted in the margin formulas so the FAB is
     * centred on the header's lower edge.
     */
    protected int fabPlayerHeight;

    @Inject
    public CrashlyticsTracker crashlyticsTracker;

    @Inject
    public GetDiffusionUseCase getDiffusionUseCase;

    @Inject
    public GetFavouritesShowIdsUseCase getFavouritesShowIdsUseCase;

    @Inject
    public UpdateFavouriteShowUseCase updateFavouriteShowUseCase;

    @Inject
    public GetOtherDiffusionsForDiffusionUseCase getOtherDiffusionsForDiffusionUseCase;

    @Inject
    public PlayerLaunchLiveUseCase playerLaunchLiveUseCase;

    @Inject
    public PlayerLaunchAodUseCase playerLaunchAodUseCase;

    @Inject
    public MarkdownRenderer markdownRenderer;

    @Inject
    public RatingMajorActionDoneUseCase ratingMajorActionDoneUseCase;

    @Inject
    public GetTracksUseCase getTracksUseCase;

    @Inject
    public TrackDiffusionViewScreenUseCase trackDiffusionViewScreenUseCase;

    @Inject
    public TrackClickUseCase trackClickUseCase;

    @Inject
    public OutbrainSmartFeedUseCase outbrainSmartFeedUseCase;

    @Inject
    public ShareManager shareManager;

    private boolean isFavourite;

    /**
     * Copied from GetDiffusionSucceedEvent; UNAVAILABLE until that event arrives or state is
     * restored.
     */
    private FavouriteShowType favouriteShowType = FavouriteShowType.UNAVAILABLE;

    /**
     * Taken from the loaded broadcast's show and used as the show key when paging other
     * broadcasts; it stays null if the broadcast has no show.
     */
    private String showId;

    /**
     * Gap between the server clock and the device clock in milliseconds, used to compute the
     * broadcast status and on-demand availability; 0 until an event or restoreData supplies it.
     */
    private long serverClockDeltaMillis = 0;

    /**
     * Page index for other broadcasts. The first request uses 0, each
     * GetDiffusionsByShowSucceedEvent adds one, and the need-more event then asks for page 1, 2
     * and so on.
     */
    private int currentOtherDiffOffset = 0;

    /**
     * Attached to the other-broadcasts list in populateUi; start gravity aligns snapped items to
     * the list's leading edge.
     */
    private final GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START, false, null);

    private OBSmartFeed obSmartFeed;

    private RecyclerView outbrainSmartfeedRecyclerview;

    private OutbrainSmartFeedAdapter outbrainSmartFeedAdapter;

    /**
     * Path of the broadcast page, used as the smart-feed source URL; while it is empty,
     * loadOutbrainSmartFeed returns without starting anything.
     */
    private String pathUrl;

    private TextView textViewVideoDuration;

    private ImageView imageViewThumbnailVideo;

    public DiffusionFragment() {
    }

    /**
     * Callers pass values they already know so the header fills before the fetch. A null startTime
     * is stored as -1, and shouldPlay asks for on-demand playback once loaded.
     */
    public static DiffusionFragment newInstance(String diffusionId, String diffusionTitle, String diffusionType, String showTitle, String authors,
                                                @Nullable Long startTime, boolean shouldPlay) {
        DiffusionFragment fragment = new DiffusionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIFFUSION_ID, diffusionId);
        args.putString(ARG_DIFFUSION_TITLE, diffusionTitle);
        args.putString(ARG_DIFFUSION_TYPE, diffusionType);
        args.putString(ARG_DIFFUSION_SHOW_TITLE, showTitle);
        args.putString(ARG_DIFFUSION_AUTHORS, authors);
        args.putLong(ARG_DIFFUSION_START_TIME, startTime != null ? startTime : -1);
        args.putBoolean(ARG_DIFFUSION_SHOULD_PLAY, shouldPlay);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only the id, so title, type, show title and authors read back as "" from their getters,
     * the start time as -1 and shouldPlay as false.
     */
    public static DiffusionFragment newInstance(String diffusionId) {
        DiffusionFragment fragment = new DiffusionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIFFUSION_ID, diffusionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection must run before anything touches the use cases or trackers. The cast expects the
     * application class to be InterApplication.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterApplication application = (InterApplication) getActivity().getApplication();
        application.getApplicationComponent().inject(this);
        // The adapter posts its click, play and need-more events on the same bus, and they come
        // back into the subscribers below.
        otherDiffusionsAdapter = new OtherDiffusionsAdapter(eventBus);
        // Read here and not in the margin getters, because initHeader needs it while the view is
        // being built.
        fabPlayerHeight = getResources().getDimensionPixelSize(R.dimen.fab_player_size);
    }

    /**
     * findViews must come before initViews, which reads and configures every found view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diffusion, container, false);
        configureFragment(view, true, true);
        findViews(view);
        initViews();
        return view;
    }

    /**
     * restoreData runs before loadScreen so a restored broadcast is shown without a network call.
     * The smart feed starts here only if pathUrl was restored; otherwise it returns early and the
     * success handler starts it later.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreData(savedInstanceState);
        loadScreen();
        loadOutbrainSmartFeed();
    }

    /**
     * Uses getDiffusionId, so a screen tracked before loading reports the id from the arguments.
     */
    @Override
    protected void trackScreen() {
        trackDiffusionViewScreenUseCase.exec(getDiffusionId());
    }

    /**
     * Only small values are written to the Bundle. Nothing is saved when there is no view, because
     * the fields tied to the views may not have been set.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getView() == null) {
            return;
        }

        outState.putString(STATE_SHOW_ID, showId);
        outState.putLong(STATE_SERVER_CLOCK_DELTA_MILLIS, serverClockDeltaMillis);
        outState.putSerializable(STATE_FAVOURITE_SHOW_TYPE, favouriteShowType);
        outState.putInt(STATE_CURR_OTHER_DIFF_OFFSET, currentOtherDiffOffset);
    }

    /**
     * Large objects (the parcelable broadcast, markdown, the adapter's list, the audio map) go to
     * InstanceData instead of the Bundle, with the same no-view guard.
     */
    @Override
    protected void onSaveInstanceData(InstanceData instanceData) {
        super.onSaveInstanceData(instanceData);
        if (getView() == null) {
            return;
        }

        instanceData.putParcelable(STATE_DIFFUSION, diffusion);
        instanceData.putString(STATE_MARKDOWN, bodyMarkdown);
        instanceData.putList(STATE_OTHER_DIFFUSIONS, otherDiffusionsAdapter.getOtherDiffusions());
        instanceData.putParcelableAudioEmbedsMap(STATE_AUDIO_EMBEDS, audioEmbeds);
        instanceData.putBoolean(STATE_IS_FAVOURITE, isFavourite);
        instanceData.putString(STATE_PATH_URL, pathUrl);
    }

    /**
     * Sharing needs a loaded broadcast, and tracking also needs its show. The share item is
     * consumed and returns true even when nothing could be shared.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            if (diffusion != null) {
                shareManager.share(diffusion);
                if (diffusion.getShow() != null) {
                    loadTracking(TrackingClickConfig.EpisodeShare.INSTANCE, TrackingClickConfig.DiffusionShare.INSTANCE);
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getOptionsMenu() {
        return R.menu.menu_fragment_diffusion;
    }

    /**
     * Any result whose broadcast id is empty or differs from this fragment's id is dropped, so
     * only this screen's own data is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetDiffusionSucceedEvent event) {
        if (event.diffusion == null
                || TextUtils.isEmpty(event.diffusion.getId())
                || !event.diffusion.getId()
                .equals(getDiffusionId())) {
            return;
        }

        diffusion = event.diffusion;

        // A single-page native podcast does not use this screen: the show page is opened instead
        // and nothing here is populated.
        if (diffusion.getShow() != null
                && diffusion.getShow()
                .getType()
                .equals(TypeShow.PODCAST_NATIF_SINGLE_PAGE.getValue())) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                mainActivity.loadFragment(ShowFragment.newInstance(diffusion.getShow()
                                .getId(),
                        false), "TAG_FRAGMENT_SHOW");
            }
            return;
        }

        // Tracks are requested only when both start and end are known; the span between them
        // bounds the track query.
        if (diffusion.getStartTime() != null && diffusion.getEndTime() != null) {
            Date beginDate = TimeFormatUtils.getDateFromTimestamp(diffusion.getStartTime());
            Date enDate = TimeFormatUtils.getDateFromTimestamp(diffusion.getEndTime());
            getTracksUseCase.exec(beginDate, enDate);
        }

        // The play listener reads the broadcast back from the view tag, so the tag must be set
        // before the FAB can be used.
        playFab.setTag(diffusion);
        playFab.setDiffusion(diffusion);

        // The clock delta must be stored before populateUi and the autoplay check, which both
        // compute status with it.
        favouriteShowType = event.favouriteShowType;
        serverClockDeltaMillis = event.serverDeltaMillis;

        // An indexing failure is only logged as non-fatal, so it cannot stop the screen from being
        // populated.
        try {
            AppIndexingUtils.saveIndexable(AppIndexingUtils.createAppIndexingShow(getContext(), diffusion.getShow()).build());
        } catch (Exception exception) {
            crashlyticsTracker.logNonFatalException(exception);
        }

        if (event.diffusion.getShow() != null) {
            showId = event.diffusion.getShow()
                    .getId();
        }

        populateUi();

        // Autoplay needs both the shouldPlay argument and on-demand availability at the
        // server-synchronised time.
        if (shouldPlay()) {
            if (DiffusionUtils.isAodAvailable(diffusion,
                    ServerClockUtils.getServerSyncTimeMillis(serverClockDeltaMillis))) {
                playerLaunchAodUseCase.exec(diffusion, true);
            }
        }

        // Only the first page is requested, and only when the adapter is empty, so a list restored
        // from InstanceData is not fetched again; the offset may also be restored and non-zero.
        if (otherDiffusionsAdapter.getOtherDiffusionsSize() <= 0) {
            getOtherDiffusionsForDiffusionUseCase.exec(showId, getDiffusionId(), currentOtherDiffOffset);
        }
        // Must be set before the call below, which returns early on an empty path; each call
        // builds a new OBSmartFeed and adapter.
        pathUrl = event.diffusion.getPath();

        loadOutbrainSmartFeed();
    }

    /**
     * A network failure shows the NO_NETWORK error; a null exception or any other failure shows
     * DEFAULT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetDiffusionFailedEvent event) {
        if (event.domainException != null && event.domainException.isNetworkError()) {
            showErrorMessage(ErrorView.ErrorViewType.NO_NETWORK);
        } else {
            showErrorMessage(ErrorView.ErrorViewType.DEFAULT);
        }
    }

    /**
     * Same id filter as the broadcast event. A rendering exception becomes a
     * GetDiffusionBodyFailedEvent on the bus, which hides the body. The rating action is counted
     * for every matching body, even when rendering fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetDiffusionBodySucceedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);
        if (event.getDiffusion() == null
                || TextUtils.isEmpty(event.getDiffusion()
                .getId())
                || !event.getDiffusion()
                .getId()
                .equals(getDiffusionId())) {
            return;
        }
        bodyMarkdown = event.getBodyMarkdown();
        if (event.getAudioEmbeds() != null) {
            // putAll merges, so a key sent twice keeps the newer embed. The map must already
            // exist, which initViews or restoreData ensure.
            audioEmbeds.putAll(event.getAudioEmbeds());
        }

        try {
            if (getActivity() != null) {
                populateBody(event.getDiffusion());
            }
        } catch (Exception exception) {
            eventBus.post(new GetDiffusionBodyFailedEvent(new DomainException(exception),
                    event.getDiffusion()
                            .getId()));
        }
        ratingMajorActionDoneUseCase.exec();
    }

    /**
     * Only the body is hidden; the header, tracks and other broadcasts stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetDiffusionBodyFailedEvent event) {
        Log.w(LOG_TAG, "GetDiffusionBodyFailedEvent", event.domainException);
        diffBody.setVisibility(View.GONE);
    }

    /**
     * Advances the page offset so the next need-more request fetches the following page, and
     * passes the clock delta on to the adapter for the item statuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetDiffusionsByShowSucceedEvent event) {
        currentOtherDiffOffset++;
        serverClockDeltaMillis = event.serverClockDeltaMillis;
        populateOtherDiffusions(event.diffusions, event.serverClockDeltaMillis, event.hasNext);
    }

    /**
     * Opens the tapped broadcast as a new instance of this fragment. Its title, type and start
     * come from the item, while show title and authors come from the current broadcast because
     * both share the show; autoplay is off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtherDiffusionsAdapter.OnOtherDiffusionItemClickEvent event) {
        DiffusionDto d = event.diffusion;
        MainActivity mainActivity = getMainActivity();
        mainActivity.loadFragment(newInstance(d.getId(),
                d.getTitle(),
                d.getType(),
                getDiffusionShowTitle(),
                getDiffusionShowAuthors(),
                d.getStartTime(),
                false), TAG_FRAGMENT_DIFFUSION);
    }

    /**
     * Only click tracking is recorded here; this handler starts no playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtherDiffusionsAdapter.OnOtherDiffusionItemPlayEvent event) {
        DiffusionDto d = event.diffusion;
        loadTracking(TrackingClickConfig.EpisodeOthersPlay.INSTANCE, TrackingClickConfig.DiffusionOthersPlay.INSTANCE);
    }

    /**
     * The track section stays hidden unless at least one track comes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetTracksSucceedEvent event) {
        if (event.getTracks().size() > 0) {
            diffusionTrackLayout.setVisibility(View.VISIBLE);
            trackAdapter.updateItemList(trackUiMapper.fromDtos(event.getTracks()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetTracksFailedEvent event) {
        Log.e(LOG_TAG, "Failed to get outbrain recommendations", event.getDomainException());
    }

    /**
     * BACKGROUND mode runs this off the main thread, so the use case is called from a background
     * thread with the current show id and page offset.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(OtherDiffusionsAdapter.OtherDiffusionNeedMoreItemEvent event) {
        getOtherDiffusionsForDiffusionUseCase.exec(showId, getDiffusionId(), currentOtherDiffOffset);
    }

    /**
     * The getters share one rule: use the loaded broadcast's non-empty value, else the argument
     * (default ""), and return null only when there are no arguments.
     */
    private String getDiffusionId() {
        if (diffusion != null && !TextUtils.isEmpty(diffusion.getId())) {
            return diffusion.getId();
        }
        if (getArguments() != null) {
            return getArguments().getString(ARG_DIFFUSION_ID, "");
        }
        return null;
    }

    private String getDiffusionTitle() {
        if (diffusion != null && !TextUtils.isEmpty(diffusion.getTitle())) {
            return diffusion.getTitle();
        }
        if (getArguments() != null) {
            return getArguments().getString(ARG_DIFFUSION_TITLE, "");
        }
        return null;
    }

    private String getDiffusionAuthors() {
        if (diffusion != null && !TextUtils.isEmpty(diffusion.getAuthors())) {
            return diffusion.getAuthors();
        } else if (getArguments() != null) {
            return getArguments().getString(ARG_DIFFUSION_AUTHORS, "");
        }
        return null;
    }

    private String getDiffusionType() {
        if (diffusion != null && !TextUtils.isEmpty(diffusion.getType())) {
            return diffusion.getType();
        }
        if (getArguments() != null) {
            return getArguments().getString(ARG_DIFFUSION_TYPE, "");
        }
        return null;
    }

    private String getDiffusionShowTitle() {
        if (diffusion != null && diffusion.getShow() != null && !TextUtils.isEmpty(diffusion.getShow()
                .getTitle())) {
            return diffusion.getShow()
                    .getTitle();
        }
        if (getArguments() != null) {
            return getArguments().getString(ARG_DIFFUSION_SHOW_TITLE, "");
        }
        return null;
    }

    /**
     * Falls back to the same ARG_DIFFUSION_AUTHORS value that getDiffusionAuthors reads, since
     * newInstance stores a single authors string. The loaded check tests for null, not empty, so
     * an empty show author string wins.
     */
    private String getDiffusionShowAuthors() {
        if (diffusion != null && diffusion.getShow() != null && diffusion.getShow()
                .getAuthors() != null) {
            return diffusion.getShow()
                    .getAuthors();
        }
        if (getArguments() != null) {
            return getArguments().getString(ARG_DIFFUSION_AUTHORS, "");
        }
        return null;
    }

    /**
     * Seconds. A loaded start of zero or less falls through to the argument, which is -1 when it
     * was never set.
     */
    private Long getDiffusionStartTime() {
        if (diffusion != null && diffusion.getStartTime() != null && diffusion.getStartTime() > 0) {
            return diffusion.getStartTime();
        }
        if (getArguments() != null) {
            return getArguments().getLong(ARG_DIFFUSION_START_TIME, -1);
        }
        return null;
    }

    /**
     * Both factory methods set arguments, so getArguments is non-null for instances built through
     * them.
     */
    private boolean shouldPlay() {
        return getArguments().getBoolean(ARG_DIFFUSION_SHOULD_PLAY, false);
    }

    /**
     * The Bundle values are restored first. If InstanceData is gone, only those return, diffusion
     * stays null and loadScreen refetches. Otherwise the broadcast, body and other-broadcast list
     * come back and that list is shown at once.
     */
    private void restoreData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        showId = savedInstanceState.getString(STATE_SHOW_ID);
        favouriteShowType = (FavouriteShowType) savedInstanceState.getSerializable(STATE_FAVOURITE_SHOW_TYPE);
        serverClockDeltaMillis = savedInstanceState.getLong(STATE_SERVER_CLOCK_DELTA_MILLIS, 0);
        currentOtherDiffOffset = savedInstanceState.getInt(STATE_CURR_OTHER_DIFF_OFFSET, 0);

        InstanceData instanceData = restoreInstanceData();
        if (instanceData == null) {
            return;
        }
        isFavourite = instanceData.getBoolean(STATE_IS_FAVOURITE);
        pathUrl = instanceData.getString(STATE_PATH_URL);
        @SuppressWarnings("unchecked") final List<DiffusionDto> otherDiffusions = instanceData.getList(STATE_OTHER_DIFFUSIONS);
        final boolean otherDiffusionsHasNext = instanceData.getBoolean(STATE_OTHER_DIFFUSIONS_HAS_NEXT);
        bodyMarkdown = instanceData.getString(STATE_MARKDOWN);
        audioEmbeds = instanceData.getParcelableAudioEmbedsMap(STATE_AUDIO_EMBEDS);
        diffusion = instanceData.getParcelable(STATE_DIFFUSION);
        populateOtherDiffusions(otherDiffusions, serverClockDeltaMillis, otherDiffusionsHasNext);
    }

    /**
     * Also used as the retry action. With a broadcast in memory, the screen is rebuilt without a
     * network call, and the body is rendered only if its markdown is present too.
     */
    private void loadScreen() {
        if (diffusion != null) {
            playFab.setTag(diffusion);
            playFab.setDiffusion(diffusion);
            populateUi();
            if (bodyMarkdown != null) {
                populateBody(diffusion);
            }
        } else {
            callUseCase(getDiffusionId());
        }
    }

    /**
     * The progress layer is shown and any earlier error is hidden before the request, so a retry
     * starts from a clean state.
     */
    private void callUseCase(String diffusionId) {
        diffProgressLayout.setVisibility(View.VISIBLE);
        diffErrorView.setVisibility(View.GONE);
        getDiffusionUseCase.exec(diffusionId, true);
    }

    /**
     * The casts expect these layout ids to hold these exact view types.
     */
    private void findViews(View view) {
        diffErrorView = (ErrorView) view.findViewById(R.id.diffusion_error_view);
        diffCoverDiffusion = (ImageView) view.findViewById(R.id.diff_cover_diffusion);
        diffCoverShow = (ImageView) view.findViewById(R.id.diff_cover_show);
        diffContent = view.findViewById(R.id.diff_content);
        diffDate = (TextView) view.findViewById(R.id.diff_date);
        diffTitle = (TextView) view.findViewById(R.id.diff_title);
        diffAuthor = (TextView) view.findViewById(R.id.diff_author);
        diffDuration = (TextView) view.findViewById(R.id.diff_duration);
        diffBody = (LinearLayout) view.findViewById(R.id.diff_body);
        diffChapo = (TextView) view.findViewById(R.id.diff_chapo);
        diffProgressLayout = (FrameLayout) view.findViewById(R.id.diff_progress_layout);
        diffProgressBar = (ProgressBar) view.findViewById(R.id.diff_progress);
        diffTagLive = (TextView) view.findViewById(R.id.diff_tag_live);
        diffTagComingSoon = (TextView) view.findViewById(R.id.diff_tag_coming_soon);
        showLinkView = (ShowLinkView) view.findViewById(R.id.diff_know_more_show_view);
        playFab = (DynamicProgressCircleButtonView) view.findViewById(R.id.diffusion_play_floating_button);
        otherDiffusionsRecyclerView = (RecyclerView) view.findViewById(R.id.diffusion_other_diffusions);
        trackListRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_diffusion_track);
        diffusionTrackLayout = (LinearLayout) view.findViewById(R.id.diffusion_track_layout);
        otherDiffusionsHeaderView = view.findViewById(R.id.diffusion_other_diffusions_header);
        otherDiffusionsLayout = view.findViewById(R.id.diffusion_other_diffusions_layout);

        dailymotionPlayerView = view.findViewById(R.id.dailymotion_player_web_view);
        textViewVideoDuration = view.findViewById(R.id.text_view_duration);
        imageViewThumbnailVideo = view.findViewById(R.id.video_thumbnail_image_view);

        mainImageCopyright = view.findViewById(R.id.text_view_main_image_credit);

        outbrainSmartfeedRecyclerview = view.findViewById(R.id.diffusion_outbrain_smartfeed);
    }

    /**
     * Runs before any data is loaded, so the header is filled from the arguments. The placeholder
     * is picked from getDiffusionId, which may be an empty string.
     */
    private void initViews() {
        //noinspection ConstantConditions
        final PlaceHolderResIds placeHolders = PlaceHolderResIds.withId(getDiffusionId());
        coverPlaceHolder = placeHolders.squareBigResId;
        diffCoverShow.setImageResource(coverPlaceHolder);

        // Init click listeners
        diffErrorView.setOnRetryClickListener(onRefreshClickListener);
        playFab.setOnPlayClickListener(onDiffusionPlayButtonClickListener);
        ViewCompat.setElevation(playFab, getResources().getDimensionPixelSize(R.dimen.fab_elevation));
        showLinkView.setOnClickListener(knowMoreClickListener);

        diffProgressBar.getIndeterminateDrawable()
                .setColorFilter(new LightingColorFilter(Color.BLACK,
                        ContextCompat.getColor(getContext(), R.color.redFranceInter)));

        // Init header dimensions
        initHeader();

        // initList other diff
        otherDiffusionsRecyclerView.setAdapter(otherDiffusionsAdapter);

        // initList track
        trackAdapter = new TrackAdapter();
        trackListRecyclerView.setAdapter(trackAdapter);

        // Init views with simple data
        populateDiffTitle(getDiffusionTitle(), getDiffusionShowTitle());
        populateDiffAuthors(getDiffusionAuthors());
        populateDiffDate(getDiffusionStartTime());
        populateDiffShowLink(null, getDiffusionShowTitle(), getDiffusionShowAuthors());
        // Created here so the body event can merge into it; restoreData runs later and may replace
        // it.
        audioEmbeds = new HashMap<>();

        trackUiMapper = new TrackUi.Mapper(getContext());
    }

    /**
     * The show-cover box is a 16:9 fraction of the window width, made square: for a 1080 px
     * window, coverShowHeight is 1080 / 1.777… = 607 px, minus the people margin for both sides.
     * On Lollipop and later the cover is padded by the status bar height, which the margin getters
     * subtract as well.
     */
    private void initHeader() {
        final int peopleMarginBottom = getResources().getDimensionPixelSize(R.dimen.diffusion_header_cover_people_margin);

        final int coverShowHeight = (int) (windowWidth / (16f / 9f));

        ((ViewGroup.MarginLayoutParams) playFab.getLayoutParams()).topMargin = (int) getFabMarginTop();
        ((ViewGroup.MarginLayoutParams) diffTagLive.getLayoutParams()).topMargin = (int) getTagMarginTop();
        ((ViewGroup.MarginLayoutParams) diffTagComingSoon.getLayoutParams()).topMargin = (int) getTagMarginTop();

        diffCoverDiffusion.getLayoutParams().height = (int) getHeaderMarginTop();
        diffCoverShow.getLayoutParams().height = coverShowHeight - peopleMarginBottom;
        diffCoverShow.getLayoutParams().width = coverShowHeight - peopleMarginBottom;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            diffCoverShow.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Needs both a context and a page path. The widget id depends on tablet or phone, and the feed
     * is bound to its RecyclerView with this fragment as listener before start is called.
     */
    private void loadOutbrainSmartFeed() {
        if (getContext() == null) {
            Log.e(LOG_TAG, "Init Outbrain Smartfeed error context null");
            return;
        }

        if (TextUtils.isEmpty(pathUrl)) {
            Log.e(LOG_TAG, "Init Outbrain Smartfeed error url null");
            return;
        }

        final boolean isTablet = DeviceUtils.isTablet(getContext());
        String widgetID = outbrainSmartFeedUseCase.widgetID(isTablet);

        obSmartFeed = new OBSmartFeed(pathUrl, widgetID, outbrainSmartfeedRecyclerview, this);
        outbrainSmartFeedAdapter=new OutbrainSmartFeedAdapter(obSmartFeed);
        outbrainSmartfeedRecyclerview.setAdapter(outbrainSmartFeedAdapter);

        obSmartFeed.start();
    }

    /**
     * Puts the FAB centre on the header's lower edge in toolbar-relative space: with a 600 px
     * header, a 56 px FAB and a 56 px toolbar, 600 - 28 - 56 = 516, and on Lollipop or later a 24
     * px status bar brings it to 492.
     */
    @Override
    protected float getFabMarginTop() {
        final float fabMarginTop = getHeaderMarginTop() - ((float) fabPlayerHeight / 2) - toolbarHeight;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return fabMarginTop;
        }
        return fabMarginTop - statusBarHeight;
    }

    /**
     * Same formula as the FAB, so the live and coming-soon tags line up with the FAB's centre.
     */
    protected float getTagMarginTop() {
        final float tagMarginTop = getHeaderMarginTop() - ((float) fabPlayerHeight / 2) - toolbarHeight;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return tagMarginTop;
        }
        return tagMarginTop - statusBarHeight;
    }

    /**
     * Returns null when the time is missing or not positive, which clears the toolbar subtitle.
     */
    private String generateToolbarSubTitle(Long startTime) {
        if (startTime != null && startTime > 0) {
            Date d = new Date(1000 * startTime);
            return getString(R.string.diffusion_toolbar_sub_title, TITLE_DATE_FORMAT.format(d));
        }
        return null;
    }

    /**
     * Dereferences diffusion directly, so it must only run after a non-null check; both callers
     * check first.
     */
    private void populateUi() {
        Long startTime = getDiffusionStartTime();
        populateCover(diffusion);
        populateDiffTitle(getDiffusionTitle(), getDiffusionShowTitle());
        populateDiffAuthors(getDiffusionAuthors());
        populateDiffDuration(diffusion);
        populateDiffDate(startTime);
        populateDiffStandFirst(diffusion.getStandFirst(),
                !TextUtils.isEmpty(diffusion.getBodyMarkdown()));
        populateDiffShowLink(diffusion.getShow(), getDiffusionShowTitle(), getDiffusionShowAuthors());
        // One status computed with the clock delta drives both the FAB and the tags, so they
        // always agree.
        DiffusionStatus diffusionStatus = DiffusionUtils.getDiffusionStatus(diffusion,
                serverClockDeltaMillis);
        populatePlayerFab(diffusionStatus);
        populateTag(diffusionStatus);

        if (diffusion.getShow() != null) {
            interToolbar.setTitle(diffusion.getShow().getTitle());
            interToolbar.setSubtitle(generateToolbarSubTitle(diffusion.getStartTime()));
        }
        // Clears any fling listener first, because a snap helper refuses to attach to a
        // RecyclerView that already has one, and this method can run more than once.
        otherDiffusionsHeaderView.setOnClickListener(onOtherDiffusionsHeaderClickListener);
        otherDiffusionsRecyclerView.setOnFlingListener(null);
        gravitySnapHelper.attachToRecyclerView(otherDiffusionsRecyclerView);
        // The section is shown only once the adapter holds items, whether restored or fetched.
        if (otherDiffusionsAdapter != null && otherDiffusionsAdapter.getItemCount() > 0) {
            otherDiffusionsLayout.setVisibility(View.VISIBLE);
        } else {
            otherDiffusionsLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(diffusion.getMainImageCopyright())) {
            mainImageCopyright.setText(getString(R.string.diffusion_copyright, diffusion.getMainImageCopyright()));
            mainImageCopyright.setVisibility(View.VISIBLE);
        }

        diffErrorView.setVisibility(View.GONE);
        diffContent.setVisibility(View.VISIBLE);
        playFab.setContentDescription(AccessibilityUtils.createAodPlayContentDescription(getContext(), diffusion));
    }

    /**
     * The FAB is shown only for the two statuses the play listener can start: on-demand and live.
     */
    private void populatePlayerFab(DiffusionStatus diffusionStatus) {
        if (diffusionStatus == DiffusionStatus.DIFFUSION
                || diffusionStatus == DiffusionStatus.LIVE) {
            playFab.setVisibility(View.VISIBLE);
        } else {
            playFab.setVisibility(View.GONE);
        }
    }

    /**
     * UNAVAILABLE shows the coming-soon tag, LIVE shows the live tag, and any other status hides
     * both.
     */
    private void populateTag(DiffusionStatus diffusionStatus) {
        switch (diffusionStatus) {
            case LIVE:
                diffTagLive.setVisibility(View.VISIBLE);
                diffTagComingSoon.setVisibility(View.GONE);
                break;
            case UNAVAILABLE:
                diffTagLive.setVisibility(View.GONE);
                diffTagComingSoon.setVisibility(View.VISIBLE);
                break;
            default:
                diffTagLive.setVisibility(View.GONE);
                diffTagComingSoon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tries the broadcast image first, on the wide cover. Otherwise it uses the banner, then the
     * show image, on the square show cover, and the wide cover becomes INVISIBLE so it keeps its
     * height in the header. If no URL is found, the placeholder from initViews stays.
     */
    private void populateCover(DiffusionDto diffusionDto) {

        String imageUrl = ImageUrlTools.getImageUrl(getContext(),
                diffusionDto.getImageId(),
                ImageUrlTools.Preset.DIFFUSION_COVER);

        if (!TextUtils.isEmpty(imageUrl)) {
            diffCoverDiffusion.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).into(diffCoverDiffusion);
            return;
        }

        imageUrl = ImageUrlTools.getImageUrl(getContext(),
                diffusionDto.getBannerImageId(),
                ImageUrlTools.Preset.DIFFUSION_SHOW_COVER);

        if (TextUtils.isEmpty(imageUrl) && diffusionDto.getShow() != null) {
            imageUrl = ImageUrlTools.getImageUrl(getContext(),
                    diffusionDto.getShow()
                            .getImageId(),
                    ImageUrlTools.Preset.DIFFUSION_SHOW_COVER);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            diffCoverDiffusion.setVisibility(View.INVISIBLE);
            diffCoverShow.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).placeholder(coverPlaceHolder).into(diffCoverShow);
        }
    }

    /**
     * A title equal to the show title is hidden, since the toolbar already shows the show title.
     * An empty title keeps any text set earlier from the arguments.
     */
    private void populateDiffTitle(String title, String showTitle) {
        if (!TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(showTitle) && title.equals(showTitle)) {
                diffTitle.setVisibility(View.GONE);
                return;
            }
            diffTitle.setText(title.trim());
            diffTitle.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(diffTitle.getText())) {
            diffTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Authors appear only for the EPISODE type; getDiffusionType must not be null here, which
     * holds whenever arguments exist.
     */
    private void populateDiffAuthors(String authors) {
        if (getDiffusionType().equals(DiffusionType.EPISODE.getValue()) && !TextUtils.isEmpty(authors)) {
            diffAuthor.setText(getString(R.string.by_authors, authors.trim()));
            diffAuthor.setVisibility(View.VISIBLE);
        } else {
            diffAuthor.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the duration's space in the row when the duration is zero.
     */
    private void populateDiffDuration(DiffusionDto diffusionDto) {
        if (diffusionDto.getDuration() > 0) {
            diffDuration.setText(TimeFormatUtils.getDiffusionDurationTimeLabel(diffusionDto.getDuration(), getContext(),
                    R.string.diffusion_cell_duration_with_space));
            diffDuration.setVisibility(View.VISIBLE);
        } else {
            diffDuration.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty start keeps a date already shown from the arguments and hides the field only when
     * nothing was ever set.
     */
    private void populateDiffDate(Long startTime) {
        if (startTime != null && startTime > 0) {
            Date d = new Date(1000 * startTime);
            diffDate.setText(StringFormatUtils.capitalizeFirstLetter(DIFFUSION_DATE_FORMAT.format(d)));
            diffDate.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(diffDate.getText())) {
            diffDate.setVisibility(View.GONE);
        }
    }

    /**
     * A standfirst needs more than five characters. For example, "abc" with a body hides the
     * field, while "abc" without a body shows the empty-standfirst text.
     */
    private void populateDiffStandFirst(String standFirst, boolean hasBody) {
        if (!TextUtils.isEmpty(standFirst) && standFirst.length() > 5) {
            diffChapo.setText(standFirst.trim());
            diffChapo.setVisibility(View.VISIBLE);
        } else if (!hasBody) {
            diffChapo.setText(R.string.article_empty_standfirst);
            diffChapo.setVisibility(View.VISIBLE);
        } else {
            diffChapo.setVisibility(View.GONE);
        }
    }

    /**
     * removeAllViews drops any earlier WebView, so rendering twice (restore followed by a new body
     * event) never stacks pages. The progress layer is hidden whether rendering worked or not.
     */
    private void populateBody(DiffusionDto diffusion) {
        if (bodyMarkdown == null || diffusion == null) {
            diffBody.setVisibility(View.GONE);
            return;
        }

        WebView webView = markdownRenderer.renderView(getContext(),
                diffusion.getPath(),
                bodyMarkdown,
                new BodyMarkdownInterface(eventBus, audioEmbeds, diffusion));
        if (webView != null) {
            diffBody.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            diffBody.addView(webView, params);

            diffBody.setVisibility(View.VISIBLE);
        } else {
            diffBody.setVisibility(View.GONE);
        }
        diffProgressLayout.setVisibility(View.INVISIBLE);
        populateVideoThumbnailView(diffusion);
    }

    /**
     * Needs a Dailymotion manifestation with a media preview and an extractable video id. A tap
     * opens the full-screen player with the id under the "video_id" extra.
     */
    private void populateVideoThumbnailView(DiffusionDto diffusion) {

        final ManifestationDto manifestationVideo = ManifestationUtils.INSTANCE.extractDailymotionManifestation(diffusion.getManifestations());
        if (manifestationVideo == null || TextUtils.isEmpty(manifestationVideo.getMediaPreview())) {
            return;
        }

        final String videoId = ManifestationUtils.INSTANCE.extractDailyMotionVideoId(manifestationVideo);
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        dailymotionPlayerView.setVisibility(View.VISIBLE);
        dailymotionPlayerView.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DailymotionFullScreenActivity.class);
            intent.putExtra("video_id", videoId);
            startActivity(intent);
        });

        setVideoDurationText(diffusion);

        String mediaPreviewUrl = ImageUrlTools.getImageUrl(getContext(),
                manifestationVideo.getMediaPreview(),
                ImageUrlTools.Preset.DIFFUSION_VIDEO_THUMBNAIL
        );
        Glide.with(this).load(mediaPreviewUrl)
                .error(R.drawable.ic_placeholder_small)
                .placeholder(R.drawable.ic_placeholder_small)
                .into(imageViewThumbnailVideo);
    }

    /**
     * Start and end are in seconds: start 3600 and end 5400 give 1800 × 1000 = 1,800,000 ms.
     * Without both times the label is set to empty text.
     */
    private void setVideoDurationText(DiffusionDto diffusion) {
        String videoDuration = "";
        if (diffusion != null && diffusion.getEndTime() != null && diffusion.getStartTime() != null) {
            long duration = (diffusion.getEndTime() - diffusion.getStartTime()) * 1000L;
            videoDuration = TimeFormatUtils.getVideoDurationTimeLabel(duration, getContext());
        }
        textViewVideoDuration.setText(videoDuration);
    }

    /**
     * initViews passes a null show, and populateUi passes the loaded one, while title and authors
     * may come from the arguments.
     */
    private void populateDiffShowLink(ShowDto showDto, String title, String authors) {
        showLinkView.setTitle(title);
        showLinkView.setAuthors(authors);
        showLinkView.setData(showDto);
    }

    /**
     * The section is hidden when the list is null, or when both the new page and the adapter are
     * empty. An empty page after earlier pages keeps the section and still hands hasNext to the
     * adapter.
     */
    private void populateOtherDiffusions(List<DiffusionDto> diffusions, long serverClockDeltaMillis, boolean hasNext) {
        if (diffusions == null || (diffusions.size() == 0
                && otherDiffusionsAdapter.getOtherDiffusions()
                .size() == 0)) {
            otherDiffusionsLayout.setVisibility(View.GONE);
            return;
        }
        otherDiffusionsLayout.setVisibility(View.VISIBLE);
        otherDiffusionsAdapter.setServerClockDeltaMillis(serverClockDeltaMillis);
        otherDiffusionsAdapter.addData(diffusions, hasNext);
    }

    /**
     * The error view replaces the progress layer; the retry button runs loadScreen again.
     */
    private void showErrorMessage(ErrorView.ErrorViewType errorViewType) {
        diffErrorView.setError(errorViewType);
        diffErrorView.setVisibility(View.VISIBLE);
        diffProgressLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Native podcasts without a page neither navigate nor record a click.
     */
    private final View.OnClickListener knowMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (diffusion != null && diffusion.getShow() != null) {
                final ShowDto showDto = diffusion.getShow();
                if (showDto.getType()
                        .equals(TypeShow.PODCAST_NATIF_NO_PAGE.getValue())) {
                    return;
                }

                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    mainActivity.loadFragment(ShowFragment.newInstance(showDto.getId(), false), "TAG_FRAGMENT_SHOW");
                }

                loadTracking(TrackingClickConfig.EpisodePocastNative.INSTANCE, TrackingClickConfig.DiffusionShow.INSTANCE);
            }

        }
    };

    private final View.OnClickListener onRefreshClickListener = v -> {
        loadScreen();
    };

    /**
     * Opens the show with true as the second ShowFragment argument, where other paths pass false.
     * It records EpisodeMore or DiffusionMore with only the show as tracking data.
     */
    private final View.OnClickListener onOtherDiffusionsHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (diffusion == null || diffusion.getShow() == null) {
                return;
            }
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                mainActivity.loadFragment(ShowFragment.newInstance(diffusion.getShow()
                        .getId(), true), "TAG_FRAGMENT_SHOW");
            }

            if (diffusion.isEpisode()) {
                trackClickUseCase.exec(
                        TrackingClickConfig.EpisodeMore.INSTANCE,
                        new TrackingDataType(TrackingDataType.DataType.PODCAST_NATIF, diffusion.getShow().getId()),
                        null
                );
            } else {
                trackClickUseCase.exec(
                        TrackingClickConfig.DiffusionMore.INSTANCE,
                        new TrackingDataType(TrackingDataType.DataType.EMISSION, diffusion.getShow().getId()),
                        null
                );
            }
        }
    };

    /**
     * Reads the broadcast from the view tag. DIFFUSION posts a one-item playlist at position 0,
     * LIVE posts a live launch, and any other status does nothing.
     */
    private final View.OnClickListener onDiffusionPlayButtonClickListener = v -> {
        DiffusionDto diffusion = null;
        if (v.getTag() != null && v.getTag() instanceof DiffusionDto) {
            diffusion = (DiffusionDto) v.getTag();
        }
        DiffusionStatus status = DiffusionUtils.getDiffusionStatus(diffusion, serverClockDeltaMillis);
        if (status == DiffusionStatus.DIFFUSION) {
            eventBus.post(new PlayerLaunchAodEvent(new Playlist.Solo((DiffusionDto) v.getTag()), 0, true));
        } else if (status == DiffusionStatus.LIVE) {
            eventBus.post(new PlayerLaunchLiveEvent(true));
        }
    };

    /**
     * Episodes are tracked as native podcast plus episode with the first config, other broadcasts
     * as show plus broadcast with the second. Nothing is sent without a loaded show.
     */
    private void loadTracking(TrackingClickConfig episodeConfig, TrackingClickConfig diffusionConfig) {
        if (diffusion == null || diffusion.getShow() == null) {
            return;
        }
        if (diffusion.isEpisode()) {
            trackClickUseCase.exec(
                    episodeConfig,
                    new TrackingDataType(TrackingDataType.DataType.PODCAST_NATIF, diffusion.getShow().getId()),
                    new TrackingDataType(TrackingDataType.DataType.EPISODE, diffusion.getId())
            );
        } else {
            trackClickUseCase.exec(
                    diffusionConfig,
                    new TrackingDataType(TrackingDataType.DataType.EMISSION, diffusion.getShow().getId()),
                    new TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusion.getId())
            );
        }
    }

    /**
     * All four smart-feed callbacks open their URL in a custom tab through ExternalIntentUtils.
     */
    @Override
    public void userTappedOnRecommendation(OBRecommendation recommendation) {
        // Ask the Outbrain SDK for the URL of the tapped recommendation
        String url = Outbrain.getUrl(recommendation);
        Log.d(LOG_TAG, "userTappedOnRecommendation: " + url);
        // Open the URL.
        ExternalIntentUtils.openCustomTab(getContext(), url);
    }

    /**
     * The URL comes straight from the SDK callback, so no lookup is needed.
     */
    @Override
    public void userTappedOnAdChoicesIcon(String adChoicesUrl) {
        // User tapped the AdChoices button
        // Open the URL.
        Log.d(LOG_TAG, "userTappedOnAdChoicesIcon: " + adChoicesUrl);
        ExternalIntentUtils.openCustomTab(getContext(), adChoicesUrl);
    }

    @Override
    public void userTappedOnAboutOutbrain() {
        // Get the "About Outbrain" page URL from the SDK and open it
        String outbrainAboutURL = Outbrain.getOutbrainAboutURL();
        Log.d(LOG_TAG, "userTappedOnAboutOutbrain: " + outbrainAboutURL);
        ExternalIntentUtils.openCustomTab(getContext(), outbrainAboutURL);
    }

    /**
     * Video taps are not played in the app; they open in a custom tab like the other links.
     */
    @Override
    public void userTappedOnVideo(String videoURL) {
        Log.d(LOG_TAG, "userTappedOnVideo: " + videoURL);
        ExternalIntentUtils.openCustomTab(getContext(), videoURL);
    }
}
