/*
 * Shows one news article inside a fragment: onStart registers for font-size events and submits a
 * lookup by the "IDARTICLE" argument to a shared single-thread executor. The worker stores the
 * first matching article and calls displayArticle, which hands it either to an embedded browser
 * page (external URL) or to the native layout with title, author, date, subtitle, banner image and
 * XSLT-built body HTML. onStop clears isStarted, cancels the pending lookup and unregisters, so a
 * late result does not touch the views. The listener given to the body web view routes media and
 * photo callbacks to playback and the analytics trackers.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.ATParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity;
import fr.talviren.franceinfo.presentation.activities.utils.view.CustomScrollView;
import fr.talviren.franceinfo.presentation.activities.utils.view.NavigateurWebView;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.xsltparam.XsltParam;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.metier.article.ArticleTransformer;
import fr.talviren.library.service.technique.radio.RadioHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.ArticleActionListener;
import unnamed.ArticleHostActivity;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.StringCleaner;
import unnamed.AppUtils;
import unnamed.PublicityBanner;
import unnamed.StatsTracker;
import unnamed.TextFormatter;
import de.greenrobot.event.EventBus;

public class InfoArticleFragment extends Fragment {
    protected View separatorView;
    protected TextView dateView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected InfoWebview descriptionWebView;
    protected ProgressBar progressBar;
    protected ImageView bannerImage;
    protected NavigateurWebView scribbleWebView;
    protected CustomScrollView scrollView;
    protected TextView authorView;
    protected RelativeLayout scribbleContent;
    protected RelativeLayout articleContent;
    protected RelativeLayout publicityLayout;
    protected RelativeLayout imageLayout;
    protected RelativeLayout authorMargin;

    private ArticleDto article;
    private String title;
    private AppPreferences textSizeHelper;
    /**
     * True only between onStart and onStop; displayArticle returns immediately when it is false,
     * so a lookup that finishes after the fragment stopped changes nothing.
     */
    private boolean isStarted;
    private TalviRenApplication application;

    AnalyticsTracker tracker;
    /**
     * Static, so every instance shares one worker thread and their lookups run one after another
     * in submission order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Latest submitted lookup; cancelLoading cancels and clears it before a new one is submitted.
     */
    Future<?> loadFuture;

    protected BusContext busContext;

    protected RetrieveArticleSA retrieveArticleService;
    protected ArticleTransformer articleTransformer;

    /**
     * Passed to descriptionWebView.loadHtml; it pauses the radio when a video opens and forwards
     * audio and slideshow callbacks to playAudio and trackPhoto.
     */
    private ArticleActionListener articleListener = new ArticleActionListener() {
        @Override public void onVideoOpened() {
            RadioHelper.pause(getActivity());
        }

        @Override
        public void onFullScreenOpened() {

            try {
                // The tag is the article title and identifier joined by an underscore, e.g. title
                // "Foo" and identifier 42 give "Foo_42"; any exception here, such as with no
                // article loaded yet, is only logged.
                String urlPhoto = article.getTitle();
                String pageId = article.getIdentifiant().toString();
                String tagPage = title;
                String tag = urlPhoto + "_" + pageId;
                trackTag(AnalyticsTracker.buildTag("actualite", tagPage, tag, "zoomphoto"), true, true);

            } catch (Exception e) {

                Log.d("InfoArticleFragment_TagInternet", "articleselected vide");
            }
        }
        @Override public void onAudioPlayed(String url, String audioTitle, String ident, boolean isLive) {
            // The isLive flag is dropped and autoPlay is passed as false.
            InfoArticleFragment.this.playAudio(url, audioTitle, ident, false);
        }
        @Override public void onSlideShown(String url) {
            InfoArticleFragment.this.trackPhoto(url);
        }
    };

    /**
     * Called by the subclass once every view field is bound; it needs an attached activity, and on
     * phones that activity must be an ArticleHostActivity because of the casts below.
     */
    void setupLayout() {

        application = ((TalviRenApplication) getActivity().getApplicationContext());

        // The tracker stays null until here, which is why the tracking methods check it before
        // use.
        initTracker(getActivity());

        if (!AppUtils.isTablet(getActivity())) {
            ((ArticleHostActivity) getActivity()).setBottomPanelVisible(false);
        }

        scrollView.scrollTo(0, 0);
        // Both content blocks start hidden or untouched until displayArticle picks the native or
        // external branch.
        articleContent.setVisibility(View.GONE);
        textSizeHelper = new AppPreferences(getActivity());
        subtitleView.setTextSize(textSizeHelper.getTextSize());

        // Publicité
        if (!AppUtils.isTablet(getActivity())) {
            // The advertising banner is added only on phones, and the host activity's own ad is
            // paused at the same time.
            PublicityBanner pubBanner = new PublicityBanner(getActivity(), publicityLayout);
            publicityLayout.addView(pubBanner.getBannerView());
            ((ArticleHostActivity) getActivity()).pauseAd();
        }
    }

    void initTracker(Context context) {
        tracker = new AnalyticsTracker();
        tracker.init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The rubric title is used both as the XSLT rubric label and as the page name in
            // analytics tags.
            title = bundle.getString("TITLE");
        }
    }

    // --- ACTION BAR MANAGEMENT
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The inherited menu items are cleared so only the bar set up by the host activity
        // remains.
        menu.clear();
        setupActionBar();
    }

    private void setupActionBar() {
        if (!AppUtils.isTablet(getActivity())) { // filtre smartphone
            ArticleHostActivity act = (ArticleHostActivity) getActivity();
            // Before the article has loaded nothing is set up, since the bar choice depends on
            // whether the article has an external URL.
            if (act != null && article != null) {
                if (article.getExternalUrl() != null) {
                    act.setupScribbleBar();
                } else {
                    act.applyRubriqueBar(false, title);
                }
            }
        }
    }

    // --------------------------------
    @Override
    public void onResume() {
        super.onResume();
        scrollView.scrollTo(0, 0);
    }

    /**
     * Sets every XSLT parameter on the shared transformer before transforming the body, so a value
     * left from a previous article is overwritten; a null title becomes an empty rubric label and
     * ONLINE reflects connectivity at the time of the call.
     */
    private String buildHtml(ArticleDto article) {

        if (title == null) {
            articleTransformer.setXslParameter(XsltParam.RUBRIQUE_LABEL, "");
        } else {
            articleTransformer.setXslParameter(XsltParam.RUBRIQUE_LABEL, title);
        }

        if (AppUtils.isTablet(getActivity())) {
            articleTransformer.setXslParameter(XsltParam.DEVICE, getActivity().getString(R.string.tablet));
        } else {
            articleTransformer.setXslParameter(XsltParam.DEVICE, getActivity().getString(R.string.smart));
        }

        articleTransformer.setXslParameter(XsltParam.IMAGE_PREFIX, application.getImagePrefix());
        articleTransformer.setXslParameter(XsltParam.TITLE_ARTICLE, article.getTitle());
        articleTransformer.setXslParameter(XsltParam.ONLINE, ConnexionUtities.isConnected(getActivity()));

        return articleTransformer.getHtml(article.getBody());

    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Paired with the unregister in onStop so that each start and stop keeps the event bus
        // registration balanced.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The article is fetched again on every start; a missing "IDARTICLE" key makes getLong
            // return 0.
            fetchArticle(bundle.getLong("IDARTICLE"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each web view is blanked and removed from its parent before destroy is called; the
        // parent cast assumes the view is still attached.
        for (WebView wv : new WebView[]{ scribbleWebView, descriptionWebView }) {
            if (wv != null) {
                wv.loadUrl("about:blank");
                ((ViewGroup) wv.getParent()).removeView(wv);
                wv.destroy();
            }
        }

        scribbleWebView = null;
        descriptionWebView = null;
    }

    private void cancelLoading() {
        if (loadFuture != null) {
            // Cancelling with interruption does not guarantee the query stops, so displayArticle
            // still relies on isStarted to drop a result that arrives after stop.
            loadFuture.cancel(true);
            loadFuture = null;
        }
    }

    @Override
    public void onStop() {
        // Cleared before cancelling so a lookup already running sees the fragment as stopped when
        // it tries to display.
        isStarted = false;
        cancelLoading();
        EventBus.getDefault().unregister(this);
        StatsTracker.getInstance().endScreen(getActivity());
        super.onStop();
    }

    /**
     * Runs the query off the UI thread; the result is written to the article field from the
     * worker, and displayArticle is called there, so the subclass reposts it to the main thread.
     */
    void fetchArticle(Long articleId) {
        cancelLoading();
        loadFuture = executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<String, Object>();
                // Only the "identifiant" criterion is used and only the first result is kept; a
                // null or empty list leaves the current article and views as they were.
                map.put("identifiant", articleId);

                ArrayList<ArticleDto> listArticle = (ArrayList<ArticleDto>) retrieveArticleService.findAllByCriteria(map);
                if (listArticle != null && listArticle.size() > 0) {
                    article = listArticle.get(0);
                    displayArticle();
                }
            }
        });
    }

    // Possibilité d'appel dans le thread UI
    void displayArticle() {
        if (!isStarted) {
            return;
        }
        Log.d("INFOARTICLE", "loadArticle " + article.getIdentifiant());
        String publicationArticle;

        String imageUrl;

        if (article != null) {
            // An article with an external URL is shown as a live web page instead of the native
            // layout.
            if (article.getExternalUrl() != null) {
                Log.i("SCRBBLE", "articleSelected.getExternalUrl() " + article.getExternalUrl());
                articleContent.setVisibility(View.GONE);
                scribbleContent.setVisibility(View.VISIBLE);

                // The external URL is also stored on the application as its feed URL.
                application.setFeedUrl(article.getExternalUrl());

                scribbleWebView.getSettings().setJavaScriptEnabled(true);
                scribbleWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                scribbleWebView.setWebViewClient(new ArticleWebViewClient());
                scribbleWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                scribbleWebView.getSettings().setUseWideViewPort(true);
                scribbleWebView.getSettings().setLoadWithOverviewMode(true);


                scribbleWebView.loadUrl(article.getExternalUrl());
            } else {
                // Native branch: title, author, date, subtitle, image and body are filled from the
                // article fields.
                articleContent.setVisibility(View.VISIBLE);

                if (article.getTitle() != null) {
                    String newTitle = new TextFormatter().format(titleView, article.getTitle());
                    String originalTitle = article.getTitle();

                    // On s'assure que le titre ne soit pas vide
                    if (newTitle == null || newTitle.isEmpty() || newTitle.equals("") || newTitle.equals(" ")) {
                        newTitle = originalTitle;
                    }

                    titleView.setText("");
                    // Clearing and then appending leaves the TextView with an editable buffer,
                    // which is what makes the Spannable cast below succeed; the background span
                    // covers the whole text.
                    titleView.append(newTitle.toUpperCase(Locale.getDefault()));
                    Spannable spannable = (Spannable) titleView.getText();
                    spannable.setSpan(new BackgroundColorSpan(-14211289), 0, spannable.length(), 0);
                }

                if (article.getAuthor() != null && !article.getAuthor().trim().isEmpty()) {
                    authorMargin.setVisibility(RelativeLayout.VISIBLE);
                    String newAuthor = new TextFormatter().format(authorView, article.getAuthor().toUpperCase(Locale.getDefault()));
                    // Fallback text prefixes the upper-cased author with "PAR " and ends with a
                    // space.
                    String originalAuthor = "PAR " + article.getAuthor().toUpperCase(Locale.getDefault()) + " ";

                    // On s'assure que l'auteur ne soit pas vide
                    if (newAuthor == null || newAuthor.isEmpty() || newAuthor.equals("") || newAuthor.equals(" ")) {
                        newAuthor = originalAuthor;
                    }

                    authorView.setText("");
                    authorView.append(newAuthor.toUpperCase(Locale.getDefault()));
                    Spannable spannable2 = (Spannable) authorView.getText();
                    spannable2.setSpan(new BackgroundColorSpan(-14211289), 0, spannable2.length(), 0);
                } else {
                    // INVISIBLE rather than GONE keeps the author block's space in the layout.
                    authorMargin.setVisibility(RelativeLayout.INVISIBLE);
                }
                if (article.getPublicationTime() != null) {
                    String publicationDate = null;
                    String publicationHour = null;

                    try {
                        // The publication time is parsed as epoch milliseconds and formatted
                        // twice, once as a long date and once as hours and minutes.
                        publicationDate = AppUtils.formatDate(Long.valueOf(article.getPublicationTime()), "dd MMMM yyyy");
                        publicationHour = AppUtils.formatDate(Long.valueOf(article.getPublicationTime()), "HH:mm");

                    } catch (Exception e) {
                        publicationHour = null;
                    }

                    if (publicationHour != null) {
                        // The colon becomes an "h", e.g. "09:05" becomes "09h05", and the date
                        // line reads "<date> à <hour>".
                        publicationHour = publicationHour.replaceAll(":", "h");
                    }
                    if (publicationDate != null) {
                        publicationArticle = publicationDate + " à " + publicationHour;
                        dateView.setText(publicationArticle);
                    }
                }

                if (article.getSubtitle() != null) {
                    // The subtitle is parsed as HTML, so its markup is rendered rather than shown
                    // literally.
                    subtitleView.setText(Html.fromHtml(article.getSubtitle()));
                }

                if (article.getImagePath() != null && !article.getImagePath().equals("")) {
                    separatorView.setVisibility(View.GONE);
                    // Tablets get the fullscreen landscape size and phones the large thumbnail;
                    // the URL is the image prefix, then that size segment, then the article's
                    // image path.
                    String quality = AppUtils.isTablet(getActivity()) ? getString(R.string.fullscreen_landscape_iphone5_2x) : getString(R.string.thumbnail_large_2x);
                    String imagePrefix = application.getImagePrefix();
                    imageUrl = imagePrefix + quality + article.getImagePath();
                    String urlLandscape = imagePrefix + getActivity().getResources().getString(R.string.fullscreen_portrait_iphone5_2x) + article.getImagePath();

                    ImageView imgBaniere = (ImageView) getView().findViewById(R.id.imgBaniere);

                    try {
                        // Failures from the image loader are ignored so the rest of the article
                        // still displays.
                        ImageLoader.getInstance().displayImage(imageUrl, imgBaniere);
                    } catch (Exception e) {
                    }

                } else {
                    // pas d'image : on affiche le séparateur et on masque le bloc image
                    separatorView.setVisibility(View.VISIBLE);
                    // Without an image the image block is removed and the separator shown in its
                    // place.
                    imageLayout.setVisibility(View.GONE);
                }

                if (article.getBody() == null || article.getBody().length() == 0) {
                    // An empty body falls back to the placeholder built from the article's web
                    // URL.
                    descriptionWebView.loadPlaceholder(article.getWebUrl());
                } else {
                    String completeHtml = buildHtml(article);

                    if (completeHtml != null && completeHtml != "") {

                        // réduit les suites de cinq points
                        completeHtml = completeHtml.replace(".....", "..");
                        descriptionWebView.loadHtml(completeHtml, articleListener);

                    } else {
                        descriptionWebView.loadPlaceholder(article.getWebUrl());
                    }
                }
            }
        }
        // Every display ends at the top of the page.
        scrollView.scrollTo(0, 0);
    }

    /**
     * EventBus calls this on the main thread after a font size change; the body is reloaded, the
     * subtitle resized from preferences and the page scrolled back to the top.
     */
    public void onEventMainThread(MenuActivity.FontSizeEvent event) {
        descriptionWebView.reloadWithFontSize();
        subtitleView.setTextSize(textSizeHelper.getTextSize());
        scrollView.scrollTo(0, 0);
    }

    /**
     * Sends a media play hit to the analytics tracker when it exists, then always records a
     * listening event with the page name as the title.
     */
    protected void playAudio(String url, String pagename, String audioId, boolean autoPlay) {
        Log.i("debugTag", "tag player:    " + url);
        if (tracker != null) {
            tracker.trackMedia(url, true, true, ATParams.mediaType.mediaTypeAudio, "", "", url, ATParams.mediaAction.Play, "60",
                    audioId, ATParams.mediaQuality.quality44khz, ATParams.mediaStream.mediaStream128kpbs,
                    ATParams.mediaSource.sourceInt, autoPlay, "", ATParams.mediaExtension.mp3);
        }
        StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_ecoute_aod), getResources().getString(R.string.cp_extra_key_titre_aod), pagename, null, null, null, null);
    }

    protected void trackPhoto(String photo) {
        String photoClean = null;
        // A null photo URL is tracked as an empty string after cleaning; the cleaned value fills
        // both the last two tag parts.
        if (photo == null) {
            photo = "";
        }
        photoClean = StringCleaner.clean(photo);
        String tag = AnalyticsTracker.buildTag("actualite-en-images", "diapo_photo", photoClean, photoClean);
        Log.i("debugTag", "tag:    " + tag);
        if (tracker != null) {
            tracker.trackPage(tag, true, true);
        }
    }

    /**
     * Logs the tag, then forwards it only when setupLayout has already created the tracker.
     */
    protected void trackTag(String tag, boolean multiplePagetracking, boolean delta) {
        Log.i("debugTag", "tag:    " + tag);
        if (tracker != null) {
            tracker.trackPage(tag, multiplePagetracking, delta);

        }
    }

    /**
     * Keeps every link inside the same web view and shows the progress bar from creation until a
     * page finishes loading.
     */
    class ArticleWebViewClient extends WebViewClient {
        public ArticleWebViewClient() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here stops the system from opening the link in
            // another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

}
