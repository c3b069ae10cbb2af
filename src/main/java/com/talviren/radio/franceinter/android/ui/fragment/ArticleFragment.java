/*
 * Shows one article: it fills the header from launch arguments, loads the full article through an
 * event bus, and renders its markdown body into a WebView. A recommendation feed is attached below
 * the article once the article's path is known. The id, title, authors and date getters prefer the
 * loaded article and fall back to the arguments, so the header shows something before the fetch
 * returns. Success and failure events are matched against the current id. Loaded data is saved
 * through the base class's instance data and restored in onViewCreated, so a recreated view skips
 * the network fetch.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Outbrain;
import com.outbrain.OBSDK.SmartFeed.OBSmartFeed;
import com.outbrain.OBSDK.SmartFeed.OBSmartFeedListener;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig;
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackArticleViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleBodyFailedEvent;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleBodySucceedEvent;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleFailedEvent;
import com.talviren.radio.franceinter.android.domain.article.event.GetArticleSucceedEvent;
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleBodyUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.rating.usecase.RatingMajorActionDoneUseCase;
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils;
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils;
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils;
import com.talviren.radio.franceinter.android.ui.adapter.OutbrainSmartFeedAdapter;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.BodyMarkdownInterface;
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools;
import com.talviren.radio.franceinter.android.ui.utils.InstanceData;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.view.ErrorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleFragment extends BaseHeaderFragment implements OBSmartFeedListener {

    private static final String LOG_TAG = "ArticleFragment";

    public static final String TAG_FRAGMENT_ARTICLE = "TAG_FRAGMENT_ARTICLE";

    private static final String STATE_ARTICLE = "STATE_ARTICLE";
    private static final String STATE_BODY_MARKDOWN = "STATE_BODY_MARKDOWN";
    private static final String STATE_AUDIO_EMBEDS = "STATE_AUDIO_EMBEDS";
    private static final String STATE_PATH_URL = "STATE_PATH_URL";

    private static final String ARG_ARTICLE_ID = "arg_article_id";
    private static final String ARG_ARTICLE_TITLE = "arg_article_title";
    private static final String ARG_ARTICLE_AUTHORS = "arg_article_authors";
    private static final String ARG_ARTICLE_DATE = "arg_article_date";

    /**
     * The French locale gives weekday and month names in French, and lower case, which is why
     * populateDate capitalizes the result; the pattern uses no explicit time zone, so the device
     * default applies.
     */
    private static final SimpleDateFormat ARTICLE_DATE_FORMAT = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE);

    @Inject
    public MarkdownRenderer markdownRenderer;

    @Inject
    public GetArticleUseCase getArticleUseCase;

    @Inject
    public GetArticleBodyUseCase getArticleBodyUseCase;

    @Inject
    public TrackArticleViewScreenUseCase trackArticleViewScreenUseCase;

    @Inject
    public TrackClickUseCase trackClickUseCase;

    @Inject
    public ShareManager shareManager;

    @Inject
    public OutbrainSmartFeedUseCase outbrainSmartFeedUseCase;

    @Inject
    public RatingMajorActionDoneUseCase ratingMajorActionDoneUseCase;

    /**
     * View references set by findViews during onCreateView; every populate and show method below
     * dereferences them and so needs the view to exist.
     */
    private ErrorView contentErrorView;
    private ImageView coverImageView;
    private View contentLayout;
    private TextView titleTextView;
    private TextView authorsTextView;
    private TextView dateTextView;
    private TextView standFirstTextView;
    private TextView mainImageCopyright;
    private LinearLayout bodyMarkdownLayout;
    private FrameLayout contentProgressLayout;
    private ProgressBar contentProgressBar;

    private RecyclerView outbrainSmartfeedRecyclerview;
    private OBSmartFeed obSmartFeed;
    private OutbrainSmartFeedAdapter outbrainSmartFeedAdapter;

    /**
     * Loaded state saved and restored as a unit; article stays null until the first matching
     * success event or a restore, and that null is what makes loadScreen fetch.
     */
    private ArticleDto article;
    private String bodyMarkdown;
    /**
     * Created empty in initViews, then replaced by restoreData when a saved state exists, and
     * merged into by each body success event; the same map is handed to BodyMarkdownInterface when
     * the body is rendered.
     */
    private Map<String, MarkdownEmbedAudio> audioEmbeds;
    private String pathUrl;

    public static ArticleFragment newInstance(String articleId, String articleTitle, String articleAuthors,
                                              Long articleDate) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ARTICLE_ID, articleId);
        args.putString(ARG_ARTICLE_TITLE, articleTitle);
        args.putString(ARG_ARTICLE_AUTHORS, articleAuthors);
        // A Bundle cannot hold a null long, so a missing date is stored as -1, which
        // getArticleDate and populateDate both treat as absent.
        args.putLong(ARG_ARTICLE_DATE, articleDate == null ? -1 : articleDate);
        fragment.setArguments(args);
        return fragment;
    }

    public ArticleFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((InterApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article, container, false);
        // findViews must run before initViews, which uses the views to set listeners and the
        // header from the arguments.
        configureFragment(rootView, true, false);
        findViews(rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore comes first so loadScreen can see a restored article and skip the fetch; on a
        // fresh start pathUrl is still null, so the feed call returns early and is made again from
        // the success event.
        restoreData(savedInstanceState);
        loadScreen();
        loadOutbrainSmartFeed();
    }

    @Override
    protected int getOptionsMenu() {
        return R.menu.menu_fragment_article;
    }

    @Override
    protected void trackScreen() {
        trackArticleViewScreenUseCase.exec(getArticleId());
    }

    @Override
    protected void onSaveInstanceData(InstanceData instanceData) {
        // Without a view nothing is saved, not even the base class's data, so restoreData later
        // finds no entry and a fetch is made.
        if (getView() == null) {
            return;
        }

        super.onSaveInstanceData(instanceData);

        instanceData.putParcelable(STATE_ARTICLE, article);
        instanceData.putString(STATE_BODY_MARKDOWN, bodyMarkdown);
        instanceData.putParcelableAudioEmbedsMap(STATE_AUDIO_EMBEDS, audioEmbeds);
        instanceData.putString(STATE_PATH_URL, pathUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // The share manager is called even when the article has not loaded yet; only the
            // tracking call needs a non-null article.
            shareManager.share(article);

            if (article != null) {
                trackClickUseCase.exec(
                        TrackingClickConfig.ArticleShare.INSTANCE,
                        new TrackingDataType(TrackingDataType.DataType.ARTICLE, article.getId()),
                        new TrackingDataType(TrackingDataType.DataType.ARTICLE_THEME, article.getId())
                );
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetArticleSucceedEvent event) {
        // Events for another article, or with no id, are dropped; if getArticleId returns null,
        // equals gives false and the event is dropped too.
        if (event.article == null || TextUtils.isEmpty(event.article.getId()) || !event.article.getId().equals(getArticleId())) {
            return;
        }

        // Only the first accepted article is kept and shown; a repeated success for the same id
        // changes nothing on screen, but the rating action below still runs for each one.
        if (this.article == null) {
            this.article = event.article;
            populateUi();

            // The path must be set before the feed call, which returns early while pathUrl is
            // empty.
            pathUrl = event.article.getPath();
            loadOutbrainSmartFeed();
        }

        ratingMajorActionDoneUseCase.exec();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetArticleFailedEvent event) {
        // A failure of another article open elsewhere is ignored, as its success event is.
        if (!TextUtils.equals(event.articleId, getArticleId())) {
            return;
        }
        if (event.domainException != null && event.domainException.isNetworkError()) {
            showErrorMessage(ErrorView.ErrorViewType.NO_NETWORK);
        } else {
            showErrorMessage(ErrorView.ErrorViewType.DEFAULT);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetArticleBodySucceedEvent event) {
        Log.v(LOG_TAG, "onEvent: " + event);

        if (event.getArticle() == null || TextUtils.isEmpty(event.getArticle().getId()) ||
                !event.getArticle().getId().equals(getArticleId())) {
            return;
        }

        // The markdown is stored even when detached, so a later save still carries it and
        // loadScreen can render it after restore.
        bodyMarkdown = event.getBodyMarkdown();
        if (event.getAudioEmbeds() != null) {
            audioEmbeds.putAll(event.getAudioEmbeds());
        }

        try {
            // Rendering needs a context, so it is skipped while the fragment has no activity.
            if (getActivity() != null) {
                populateBody(event.getArticle());
            }
        } catch (Exception e) {
            // A render failure is turned into a body failure event on the same bus, which the
            // handler below receives and answers by hiding the body area.
            eventBus.post(new GetArticleBodyFailedEvent(new DomainException(e), event.getArticle().getId()));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetArticleBodyFailedEvent event) {
        Log.w(LOG_TAG, "GetArticleBodyFailedEvent", event.domainException);
        // A failure of another article open elsewhere is ignored, as its success events are.
        if (!TextUtils.equals(event.articleId, getArticleId())) {
            return;
        }
        bodyMarkdownLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the loaded article's id when it has one, else the argument; a missing key gives "",
     * and missing arguments give null.
     */
    private String getArticleId() {
        if (article != null && !TextUtils.isEmpty(article.getId())) {
            return article.getId();
        } else {
            return getArguments() != null ? getArguments().getString(ARG_ARTICLE_ID, "") : null;
        }
    }

    private String getArticleTitle() {
        if (article != null && !TextUtils.isEmpty(article.getTitle())) {
            return article.getTitle();
        } else {
            return getArguments() != null ? getArguments().getString(ARG_ARTICLE_TITLE, "") : null;
        }
    }

    private String getArticleAuthors() {
        if (article != null && article.getAuthorsAsString() != null && !article.getAuthorsAsString().isEmpty()) {
            return article.getAuthorsAsString();
        } else {
            return getArguments() != null ? getArguments().getString(ARG_ARTICLE_AUTHORS, "") : null;
        }
    }

    /**
     * Created time is used only when positive; else the argument, which is -1 when the launch date
     * was null, or null without arguments.
     */
    private Long getArticleDate() {
        if (article != null && article.getCreatedTime() > 0) {
            return article.getCreatedTime();
        } else {
            return getArguments() != null ? getArguments().getLong(ARG_ARTICLE_DATE, -1L) : null;
        }
    }

    private void restoreData(Bundle savedInstanceState) {
        // A null bundle marks a fresh start, and then nothing is read even if the base class holds
        // older data.
        if (savedInstanceState == null) {
            return;
        }

        InstanceData instanceData = restoreInstanceData();
        if (instanceData == null) {
            return;
        }

        article = (ArticleDto) instanceData.getParcelable(STATE_ARTICLE);
        bodyMarkdown = instanceData.getString(STATE_BODY_MARKDOWN);
        audioEmbeds = instanceData.getParcelableAudioEmbedsMap(STATE_AUDIO_EMBEDS);
        pathUrl = instanceData.getString(STATE_PATH_URL);
    }

    /**
     * Also the retry action: with no article it fetches again; with one it only repopulates, and
     * the body is drawn only if markdown was restored.
     */
    private void loadScreen() {

        if (article != null) {
            populateUi();

            if (bodyMarkdown != null) {
                populateBody(article);
            }
        } else {
            callUseCase(getArticleId());
        }
    }

    private void callUseCase(String articleId) {

        // The progress overlay stays up until populateBody or showErrorMessage hides it.
        contentProgressLayout.setVisibility(View.VISIBLE);
        contentErrorView.setVisibility(View.GONE);

        getArticleUseCase.exec(articleId, true);
    }

    private final View.OnClickListener onRefreshClickListener = view -> loadScreen();

    private void findViews(View rootView) {
        contentErrorView = rootView.findViewById(R.id.article_content_error_view);
        coverImageView = rootView.findViewById(R.id.article_cover);
        contentLayout = rootView.findViewById(R.id.article_content);
        titleTextView = rootView.findViewById(R.id.article_title);
        authorsTextView = rootView.findViewById(R.id.article_authors);
        dateTextView = rootView.findViewById(R.id.article_date);
        standFirstTextView = rootView.findViewById(R.id.article_stand_first);
        bodyMarkdownLayout = rootView.findViewById(R.id.article_body_markdown);
        contentProgressLayout = rootView.findViewById(R.id.article_content_progress_layout);
        contentProgressBar = rootView.findViewById(R.id.article_content_progress);
        outbrainSmartfeedRecyclerview = rootView.findViewById(R.id.article_outbrain_smartfeed);
        mainImageCopyright = rootView.findViewById(R.id.text_view_main_image_credit);
    }

    private void initViews() {
        contentErrorView.setOnRetryClickListener(onRefreshClickListener);
        contentProgressBar.getIndeterminateDrawable().setColorFilter(
                new LightingColorFilter(Color.BLACK, ContextCompat.getColor(getContext(), R.color.redFranceInter)));
        initHeader();
        populateTitle(getArticleTitle());
        populateAuthors(getArticleAuthors());
        populateDate(getArticleDate());

        audioEmbeds = new HashMap<>();
    }

    private void initHeader() {
        ViewGroup.LayoutParams layoutParams = coverImageView.getLayoutParams();
        // The cover is sized to the header's top margin from the base class; the params object is
        // changed in place, which takes effect at first layout because this runs inside
        // onCreateView.
        layoutParams.height = (int) getHeaderMarginTop();
    }

    private void loadOutbrainSmartFeed() {

        if (getContext() == null) {
            Log.e(LOG_TAG, "Init Outbrain Smartfeed error context null");
            return;
        }

        if (TextUtils.isEmpty(pathUrl)) {
            Log.e(LOG_TAG, "Init Outbrain Smartfeed error url null");
            return;
        }

        // The widget id depends on whether the device is a tablet.
        String widgetID = outbrainSmartFeedUseCase.widgetID(DeviceUtils.isTablet(getContext()));
        // A new feed and adapter are built on each call that passes the checks; this fragment is
        // the listener for the taps handled at the end of the file.
        this.obSmartFeed = new OBSmartFeed(
                pathUrl,
                widgetID,
                this.outbrainSmartfeedRecyclerview,
                this);

        this.outbrainSmartFeedAdapter = new OutbrainSmartFeedAdapter(this.obSmartFeed);
        this.outbrainSmartfeedRecyclerview.setAdapter(outbrainSmartFeedAdapter);

        this.obSmartFeed.start();
    }

    private void populateUi() {
        // Needs a non-null article; both callers check this first.
        populateCover(ImageUrlTools.getImageUrl(getContext(), article.getCoverImageId(), ImageUrlTools.Preset.SHOW_ARTICLE_COVER));
        populateTitle(getArticleTitle());
        populateAuthors(getArticleAuthors());
        populateDate(getArticleDate());
        // The stand-first placeholder depends on the markdown field of the DTO, not on the
        // bodyMarkdown field set by the body event.
        populateStandFirst(article.getStandFirst(), !TextUtils.isEmpty(article.getBodyMarkdown()));

        if (!TextUtils.isEmpty(article.getMainImageCopyright())) {
            mainImageCopyright.setText(getString(R.string.diffusion_copyright, article.getMainImageCopyright()));
            mainImageCopyright.setVisibility(View.VISIBLE);
        }

        contentErrorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void populateCover(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverImageView);
        }
    }

    private void populateTitle(String articleTitle) {
        if (!TextUtils.isEmpty(articleTitle)) {
            titleTextView.setText(articleTitle);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        // The toolbar gets the title even when it is empty or null, unlike the text view, which is
        // hidden then.
        interToolbar.setTitle(articleTitle);
    }

    private void populateAuthors(String authors) {
        if (!TextUtils.isEmpty(authors)) {
            authorsTextView.setText(getString(R.string.by_authors, authors));
            authorsTextView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(authorsTextView.getText())) {
            authorsTextView.setVisibility(View.GONE);
        }
    }

    private void populateDate(Long timeUtcSeconds) {

        if (timeUtcSeconds != null && timeUtcSeconds > 0) {
            // The value is in seconds, so it is scaled to milliseconds for Date: 86,400 becomes
            // 86,400,000.
            Date articleDate = new Date(timeUtcSeconds * 1000);
            String dateString = ARTICLE_DATE_FORMAT.format(articleDate);
            dateTextView.setText(StringFormatUtils.capitalizeFirstLetter(dateString));
            dateTextView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(dateTextView.getText())) {
            dateTextView.setVisibility(View.GONE);
        }
    }

    private void populateStandFirst(String standFirst, boolean markdownAvailable) {
        // Five characters or fewer counts as no stand-first, and the length is taken before
        // trimming: a three-character value gives the placeholder text when the article has no
        // markdown, and hides the view when it has.
        if (TextUtils.isEmpty(standFirst) || standFirst.length() <= 5) {
            if (!markdownAvailable) {
                standFirstTextView.setText(R.string.article_empty_standfirst);
                standFirstTextView.setVisibility(View.VISIBLE);
            } else {
                standFirstTextView.setVisibility(View.GONE);
            }
        } else {
            standFirstTextView.setText(standFirst.trim());
            standFirstTextView.setVisibility(View.VISIBLE);
        }
    }

    private void populateBody(ArticleDto article) {

        // This early return leaves the progress overlay as it was; only the paths below hide it.
        if (bodyMarkdown == null || article == null) {
            bodyMarkdownLayout.setVisibility(View.GONE);
            return;
        }

        // The renderer may return null, and then the body area is hidden rather than left with an
        // older view.
        WebView webView = markdownRenderer.renderView(getContext(),
                article.getPath(),
                bodyMarkdown,
                new BodyMarkdownInterface(eventBus, audioEmbeds, null));
        if (webView != null) {
            // Old content is removed first, so rendering again after a restore or a repeated event
            // does not stack WebViews.
            bodyMarkdownLayout.removeAllViews();
            bodyMarkdownLayout.addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            bodyMarkdownLayout.setVisibility(View.VISIBLE);
        } else {
            bodyMarkdownLayout.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the overlay's space in the layout.
        contentProgressLayout.setVisibility(View.INVISIBLE);
    }

    private void showErrorMessage(ErrorView.ErrorViewType errorViewType) {
        // Chosen error type is set before showing, and progress is hidden so the two never show
        // together.
        contentErrorView.setError(errorViewType);
        contentErrorView.setVisibility(View.VISIBLE);
        contentProgressLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void userTappedOnRecommendation(OBRecommendation recommendation) {
        // The URL comes from the SDK for the tapped recommendation, and it opens in a custom tab
        // like the other feed taps.
        String url = Outbrain.getUrl(recommendation);
        Log.d(LOG_TAG, "userTappedOnRecommendation: " + url);
        ExternalIntentUtils.openCustomTab(getContext(), url);
    }

    /* AdChoices icon touched: presents the URL in a custom tab. */
    @Override
    public void userTappedOnAdChoicesIcon(String url) {
        Log.d(LOG_TAG, "userTappedOnAdChoicesIcon: " + url);
        ExternalIntentUtils.openCustomTab(getContext(), url);
    }

    @Override
    public void userTappedOnAboutOutbrain() {
        // The SDK's about page opens in a custom tab.
        String url = Outbrain.getOutbrainAboutURL();
        Log.d(LOG_TAG, "userTappedOnAboutOutbrain: " + url);
        ExternalIntentUtils.openCustomTab(getContext(), url);
    }

    @Override
    public void userTappedOnVideo(String videoUrl) {
        // Feed videos open in a custom tab rather than inside the feed.
        Log.d(LOG_TAG, "userTappedOnVideo: " + videoUrl);
        ExternalIntentUtils.openCustomTab(getContext(), videoUrl);
    }
}
