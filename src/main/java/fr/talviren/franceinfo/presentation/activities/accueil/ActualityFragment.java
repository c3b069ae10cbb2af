/*
 * Shows the home news list and a rotating breaking-news banner, and keeps both current as
 * synchronisation events arrive. setupViews builds the list adapter and calls loadNews, which
 * merges the une and actualite lists, une first, and passes the rows to displayItems. onStart
 * registers on the synchronisation bus and calls refreshBreakingNews. onStop hides the banner and
 * unregisters, so events are handled only while the fragment is started. The banner cycles through
 * showNextArticle, a down animation, a 4-second pause, animateUp and scheduleNextBreakingNews,
 * chained through one Handler and its two runnables. Tapping the banner or a list row adds an
 * InfoArticleSectionFragment to the parent fragment's back stack.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleSectionFragment;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleSectionFragment_;
import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualityUneDtoFactory;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AudioPlaybackHost;
import unnamed.NewsListAdapter;
import unnamed.NewsListHelper;

/**
 * Implements the helper's click listener so the adapter set up in setupViews routes row taps to
 * onItemClick.
 */
public class ActualityFragment extends Fragment implements NewsListHelper.ItemClickListener {

    protected TextView breakingNewsTitle;
    protected ListView listView;
    protected LinearLayout contentActuList;
    protected RelativeLayout layoutBreakingNews;
    protected RelativeLayout breakingNewsLayout;

    protected RetrieveNewsUneSA retrieveNewsUneSA;
    protected NewsListHelper newsListHelper;
    protected BusContext busContext;
    protected NewsItemActualityUneDtoFactory newsItemActualityUneDtoFactory;
    protected RetrieveNewsActualiteSA retrieveNewsActualiteSA;
    protected RetreiveNewsCompleteSAImpl retreiveNewsCompleteSA;
    protected RetrieveArticleSA retrieveArticleSA;

    /**
     * Records the last synchronisation state received from the bus; it starts as STOPED until the
     * first event.
     */
    private SynchronisationStat.State synchronisationState = SynchronisationStat.State.STOPED;

    private NewsListAdapter newsListAdapter;

    /**
     * Rows currently shown, une items first, rebuilt by each loadNews; onItemClick looks tapped
     * items up in it.
     */
    private ArrayList<NewsItemDto> newsItems;
    private List<NewsItemDto> uneItems;

    private AppPreferences appPreferences;

    /**
     * Runs from onViewChanged once the views are bound. It resets the banner rotation to the first
     * article and wires the adapter before the first load.
     */
    void setupViews() {
        // Created here, so onEventMainThread's setLastSyncDate depends on setupViews having run
        // before events arrive after onStart.
        appPreferences = new AppPreferences(getActivity());
        currentIndex = 0;

        newsListHelper.init(getActivity());
        newsListAdapter = new NewsListAdapter(getActivity());
        newsListAdapter.setItemClickListener(this);
        // The adapter is attached before loadNews so that displayItems has a target for the first
        // rows.
        listView.setAdapter(newsListAdapter);

        loadNews();
    }

    private AudioPlaybackHost audioPlaybackHost;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only when the activity implements the interface; onStop and displayItems hide the
        // host's progress indicator through it.
        if (activity instanceof AudioPlaybackHost) {
            audioPlaybackHost = (AudioPlaybackHost) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment; refreshBreakingNews clears and refills this same instance,
        // and the runnables and click listeners read it.
        articles = new ArrayList<ArticleDto>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the banner refresh, so a synchronisation result arriving right
        // after start is still handled.
        this.busContext.getSynchronisationBus().register(this);

        refreshBreakingNews();
    }

    @Override
    public void onStop() {
        audioPlaybackHost.hideProgress();
        // The banner's rotation stops with the fragment (onStart starts it again): a queued
        // animateUp would otherwise run once the fragment has left its activity.
        hideBreakingNews();
        this.busContext.getSynchronisationBus().unregister(this);
        super.onStop();
    }

