/*
 * Callback contract only. Screens hold the host through this type and call it to change the shared
 * chrome, switch screens and start a sync, while the host reports its sync state through
 * getSynchroState.
 */
package unnamed;

import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;

/**
 * The activity that hosts the article, programme and rubric screens: its action bar, breaking
 * news banner, ad area, pull-to-refresh state and the screens it opens.
 */
public interface ArticleHostActivity {

    void sendByMail(String the_summary, String titleOfArticle);

    void enableDrawerIndicator();

    void setupHomeActionBar();

    void restoreEmissionsDrawerIndicator();

    void showEmissionsScreen(boolean indicatorEnabled);

    void showInfoEmissionScreen(String idEmission, String titreEmission);

    /**
     * The program id is a boxed Long, so null is a value the implementer can receive.
     */
    void showEmissionEdition(Long aProgramId, String aTitle);

    void setupDateActionBar(String toDate);

    void setPodcastInfo(String sendUrl, String sendTitle, String sendDescription);

    void setupArticleActionBar(String subtitle);

    void setupMostReadActionBar();

    void setupMostCommentedActionBar();

    void hideBreakingNews();

    void resetActionBar();

    void applyRubriqueBar(boolean aIsRubrique, String aTitle);

    void showBreakingNewsLayout();

    /**
     * The pull state is a plain int whose values the implementer defines.
     */
    void setPullState(int pullState);

    SynchronisationStat.State getSynchroState();

    void onPodcastSelected(String url, String title, String description);

    void setupScribbleBar();

    void setupLiveBar();

    void pauseAd();

    void resumeAd();

    void setBottomPanelVisible(boolean aIsVisibilityOn);

    void synchronize();
}
