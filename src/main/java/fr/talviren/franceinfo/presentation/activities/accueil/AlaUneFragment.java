/*
 * Shows the home headline screen: a paging gallery of headline news items that moves forward one
 * page every 4 seconds, above a vertical list of the other news items, and a placeholder that
 * shows an error or a pending spinner when there is nothing to show. reloadNews asks the host
 * activity to synchronize, then loadNews reads the stored news items, fills them and removes
 * breaking news, saves both lists in fields and calls showNews to build the gallery adapter and
 * the list rows. Synchronisation events arrive on the bus between onStart and onStop; they update
 * syncState and call loadNews again. Tapping a gallery page or a list row opens
 * InfoActuViewPagerFragment_ through the parent fragment's manager. The service and layout fields
 * are not set here: AlaUneFragment_ injects them, runs loadNews on a background task and posts
 * showNews and showConnectionError to the main thread.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoActuViewPagerFragment_;
import fr.talviren.franceinfo.presentation.activities.utils.view.GalleryViewPager;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ArticleHostActivity;
import unnamed.DimensionUtils;
import de.greenrobot.event.EventBus;
import unnamed.FontSizeSpan;
import unnamed.NewsPagerAdapter;
import unnamed.StatsTracker;

public class AlaUneFragment extends Fragment {
    private TalviRenApplication application;
    protected BusContext busContext;
    protected RetrieveArticleSA articleService;
    protected RetrieveNewsActualiteSA actualiteNewsService;
    protected RetrieveBroadcastSA broadcastService;
    protected RetreiveNewsCompleteSAImpl completeNewsService;
    protected RetrieveNewsConfigurationSAImpl newsConfigService;
    protected RetrieveNewsUneSA uneNewsService;
    protected RetrieveNewsMostReadSA mostReadNewsService;
    protected RetrieveCategorySA categoryService;
    protected RetrieveCategoryArticleSA categoryArticleService;
    protected RelativeLayout placeHolderLayout;
    protected RelativeLayout errorLayout;
    protected RelativeLayout pendingLayout;
    protected LinearLayout newsListLayout;
    protected ImageView pendingImage;
    protected GalleryViewPager galleryPager;
    NewsPagerAdapter adapter;
    PullToRefreshScrollView pullRefreshScrollView;

    ScrollView scrollView;

    NewsPagerAdapter.NewsPagerListener adapterListener;
    List<ArticleDto> articles;
    private List<NewsItemDto> uneNewsItems;
    private List<NewsItemDto> newsItems;
    private Handler handler;
    /**
     * Starts as STOPED, so an empty screen shows the error layout until the first synchronisation
     * event changes it.
     */
    private SynchronisationStat.State syncState = SynchronisationStat.State.STOPED;
    /**
     * Index of the next gallery page that auto-scroll moves to. It starts at 1 because page 0 is
     * already showing, and it only grows until showNews resets it.
     */
    private int autoScrollPosition = 1;
    /**
     * Set from a string resource; the value "1" switches createNewsView to uppercase titles with
     * coloured backgrounds.
     */
    private String franceInterFlag = "";


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ala_une, container, false);

        // Created on the thread running onCreateView (the UI thread), so the posted auto-scroll
        // runnable changes the pager on that thread.
        handler = new Handler();

        // Empty lists rather than null, so the gallery touch callback can check size() before any
        // news has loaded.
        newsItems = new ArrayList<NewsItemDto>();
        uneNewsItems = new ArrayList<NewsItemDto>();
        autoScrollPosition = 1;

        galleryPager = (GalleryViewPager) view.findViewById(R.id.pagerImageALaUne);

        application = (TalviRenApplication) getActivity().getApplication();

        franceInterFlag = getActivity().getResources().getString(R.string.is_france_inter);

        pullRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
        // The four pull-state callbacks each report a distinct pull state (0 to 3) to the host
        // activity.
        pullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh finishes at once and reloads no data. It only stops the stats job
                // that onPullToRefresh started.
                pullRefreshScrollView.onRefreshComplete();
                StatsTracker.getInstance().stopJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
            }


            @Override
            public void onPullToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ((ArticleHostActivity) getActivity()).setPullState(0);
                StatsTracker.getInstance().startJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
            }

            @Override
            public void onReleaseToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ((ArticleHostActivity) getActivity()).setPullState(1);
            }

            @Override
            public void onRefreshing(PullToRefreshBase<ScrollView> refreshView) {
                ((ArticleHostActivity) getActivity()).setPullState(2);
            }

            @Override
            public void onReset(PullToRefreshBase<ScrollView> refreshView) {
                ((ArticleHostActivity) getActivity()).setPullState(3);
            }
        });
        scrollView = pullRefreshScrollView.getRefreshableView();

        if (galleryPager != null) {
            galleryPager.setGalleryInterface(new GalleryViewPager.GalleryInterface() {

                @Override
                public void onTouchDown() {
                    // A touch stops auto-scroll. onTouchUp does not restart it, so it stays
                    // stopped until showNews schedules it again.
                    handler.removeCallbacks(autoScrollRunnable);
                }

                @Override
                public void onTouchUp() {
                    if (uneNewsItems.size() != 0) {
                        // The pager index can be at or past the list size, so it is wrapped with
                        // modulo. For example, current item 7 with 3 headline items opens item 7 %
                        // 3 = 1.
                        int nbNews = galleryPager.getCurrentItem();
                        if (nbNews >= uneNewsItems.size()) {
                            nbNews = nbNews % uneNewsItems.size();
                        }
                        // Stays empty when the item is neither an article nor a broadcast, or when
                        // its DTO is null. It is stored on the application after the detail screen
                        // opens.
                        String webUrl = "";
                        if (uneNewsItems.get(nbNews).type.equals(ConstanteNews.ARTICLE)) {
                            if (uneNewsItems.get(nbNews).getArticleDto() != null) {
                                webUrl = uneNewsItems.get(nbNews).getArticleDto().getWebUrl();
                            }
                        } else if (uneNewsItems.get(nbNews).type.equals(ConstanteNews.BROADCAST)) {
                            if (uneNewsItems.get(nbNews).getBroadcastDto() != null) {
                                webUrl = uneNewsItems.get(nbNews).getBroadcastDto().getWebUrl();
                            }
                        }
                        openInfoActu(nbNews, ConstanteNews.UNE);
                        application.setTag(webUrl);

                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for onEventMainThread. busContext must already be injected, which
        // AlaUneFragment_ does in onCreate.
        busContext.getSynchronisationBus().register(this);
        Log.i("alaUne", " onStart()");
    }

    /**
     * Shows whatever is stored now while a new synchronisation runs; the bus events that the
     * synchronisation sends call loadNews again.
     */
    void reloadNews() {
        articles = new ArrayList<ArticleDto>();
        ((ArticleHostActivity) getActivity()).synchronize();
        loadNews();
    }

    @Override
    public void onStop() {
        busContext.getSynchronisationBus().unregister(this);
        super.onStop();
        // Stops the auto-scroll loop while the fragment is not visible; onPause does the same
        // thing.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * Posts one run after 4000 ms. Callers that restart the loop must call removeCallbacks first,
     * or two loops would each advance the pager.
     */
    public void scheduleAutoScroll() {
        handler.postDelayed(autoScrollRunnable, 4000);
    }

    void scrollToNextPage() {
        // Post-increment: this moves to the current index and then advances the field, so the
        // targets go 1, 2, 3… The index is not wrapped here.
        galleryPager.setCurrentItem((autoScrollPosition++), true);
    }

    /**
     * Each run moves the pager one page and then posts itself again, so it loops every 4 s until
     * removeCallbacks cancels it.
     */
    private Runnable autoScrollRunnable = new Runnable() {

        @Override
        public void run() {
            scrollToNextPage();
            scheduleAutoScroll();
        }
    };


    void loadNews() {
        // The local list hides the field, so the field is replaced only after filling and
        // breaking-news removal, and showNews never sees a half-processed list.
        List<NewsItemDto> newsItems = actualiteNewsService.findAll();
        // With no news items the headline list is not read at all and the error placeholder is
        // shown. The fields keep their previous contents.
        if (newsItems.size() == 0) {
            this.showConnectionError();
        } else {
            completeNewsService.fillNewsItems(newsItems);
            completeNewsService.removeBreakingNews(newsItems);

            this.newsItems = newsItems;

            // The headline list uses fillAndShrink rather than fillNewsItems, then has breaking
            // news removed the same way as the main list.
            List<NewsItemDto> tempuneItems = uneNewsService.findAll();
            completeNewsService.fillAndShrink(tempuneItems);
            completeNewsService.removeBreakingNews(tempuneItems);

            uneNewsItems = tempuneItems;

            showNews();
        }
    }


    public void showNews() {

        // This can run from a posted runnable after the fragment has gone, so it stops when the
        // fragment is detached or has no activity.
        if (!isDetached() && this.getActivity() != null) {
            placeHolderLayout.setVisibility(View.GONE);

            if (newsItems != null) {

                //Si les deux listes sont vides
                if (uneNewsItems.size() == 0 && newsItems.size() == 0) {
                    this.showConnectionError();
                } else {
                    List<NewsItemDto> mainList = new ArrayList<NewsItemDto>();
                    mainList.addAll(this.newsItems);
                    adapterListener = new NewsPagerAdapter.NewsPagerListener() {

                    };
                    // One configured title per headline item, passed to the adapter together with
                    // the items.
                    ArrayList<String> titlesList = newsConfigService.findNewsListConfigurationTitle(uneNewsItems);


                    adapter = new NewsPagerAdapter(getActivity(), uneNewsItems, adapterListener, titlesList);
                    if (uneNewsItems != null) {
                        Log.i("DEBUG_RFR", "nombre article une =" + uneNewsItems.size());
                    }
                    galleryPager.setAdapter(adapter);

                    // The gallery is made visible and auto-scroll restarts only when there are
                    // headline items. Any pending run is cancelled first, so only one loop is ever
                    // queued.
                    if (uneNewsItems.size() > 0) {
                        galleryPager.setVisibility(View.VISIBLE);

                        if (handler != null) {
                            handler.removeCallbacks(autoScrollRunnable);
                        }
                        autoScrollPosition = 1;
                        scheduleAutoScroll();
                    } else if (uneNewsItems.size() == 0) {
                    }

                    //Les autres news
                    newsListLayout.removeAllViews();
                    for (int i = 0; i < this.newsItems.size(); i++) {
                        View newsView = this.createNewsView(this.newsItems.get(i), i, null);
                        // A final copy of the index is captured for the click listener; it is the
                        // item's position in newsItems and is opened with the NEWSACTU type.
                        final int position = i;
                        newsView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openInfoActu(position, ConstanteNews.NEWSACTU);
                            }
                        });
                        newsListLayout.addView(newsView);
                    }
                }
            }
        }
    }


    /**
     * Opens the detail pager at the given position. The bundle carries the position, a category id
     * of 0 and, if it is not empty, the news type.
     */
    public void openInfoActu(int position, String type) {
        Fragment fragment = new InfoActuViewPagerFragment_();
        Bundle bundle = new Bundle();
        bundle.putInt("POSTION_ACTUALITE", position);
        bundle.putLong("ID_RUBRIQUE", 0);
        if (!type.equals("")) {
            bundle.putString("TYPE_ACTU", type);
        }
        fragment.setArguments(bundle);
        // Uses getParentFragment(), so this fragment must be nested in another fragment. The
        // detail replaces content_frame and is added to the back stack, so Back returns here.
        FragmentTransaction fragmentTransaction = getParentFragment().getFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.content_frame, fragment, null);

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        ((ArticleHostActivity) getActivity()).hideBreakingNews();
    }

    protected void showConnectionError() {

        // A new tracker is created for each call, so every call records one connection-error page
        // view.
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.init(getActivity());
        Log.i("debugTag", "tag:    " + getActivity().getString(R.string.tag_erreur_connexion));
        tracker.trackPage(getActivity().getString(R.string.tag_erreur_connexion), true, true);


        placeHolderLayout.setVisibility(View.VISIBLE);
        // STOPED or ERROR shows the error layout. Any other state shows the pending layout, and
        // the animation starts only when that layout was hidden, so repeated calls during a sync
        // do not restart it. A null state leaves both layouts as they are.
        if (syncState != null) {
            if ((syncState == SynchronisationStat.State.STOPED) || (syncState == SynchronisationStat.State.ERROR)) {
                errorLayout.setVisibility(View.VISIBLE);
                pendingLayout.setVisibility(View.INVISIBLE);
            } else {
                errorLayout.setVisibility(View.INVISIBLE);
                if (pendingLayout.getVisibility() == View.INVISIBLE) {
                    startPendingAnimation();
                    pendingLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * When the rotation ends it starts again while both the placeholder and the pending layout are
     * visible; hiding either one ends the loop.
     */
    private void startPendingAnimation() {
        Animation animationPending = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate_pull_to_refresh);
        pendingImage.startAnimation(animationPending);
        animationPending.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (placeHolderLayout.getVisibility() == View.VISIBLE
                        && pendingLayout.getVisibility() == View.VISIBLE) {
                    startPendingAnimation();
                }
            }
        });
    }


    protected void hidePlaceHolder() {
        // Sets INVISIBLE, while showNews sets GONE; the pending animation stops in both cases
        // because the placeholder is no longer VISIBLE.
        if (placeHolderLayout.getVisibility() == View.VISIBLE) placeHolderLayout.setVisibility(View.INVISIBLE);
    }

    // Bus Event Listening
    public void onEventMainThread(SynchroServiceEventDto synchroServiceEvent) {
        // greenrobot EventBus calls methods named onEventMainThread on the main thread. Events
        // without a synchronisation state are ignored.
        if (synchroServiceEvent != null && synchroServiceEvent.getSynchronisationStat() != null) {
            syncState = synchroServiceEvent.getSynchronisationStat();
            // The placeholder is refreshed only when it is already on screen, so the error or
            // pending layout follows the new state.
            if (placeHolderLayout.getVisibility() == View.VISIBLE) {
                showConnectionError();
            }
            switch (synchroServiceEvent.getSynchronisationStat()) {
                case IN_PROGRESS:
                    if (synchroServiceEvent.getSynchroInProgress() != null) {
                        switch (synchroServiceEvent.getSynchroInProgress()) {
                            // News can be shown once the news part of the synchronisation ends,
                            // before the whole run finishes.
                            case END_NEWS_ACTUALITE:
                                loadNews();
                                break;

                            default:
                                break;
                        }
                    }
                    break;

                case ERROR:
                case SUCCESS:
                    // On both ERROR and SUCCESS the placeholder is hidden first. If loadNews then
                    // finds no news, showConnectionError shows it again.
                    hidePlaceHolder();
                    loadNews();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Inflates one list row for a news item. The image URL is the application prefix, then the
     * large thumbnail size, then the item's image path; with no path the URL is null. Items that
     * are neither articles nor broadcasts get empty titles and no image.
     */
    public View createNewsView(NewsItemDto item, int position, ViewGroup parentSubList) {
        String imageSize = getActivity().getResources().getString(R.string.thumbnail_large_2x);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ala_une, parentSubList, false);

        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);

        String mainTitle = "";
        String title = "";
        if (item.getType().equals(ConstanteNews.ARTICLE)) {
            if (item.getArticleDto() != null) {


                String imageUrl = application.getImagePrefix();
                if (item.getArticleDto().getImagePath() != null) {
                    imageUrl += imageSize + item.getArticleDto().getImagePath();
                } else {
                    imageUrl = null;
                }
                ImageView imgNews = (ImageView) view.findViewById(R.id.imgNews);
                // Exceptions from the image loader are ignored, so a failed image never stops the
                // row from being built.
                try {
                    ImageLoader.getInstance().displayImage(imageUrl, imgNews);
                } catch (Exception e) {
                }


                title = item.getArticleDto().getTitle();
                // The header text is the label of the article's category, looked up by the article
                // identifier turned into a string.
                mainTitle = newsConfigService.findCategoryDetailForArticle(item.getArticleDto().getIdentifiant() + "").getLabel();
            }
        } else if (item.getType().equals(ConstanteNews.BROADCAST)) {
            if (item.getBroadcastDto() != null) {
                String imageUrl = application.getImagePrefix();
                if (item.getBroadcastDto().getImagePath() != null) {
                    imageUrl += imageSize + item.getBroadcastDto().getImagePath();
                } else {
                    imageUrl = null;
                }
                ImageView imgNews = (ImageView) view.findViewById(R.id.imgNews);
                try {
                    ImageLoader.getInstance().displayImage(imageUrl, imgNews);
                } catch (Exception e) {
                }

                title = item.getBroadcastDto().getTitle();
                // For a broadcast the header text is the title of its program, looked up by
                // program id.
                mainTitle = newsConfigService.findProgramDetailForBroadcast(Long.valueOf(item.getBroadcastDto().getProgramId())).getTitle();
            }
        }

        if (franceInterFlag.equals("1")) {
            TextView txtMainTitle = (TextView) view.findViewById(R.id.txtMainTitle);
            Spanned mainTitleSpanable;
            final int headerFontSize = 5;
            int headerCategoryBackgroundColor = 0xFFCE0000;
            Spanned titleSpanable;
            int headerBackgroundColor = 0xFF272727;
            // A header size of 5 dp is converted to pixels for FontSizeSpan.
            final int mainTitleFontSize = DimensionUtils.dpToPx(getResources(), headerFontSize);
            // The category header is set only when it is not empty; otherwise the row's main-title
            // view keeps its layout text.
            if (mainTitle != null && mainTitle.length() > 0) {
                String text = mainTitle.toUpperCase() + " ";
                Spannable wordtoSpan = new SpannableString(text);
                // This span covers the empty range 0 to 0; the BackgroundColorSpan on the next
                // line colours the whole uppercase text plus its trailing space.
                wordtoSpan.setSpan(new FontSizeSpan(mainTitleFontSize, headerCategoryBackgroundColor), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new BackgroundColorSpan(headerCategoryBackgroundColor), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mainTitleSpanable = wordtoSpan;
                txtMainTitle.setText(mainTitleSpanable);
            }

            String text = title.toUpperCase() + " ";
            Spannable wordtoSpan = new SpannableString(text);
            wordtoSpan.setSpan(new FontSizeSpan(mainTitleFontSize, headerBackgroundColor), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new BackgroundColorSpan(headerBackgroundColor), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleSpanable = wordtoSpan;
            txtTitle.setText(titleSpanable);
        } else {
            // Without the flag the title is shown plain, as it came from the DTO.
            txtTitle.setText(title);
        }
        return view;
    }

    @Override
    public void onResume() {
        // Tells listeners on the default EventBus, which is separate from the synchronisation bus,
        // that the headline menu is active.
        MenuActifEventDto menuActif = new MenuActifEventDto();
        menuActif.setMenuActivee("ALAUNE");
        EventBus.getDefault().post(menuActif);

        super.onResume();
        Log.i("alaUne", " onResume()");

        // Calls the Facebook SDK to log an app activation on each resume, using the app id from
        // resources.
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));

    }


}
