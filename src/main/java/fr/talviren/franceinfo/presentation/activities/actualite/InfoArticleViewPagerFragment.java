/*
 * Shows a swipeable set of articles and keeps the host activity's bar and the application's
 * current article in step with the page shown. onStart reads the starting position and PARENT from
 * the arguments, sets up the host bar, and loadArticles fetches breaking-news articles when PARENT
 * is the breaking-news key. showArticles sorts them, hands them to the pager adapter, moves to the
 * clamped position and registers the page callbacks. onPageSelected then updates the base URL,
 * session id and bar for each page.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.facebook.AppEventsLogger;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.applicatif.bd.article.CreateDelateUpdateArticleSA;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArticleHostActivity;
import unnamed.ArticlePagerAdapter;
import unnamed.AppUtils;

public class InfoArticleViewPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {
    protected ViewPager viewPager;
    protected RetrieveArticleSAImpl articleService;
    protected RetrieveNewsUneSA uneService;
    protected RetreiveNewsCompleteSAImpl completeNewsService;
    protected CreateDelateUpdateArticleSA articleUpdateService;
    private ArticlePagerAdapter pagerAdapter;
    /**
     * Used only when the fragment has no arguments; with arguments but no POSTION_ARTICLE key,
     * getInt gives 0.
     */
    int position = 1;
    String parent;
    private TalviRenApplication application;
    /**
     * Shared by showArticles and onPageSelected; pager page indices index into it.
     */
    List<ArticleDto> articles;

    @Override
    public void onStart() {
        super.onStart();

        application = (TalviRenApplication) getActivity().getApplication();

        // Position de l'article dans la liste
        Bundle b = getArguments();
        if (b != null) {
            position = b.getInt("POSTION_ARTICLE");
            parent = b.getString("PARENT");
        }

        // Set title et configurer les actions
        ArticleHostActivity host = (ArticleHostActivity) getActivity();
        // The host activity must implement ArticleHostActivity, or this cast throws.
        host.setupArticleActionBar("");
        host.hideBreakingNews();

        // Charger les articles et afficher
        loadArticles();
    }

    @Override
    public void onResume() {
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void setupAdapter() {
        pagerAdapter = new ArticlePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    void loadArticles() {

        Map<String, Object> parms = new HashMap<>();
        // parent must be non-null here, because equals on a null PARENT throws
        // NullPointerException. For any other key, articles keeps whatever value it already had.
        if (parent.equals(ConstanteNews.BREAKINGNEWS)) {
            parms.put("breaking_news", true);
            articles = articleService.findAllByCriteria(parms);
        }

        // Afficher la liste des articles
        if (articles != null) {
            showArticles(articles.size());
        }
    }

    /**
     * Relies on pagerAdapter having been created by setupAdapter.
     */
    void showArticles(int count) {
        // This runs posted after the load; the user may have left the screen by then.
        if (getActivity() == null) {
            return;
        }
        if (parent.equals(ConstanteNews.BREAKINGNEWS)) {
            AppUtils.sortArticles(articles);
        }
        pagerAdapter.setArticles(articles);
        // With no articles the adapter still receives the empty list, but no page is selected and
        // no listener is set.
        if (count == 0) {
            return;
        }
        // Example: count 3 and position 5 give position 2.
        if (position >= count) {
            position = count - 1;
        }

        viewPager.setCurrentItem(position);

        // setCurrentItem runs before the listener is registered, so the first page's actions, base
        // URL and session id are set here directly.
        showArticleActions(articles.get(position));

        application.setBaseUrl(articles.get(position).getWebUrl());
        application.setSessionId(articles.get(position).getTitle());

        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // pos comes from the pager, which shows this same list, so it indexes into articles.
        application.setBaseUrl(articles.get(pos).getWebUrl());
        application.setSessionId(articles.get(pos).getTitle());
        showArticleActions(articles.get(pos));
    }

    private void showArticleActions(ArticleDto article) {
        ArticleHostActivity host = (ArticleHostActivity) getActivity();
        // Articles with an external URL get the scribble bar; the others get the rubrique bar,
        // called with false and null.
        if (article.getExternalUrl() != null) {
            host.setupScribbleBar();
        } else {
            host.applyRubriqueBar(false, null);
        }
    }
}