    /**
     * Called by the synchronisation bus this fragment registers with in onStart. A null event or
     * null state is ignored and leaves the stored state unchanged. During IN_PROGRESS only
     * END_NEWS_ACTUALITE acts, reloading the list and storing the current time as the last sync
     * date. ERROR and SUCCESS reload both the list and the banner.
     */
    public void onEventMainThread(final SynchroServiceEventDto dto) {
        if (dto != null) {
            if (dto.getSynchronisationStat() != null) {
                this.synchronisationState = dto.getSynchronisationStat();
                switch (this.synchronisationState) {
                    case IN_PROGRESS:
                        if (dto.getSynchroInProgress() != null) {
                            switch (dto.getSynchroInProgress()) {
                                case END_NEWS_ACTUALITE:
                                    loadNews();
                                    String date = AppUtils.formatDate(new Date(), null);
                                    appPreferences.setLastSyncDate(date);
                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    case ERROR:
                    case SUCCESS:
                        loadNews();
                        refreshBreakingNews();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private List<ArticleDto> articles;
    private Animation upAnimation;
    private Animation downAnimation;
    private Handler handler = new Handler();

    public void refreshBreakingNews() {
        if (articles.size() > 0) {
            // The field list is cleared in place; the local variable of the same name declared
            // below shadows it, which is why the field is reached through this.articles.
            articles.clear();
        }

        final Map<String, Object> searchMap = new HashMap<String, Object>();
        // The criterion selects only articles flagged as breaking news.
        searchMap.put("breaking_news", true);
        List<ArticleDto> articles = retrieveArticleSA.findAllByCriteria(searchMap);
        AppUtils.sortArticles(articles);
        // A non-empty result shows the banner and restarts the rotation at currentIndex, which is
        // not reset here. If the list shrank below that index, showNextArticle leaves the previous
        // title for one turn and then wraps to 0.
        if (articles.size() > 0) {
            this.articles.addAll(articles);
            layoutBreakingNews.setVisibility(View.VISIBLE);
            scheduleNextBreakingNews();
        } else {
            hideBreakingNews();
        }
    }

    public void scheduleNextBreakingNews() {
        // A zero delay still queues the runnable instead of calling showNextArticle inline, so it
        // runs on the handler's looper after the current work.
        handler.postDelayed(showNextRunnable, 0);
    }

    public void hideBreakingNews() {
        // Both pending steps are removed so that neither the next title nor the next up animation
        // is left queued.
        handler.removeCallbacks(showNextRunnable);
        handler.removeCallbacks(animateUpRunnable);
        layoutBreakingNews.setVisibility(View.GONE);
    }
    /**
     * Index of the next banner article; showNextArticle advances it and wraps it to 0.
     */
    private int currentIndex = 0;

    private Runnable showNextRunnable = new Runnable() {
        @Override
        public void run() {
            showNextArticle();
        }
    };

    private Runnable animateUpRunnable = new Runnable() {
        @Override
        public void run() {
            animateUp();
        }
    };

    /**
     * Guard in displayItems; it is cleared and set again within a single call.
     */
    private boolean canUpdateList = true;

    /**
     * Slides the current title out. When the animation ends with more than one article, it
     * schedules the next title and closes the loop. With a single article the rotation stops here.
     */
    void animateUp() {
        upAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.up_animation);
        breakingNewsTitle.startAnimation(upAnimation);
        upAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (articles.size() > 1) {
                    layoutBreakingNews.setVisibility(View.VISIBLE);
                    scheduleNextBreakingNews();
                }
            }
        });
    }

    /**
     * Shows the title at currentIndex, binds the banner click to that article, then advances the
     * index. With three articles, an index of 2 shows the third title, captures 2 for the click,
     * and wraps currentIndex to 0.
     */
    void showNextArticle() {

        final int index = currentIndex;
        downAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.down_animation);

        ArticleDto article = null;
        // A single article is always taken at index 0, whatever currentIndex holds.
        if (articles.size() == 1) {
            article = articles.get(0);
        } else if (articles.size() > currentIndex) {
            article = articles.get(currentIndex);
        }

        if (article != null) {
            breakingNewsTitle.setText(article.getTitle() + " ");
        }
        // With one article the down animation never starts, so its listener never posts animateUp
        // and the banner stays on that title.
        if (articles.size() > 1) {
            breakingNewsTitle.startAnimation(downAnimation);
        }
        layoutBreakingNews.setVisibility(View.VISIBLE);
        // The listener is replaced on each turn so that a tap opens the article whose title is
        // currently shown, through the captured index.
        layoutBreakingNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDto article;
                // The captured index can be past the end if articles was refreshed since the title
                // was shown. openArticle and the get on the next line both check the bound.
                if (articles.size() == 1) {
                    openArticle(0);
                    article = articles.get(0);
                } else {
                    openArticle(index);
                    article = (index < articles.size()) ? articles.get(index) : null;
                }

                if (article != null) {
                    // The first category is reported as the thematic; it is null when the article
                    // has none.
                    String currentThematic = (article.getCategories().size() != 0) ? article.getCategories().get(0) : null;
                    StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_event_key_clic_breaking_news), getResources().getString(R.string.cp_extra_key_thematique_article), currentThematic, getResources().getString(R.string.cp_extra_key_id_article), article.getIdentifiant() + "", null, null);
                }
            }
        });

        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                layoutBreakingNews.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The title stays in place for 4000 ms before animateUp slides it out.
                handler.postDelayed(animateUpRunnable, 4000);
            }
        });

        // With two articles the index goes 0, then 1, then back to 0.
        currentIndex++;
        if (currentIndex >= articles.size()) {
            currentIndex = 0;
        }
    }

    public void openArticle(int index) {
        // Indexes past the end of the list are ignored, so a stale banner tap opens nothing.
        if (index < articles.size()) {
            ArticleDto article = articles.get(index);
            InfoArticleSectionFragment infoArticleSectionFragment = new InfoArticleSectionFragment_();
            infoArticleSectionFragment.setNewsArguments(InfoArticleSectionFragment.NewsType.BreakingNews, getString(R.string.actionbar_title), article.getIdentifiant().toString());
            addFragment(infoArticleSectionFragment, R.id.layout_content_center);
        }
    }

    /**
     * Uses the parent fragment's FragmentManager, so this fragment must be nested in another. The
     * back-stack entry lets the back key remove the article again.
     */
    private void addFragment(final Fragment fragment, final int layoutId) {
        FragmentManager fragMan = getParentFragment().getFragmentManager();
        FragmentTransaction fragTransaction = fragMan.beginTransaction();
        fragTransaction.add(layoutId, fragment);
        fragTransaction.addToBackStack(null);
        fragTransaction.commit();
    }

    /**
     * Fetches both lists, passes each through fillAndShrink and removeBreakingNews, then through
     * removeNewsUneInActu with both. It concatenates une first, then actualite. An empty result is
     * not displayed, so the previous rows stay on screen. newsItems and uneItems are replaced with
     * new lists on every call.
     */
    void loadNews() {
        // retrieve NewsActualites
        newsItems = new ArrayList<NewsItemDto>();
        uneItems = new ArrayList<NewsItemDto>();

        ArrayList<NewsItemDto> newActualitesList;

        newActualitesList = (ArrayList<NewsItemDto>) retrieveNewsActualiteSA.findAll();
        List<NewsItemDto> newUneList = retrieveNewsUneSA.findAll();

        if (newActualitesList != null) {
            newActualitesList.size();
        }
        if (newUneList != null) {
            newUneList.size();
        }
        retreiveNewsCompleteSA.fillAndShrink(newActualitesList);
        retreiveNewsCompleteSA.removeBreakingNews(newActualitesList);

        retreiveNewsCompleteSA.fillAndShrink(newUneList);
        retreiveNewsCompleteSA.removeBreakingNews(newUneList);

        if (newActualitesList != null) {
            newActualitesList.size();
        }
        if (newUneList != null) {
            newUneList.size();
        }
        retreiveNewsCompleteSA.removeNewsUneInActu(newUneList, newActualitesList);
        if (newActualitesList != null) {
            newActualitesList.size();
        }
        if (newUneList != null) {
            newUneList.size();
        }
        if (newUneList.size() > 0) {
            newsItems.addAll(newUneList);
        }
        if (newActualitesList.size() > 0) {
            newsItems.addAll(newActualitesList);
        }

        if (newsItems.size() > 0) {
            displayItems(newsListHelper.toItems(newsItems));
        }
    }

    /**
     * Skips the update once the view is gone, since a late loadNews can finish after
     * onDestroyView. The progress indicator is hidden only while a view exists.
     */
    public void displayItems(List<NewsListHelper.Item> items) {
        if (getView() != null) {
            if (canUpdateList) {
                canUpdateList = false;
                newsListAdapter.setItems(items);
                NewsListHelper.updateList(listView);
                canUpdateList = true;
            }
            audioPlaybackHost.hideProgress();
        }
    }

    @Override
    public void onItemClick(final NewsItemDto newsItemDto) {
        // The lookup only logs; the article opened below does not depend on it.
        final int index = newsItems.indexOf(newsItemDto);
        if (index < 0) {
            System.out.println("click item not found");
        } else {
            final NewsItemDto item = newsItems.get(index);
            System.out.println("click item found index " + index + " id " + item.getIdentifiant());
        }
        InfoArticleSectionFragment infoArticleSectionFragment = new InfoArticleSectionFragment_();
        // The MostRead arguments with an empty identifier are overwritten by one of the two calls
        // below. Une is used when uneItems holds an item equal to the tapped one, and NewsActu
        // otherwise.
        infoArticleSectionFragment.setNewsArguments(InfoArticleSectionFragment.NewsType.MostRead,
                getString(R.string.actionbar_title), "");
        final int uneIndex = uneItems.indexOf(newsItemDto);
        if (uneIndex != -1) {
            infoArticleSectionFragment.setNewsArguments(InfoArticleSectionFragment.NewsType.Une,
                    getString(R.string.actionbar_title), newsItemDto.getIdentifiant());
        } else {
            infoArticleSectionFragment.setNewsArguments(InfoArticleSectionFragment.NewsType.NewsActu,
                    getString(R.string.actionbar_title), newsItemDto.getIdentifiant());

        }
        addFragment(infoArticleSectionFragment, R.id.layout_content_center);
    }
}
