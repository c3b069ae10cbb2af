package unnamed;

import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;

/**
 * The activity that hosts the article, programme and rubric screens: its action bar, header,
 * navigation and the screens it opens.
 */
public interface ArticleHostActivity {

    void clearDetail();

    void configureActionBar();

    void configureActions();

    void configureToolbar();

    void finishSetup();

    void hideBottomPanel();

    void hideHeader();

    void onArticleOpened();

    void onArticlePagerCreated();

    void onArticlePagerDestroyed();

    void onArticleReady();

    void onArticleStart();

    void onBannerAdded();

    void onDetailOpened();

    void onRubriqueMenuCreated();

    void prepareActionBar();

    void prepareHeader();

    void prepareScreen();

    void resetOptionsMenu();

    void setupToolbar();

    void showBackButton();

    void showBannerArea();

    void showExternalLink();

    void showExternalLinkMenu();

    void showExternalMenu();

    void showNavigation();

    void startSynchro();

    void updateNavigation();

    SynchronisationStat.State getSynchronisationState();

    void openAppOrUrl(String appUri, String webUrl, String appName);

    void openArticle(boolean fromSearch, String articleId);

    void openArticle(Long broadcastId, String title);

    void openBroadcastDetail(Long broadcastId, String title);

    void openPodcast(String podcastUrl);

    /** Opens the podcast app at the address, or the podcasts' web page when it is missing. */
    default void openPodcast(String appUri, String webUrl, String appName) {
        openAppOrUrl(appUri, webUrl, appName);
    }

    void openProgram(String programId, String title);

    void playEdition(String url, String title, String programTitle);

    void playPodcast(String url, String title, String programTitle);

    void selectSection(int section);

    void selectTab(int tab);

    void setBottomBarVisible(boolean visible);

    void setMenuTitle(String title);

    void setPodcastUrls(String itunesUrl, String rssUrl, String webUrl);

    void setPullState(int pullState);

    void setupActionBarTitle(boolean back, String title);

    void shareProgram(String title, String url);

    void showBackButton(boolean back, String title);

    void showActionBarTitle(String title);

    void showBroadcast(Long broadcastId, String title);

    void showMenu(boolean back, String title);
}
