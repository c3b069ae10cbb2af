/*
 * Shows a swipeable pager of news items (articles or broadcasts) for one kind of news feed chosen
 * by the arguments. onCreate reads the feed type, category id, title and starting position. The
 * subclass binds the pager and calls setupAdapter, then onStart calls loadNewsItems. That method
 * picks the source from the device type and the feed type, fills and filters the list, and hands
 * it to showNews. showNews gives the list to the adapter and selects the current item. selectItem,
 * run both from showNews and on every swipe, sends tracking, stores the current item's details in
 * the application object, and for broadcasts loads podcast and program data. The subclass moves
 * loading onto background threads and view updates onto the main thread.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;

import com.facebook.AppEventsLogger;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;
import unnamed.ArticlePagerAdapter;
import unnamed.ArticleReadListener;

public class InfoActuViewPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Built from the "TYPE_ACTU" argument with Enum.valueOf, so that string must match a constant
     * name exactly, case included.
     */
    public enum ActuType {
        Rubrique, BreakingNews, Une, NewsActu, MostCommented, MostRead
    }

    // le pager
    protected ViewPager viewPager;

    // services initialisés par InfoActuViewPagerFragment_
    protected RetrieveArticleSAImpl articleService;

    protected RetrieveNewsActualiteSA actualiteService;

    protected RetrieveNewsByCategorySA categoryNewsService;

    protected RetrieveBroadcastSA broadcastService;

    protected RetrieveNewsMostReadSA mostReadService;

    protected RetrieveNewsMostCommentedSA mostCommentedService;

    protected RetrieveNewsUneSA uneService;

    protected RetreiveNewsCompleteSAImpl completeNewsService;

    protected RetrieveProgramDetailSA programDetailService;

    // variable qui permet de savoir si on a envoyé un article a AtInternet
    private boolean atInternetSent = false;

    // id de rubrique passé
    long rubriqueId;

    // le sous_titre de la page
    String title;

    /**
     * Created in setupAdapter. showNews relies on it existing, which the subclass ensures by
     * binding views before onStart.
     */
    private ArticlePagerAdapter pagerAdapter;

    ActuType actuType;

    /**
     * Index of the current page. It is restored from the "POSTION_ACTUALITE" key (spelled as
     * stored), clamped to the list size in showNews and updated by selectItem.
     */
    int position = 0;

    /**
     * Read in onStart and shared with loadCachedNews, loadBreakingNews and setArticleState.
     */
    private TalviRenApplication application;

    // variable indiquant si le breaking news est deja affiche
    boolean breakingNewsShown = false;
    AnalyticsTracker tracker;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu hides items that other fragments or the activity added earlier.
        menu.clear();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // A saved state wins over the arguments, so recreation returns to the page last shown
        // rather than the starting one.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("POSTION_ACTUALITE");
        } else if (getArguments() != null) {
            position = getArguments().getInt("POSTION_ACTUALITE");
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            rubriqueId = arguments.getLong("ID_RUBRIQUE");
            // Enum.valueOf throws if "TYPE_ACTU" is missing or matches no constant.
            actuType = Enum.valueOf(ActuType.class, arguments.getString("TYPE_ACTU"));
            title = arguments.getString("TITLE");
            breakingNewsShown = arguments.getBoolean("IS_BREAKINGNEWS_SHOWN");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // If the view was never created, nothing is saved and the next onCreate falls back to the
        // arguments.
        if (viewPager != null)
            savedInstanceState.putInt("POSTION_ACTUALITE", viewPager.getCurrentItem());
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must be set before loadNewsItems, because the cached-news paths and setArticleState read
        // it.
        application = (TalviRenApplication) getActivity().getApplication();
        loadNewsItems();
    }

    /**
     * Called by the subclass as soon as the pager view is found. It creates the tracker that
     * trackPage uses. On phones it hides the host's breaking news area, which onDestroy shows
     * again.
     */
    void setupAdapter() {
        tracker = new AnalyticsTracker();
        tracker.init(getActivity());

        if (!AppUtils.isTablet(getActivity()))
            ((ArticleHostActivity) getActivity()).hideBreakingNews();

        // adapteur des fragment de la page
        pagerAdapter = new ArticlePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onResume() {
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();
    }

    /**
     * The list last handed to showNews; selectItem and onPageSelected index into it.
     */
    List<NewsItemDto> newsItems;

    /**
     * Tablets read the application's shared list for every type except BreakingNews; phones query
     * the service matching the type. Runs on a background thread when called through the subclass,
     * and again on every onStart.
     */
    void loadNewsItems() {
        List<NewsItemDto> result = new ArrayList<NewsItemDto>();
        boolean removeBreaking = false;

        if (AppUtils.isTablet(getActivity())) {
            switch (actuType) {
                case Rubrique:
                    result = loadCachedNews();
                    break;
                case BreakingNews:
                    result = new ArrayList<NewsItemDto>();
                    result = loadBreakingNews();
                    break;
                case Une:
                    result = loadCachedNews();
                    removeBreaking = true;
                    break;
                case NewsActu:
                    result = loadCachedNews();
                    removeBreaking = true;
                    break;
                case MostCommented:
                    result = loadCachedNews();
                    break;
                case MostRead:
                    result = loadCachedNews();
                    break;
            }
        } else {
            switch (actuType) {
                case Rubrique:
                    // A category id of 0 leaves the result empty, so nothing is shown.
                    if (rubriqueId != 0) {
                        Map<String, Object> criteria = new HashMap<String, Object>();
                        criteria.put("idcategory", rubriqueId);
                        result = categoryNewsService.findAllByCriteria(criteria);
                    }
                    break;
                case BreakingNews:
                    result = loadBreakingNews();
                    break;
                case Une:
                    result = uneService.findAll();
                    removeBreaking = true;
                    break;
                case NewsActu:
                    result = actualiteService.findAll();
                    removeBreaking = true;
                    break;
                case MostCommented:
                    result = mostCommentedService.findAll();
                    break;
                case MostRead:
                    result = mostReadService.findAll();
                    break;
            }
        }
        // On tablets, loadCachedNews and loadBreakingNews already filled the items, so only the
        // phone results are filled here.
        if (!AppUtils.isTablet(getActivity())) {
            completeNewsService.fillNewsItems(result);
        }

        // Une and NewsActu drop breaking news from their list on both tablets and phones.
        if (removeBreaking)
            completeNewsService.removeBreakingNews(result);

        // An empty result skips showNews, so the pager keeps its previous items and position.
        if (result.size() > 0) {
            showNews(result, title);
        }
    }

    private List<NewsItemDto> loadCachedNews() {
        // Fills whatever list the application returns, before handing it back.
        List<NewsItemDto> result = application.getNewsItems();
        completeNewsService.fillNewsItems(result);
        return result;
    }

    /**
     * Builds one ARTICLE-type item per article flagged breaking_news, sorted with
     * AppUtils.sortArticles. On tablets the application's cached items are appended after them.
     * For example, 2 breaking articles and 10 cached items give 12 pages, with the breaking ones
     * first.
     */
    private List<NewsItemDto> loadBreakingNews() {
        ArrayList<NewsItemDto> result = new ArrayList<NewsItemDto>();

        // on load le breaking news
        List<ArticleDto> breakingNews = new ArrayList<ArticleDto>();
        Map<String, Object> icriteria = new HashMap<String, Object>();
        icriteria.put("breaking_news", true);
        breakingNews.addAll(articleService.findAllByCriteria(icriteria));
        if (breakingNews.size() > 0) {
            AppUtils.sortArticles(breakingNews);

            for (ArticleDto breakingNewsArticle : breakingNews) {
                NewsItemDto item = new NewsItemDto();
                item.setArticleDto(breakingNewsArticle);
                item.setIdentifiant(breakingNewsArticle.getIdentifiant().toString());
                item.setType(ConstanteNews.ARTICLE);
                result.add(item);
            }
        }
        if (AppUtils.isTablet(getActivity())) {
            result.addAll(application.getNewsItems());
            completeNewsService.fillNewsItems(result);
        }
        return result;
    }

    /**
     * Must run on the main thread; the subclass posts it there. The listener is set before the
     * current item changes, so swipes after this reach onPageSelected.
     */
    void showNews(List<NewsItemDto> result, String title) {
        newsItems = result;
        viewPager.setOnPageChangeListener(this);
        pagerAdapter.setTitle(title);
        pagerAdapter.setNewsItems(result);
        // For example, a saved position of 5 with 3 items becomes 2. The caller only passes
        // non-empty lists, so this never yields -1.
        if (position >= result.size())
            position = result.size() - 1;
        viewPager.setCurrentItem(position, false);
        // Called directly because setCurrentItem may not fire onPageSelected when the item does
        // not change, and the shown page still has to be tracked and stored.
        selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Always records the position. Items that are neither ARTICLE nor BROADCAST trigger nothing
     * more, and neither does an item whose DTO is null.
     */
    public void selectItem(int pagerItem) {
        this.position = pagerItem;

        NewsItemDto selectedNews = newsItems.get(pagerItem);
        if (selectedNews.getType().equals(ConstanteNews.ARTICLE)) {
            ArticleDto article = selectedNews.getArticleDto();
            if (article != null) {

                if (AppUtils.isTablet(getActivity())) {
                    // On tablets the parent fragment must implement ArticleReadListener, since
                    // getParentHost returns null otherwise. The last flag is true when the article
                    // has an external URL.
                    getParentHost().trackPage(selectedNews.getIdentifiant(), false,
                            article.getExternalUrl() != null);
                }
                trackArticle(title, article.getTitle(), article.getPublicationTime(),
                        article.getIdentifiant());

                setArticleState(title, article.getWebUrl(), article.getTitle(), article.getIdentifiant());

            }

        } else if (newsItems.get(pagerItem).getType().equals(ConstanteNews.BROADCAST)) {
            BroadcastDto broadcast = selectedNews.getBroadcastDto();
            if (broadcast != null) {
                // The program id string is parsed to a Long. Through the subclass, the podcast
                // lookup runs in the background.
                loadPodcast(Long.valueOf(broadcast.getProgramId()), broadcast.getTitle());
                // The broadcast identifiant must be numeric for parseLong.
                setArticleState(title, broadcast.getWebUrl(), broadcast.getTitle(),
                        Long.parseLong(broadcast.getIdentifiant()));

                if (AppUtils.isTablet(getActivity())) {
                    getParentHost().trackPage(selectedNews.getIdentifiant(), true, false);
                }
                // The broadcast's start time is passed as the third argument, which reaches
                // trackAtInternetDate to be formatted as a date.
                loadBroadcastProgram(Long.valueOf(broadcast.getProgramId()), broadcast.getTitle(),
                        broadcast.getStartTime());

            }
        }

    }

    /**
     * Stores the current item in the application object. The section title goes through setTag,
     * the URL through setBaseUrl, the item title through setSessionId and the identifiant through
     * setLastSyncTime.
     */
    private void setArticleState(String tag, String baseUrl, String sessionId,
                                 Long lastSyncTime) {
        application.setBaseUrl(baseUrl);
        application.setSessionId(sessionId);
        application.setLastSyncTime(lastSyncTime);
        application.setTag(tag);
    }

    /**
     * Looks up the program by "identifiant" and keeps the title of the first match, or "" if there
     * is none.
     */
    void loadBroadcastProgram(Long programId, String broadcastTag, String broadcastTitle) {
        Map<String, Object> icriteria = new HashMap<String, Object>();
        icriteria.put("identifiant", programId);

        List<ProgramDetailDto> programs = programDetailService.findAllByCriteria(icriteria);

        String programTitle = (programs != null && programs.size() > 0)
                ? programs.get(0).getTitle() : "";
        trackAtInternetDate(programTitle, broadcastTag, broadcastTitle);
    }

    /**
     * The tag has the fixed "actualite" level, then the section, then the title joined with the
     * id, then the date. For example, title "X" with identifiant 42 gives "X_42". A null title
     * gives an empty level, whatever the id.
     */
    private void trackArticle(final String tag, final String titre, final String publicationTime,
                              final Long identifiant) {

        if (!atInternetSent) {
            atInternetSent = true;

            Log.i("debugTag", "sendATInternetTag()");
            String tagString;
            if (tag == null) {
                tagString = "";
            } else {
                tagString = tag;
            }
            String machineNiv2 = "actualite";

            String titreStatic = "";
            if (titre == null) {
                titreStatic = "";
            } else {
                titreStatic = titre + "_" + identifiant;
            }

            String timeStamp;
            if (publicationTime == null) {
                timeStamp = "";
            } else {
                timeStamp = publicationTime;
            }
            // The publication time is read as epoch milliseconds and formatted as dd/MM/yyyy. If
            // it cannot be parsed, including when it is empty, the raw string is kept.
            try {
                timeStamp = AppUtils.formatDate(Long.valueOf(timeStamp), "dd/MM/yyyy");
            } catch (Exception ex) {
            }
            String tagValue = AnalyticsTracker.buildTag(machineNiv2, tagString, titreStatic, timeStamp);
            trackPage(tagValue, true, true);

            // The fallback section name is applied only after the analytics tag is built, so only
            // the StatsTracker call sees it.
            if (tagString.length() == 0) {
                tagString = getResources().getString(R.string.cp_activity_key_a_la_une);
            }

            StatsTracker.getInstance().trackScreen(getActivity(),
                    getResources().getString(R.string.cp_activity_key_article),
                    getResources().getString(R.string.cp_extra_key_thematique_article),
                    tagString,
                    getResources().getString(R.string.cp_extra_key_titre_article),
                    titreStatic);
        }
    }

    protected void trackAtInternetDate(final String tag, final String titre, final String display) {
        Log.i("debugTag", "sendATInternetTag()");

        // A null value becomes "", and a value that is not numeric stays unformatted.
        String displayDate = (display != null) ? display : "";
        try {
            displayDate = AppUtils.formatDate(Long.valueOf(displayDate), "dd/MM/yyyy");
        } catch (Exception ex) {
        }
    }

    void notifyActivity(String android_rf_url, String android_gen_url, String podcastTag) {
        // A null rf URL is replaced with "", but the gen URL is passed on as it is.
        android_rf_url = (android_rf_url != null) ? android_rf_url : "";

        // Only phones forward podcast info to the host activity. Through the subclass, this runs
        // on the main thread.
        if (!AppUtils.isTablet(getActivity())) {
            ArticleHostActivity host = (ArticleHostActivity) getActivity();
            if (host != null) {
                host.setPodcastInfo(android_rf_url, android_gen_url, podcastTag);
            }
        }
    }

    /**
     * Only the first podcast found for the program is used; if none is found, the host is not
     * notified.
     */
    protected void loadPodcast(Long identifiant, String tag) {

        Map<String, Object> icriteria = new HashMap<String, Object>();
        icriteria.put("identifiant_programme", identifiant);
        List<PodcastInfoDto> podcasts = podcastService.findAllByCriteria(icriteria);

        if (podcasts != null && podcasts.size() > 0) {
            PodcastInfoDto podcast = podcasts.get(0);
            notifyActivity(podcast.getAndroidRfUrl(), podcast.getAndroidGenUrl(), tag);
        }
    }

    protected RetrievePodcastSA podcastService;

    @Override
    public void onPageSelected(int pagerItem) {
        // Routes every page change from swiping through the same tracking and state updates as the
        // first display.
        selectItem(pagerItem);
    }

    protected void trackPage(String tag, boolean isAtInternet, boolean isBugsense) {
        Log.i("debugTag", "tag:    " + tag);
        // The tracker is null until setupAdapter runs, and page tracking is silently skipped
        // before that.
        if (tracker != null)
            tracker.trackPage(tag, isAtInternet, isBugsense);
    }

    private ArticleReadListener getParentHost() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ArticleReadListener) {
            return (ArticleReadListener) parentFragment;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Re-shows on phones the breaking news area hidden in setupAdapter; the host must be an
        // ArticleHostActivity.
        if (!AppUtils.isTablet(getActivity())) {
            ArticleHostActivity host = (ArticleHostActivity) getActivity();
            host.showBreakingNewsLayout();
        }
    }
}
