/*
 * Shows a list of news items beside an article pane and a top menu bar. onCreate reads the title,
 * news id, news type and rubrique id from the arguments. Once the views exist, initViews builds
 * the adapter, menu and banner, and onStart calls loadNews, which picks a source by type and hands
 * the list to setNewsItems. That selects the stored newsId and puts an article pager fragment into
 * detailLayout. Row taps and trackPage callbacks keep newsId and selectedPosition in step and
 * switch the menu buttons, while the favourites and podcast buttons go through the programme,
 * broadcast and podcast services.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.PodcastInfoDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSA;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArticleReadListener;
import unnamed.AudioPlaybackHost;
import unnamed.SectionNewsListAdapter;
import unnamed.PublicityBanner;
import unnamed.ShareController;
import unnamed.AppUtils;

/**
 * Implements ArticleReadListener so the article pane can report the item it shows through
 * trackPage. The service fields are not assigned in this class and must be set before loadNews or
 * any menu action runs.
 */
public class InfoArticleSectionFragment extends Fragment implements ArticleReadListener {
    /**
     * Starts as "" and is replaced in onCreate by getArgumentString, which returns "" rather than
     * null for a missing key.
     */
    private String title = "";
    /**
     * Empty when the fragment was set up with setNewsArguments, which stores no rubrique id;
     * createArticleFragment then passes 0.
     */
    private String rubriqueId;
    /**
     * Identifier of the item to select; row taps and trackPage update it, so the loadNews in each
     * onStart reselects the item last shown.
     */
    private String newsId;
    private NewsType newsType;
    /**
     * Index of the row whose article is in the pane. It starts at 0, so before selectItem runs, a
     * tap on row 0 is treated as already shown.
     */
    private int selectedPosition = 0;
    protected ShareController shareController;
    protected RetrieveNewsMostReadSA mostReadService;
    protected RetrieveNewsByCategorySA categoryNewsService;
    protected RetreiveNewsCompleteSAImpl completeNewsService;
    protected RetrieveNewsUneSA uneService;
    protected RetrieveNewsActualiteSA actualiteService;
    protected RetrieveNewsMostCommentedSA mostCommentedService;
    protected RetrieveNewsConfigurationSAImpl configurationService;
    protected RetrievePodcastSA podcastService;
    protected RetrieveBroadcastSA broadcastService;
    /**
     * Set by trackPage when the shown item has a podcast; it stays null until then, and the
     * podcast click passes it on as it is.
     */
    private Long programId;
    private ImageView favorisIcon;
    private TalviRenApplication application;
    /**
     * Set by loadNews to the ConstanteNews key for newsType; while it is empty,
     * createArticleFragment leaves TYPE_ACTU out.
     */
    private String actuType = "";
    /**
     * Read from the is_france_inter string resource; the favourites button is shown and refreshed
     * only when it equals "1".
     */
    private String favorisEnabled = "";
    protected CreateDeleteUpdateProgramDetailSA programDetailService;

    protected RetrieveArticleSA articleService;
    protected ListView listView;
    private SectionNewsListAdapter newsListAdapter;
    protected RelativeLayout shareLayout;
    protected RelativeLayout podcastLayout;
    protected RelativeLayout navigateurLayout;
    protected RelativeLayout txtSizeLayout;
    protected RelativeLayout favorisLayout;
    protected RelativeLayout publicityLayout;
    private TextView menuTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArgumentString("title_menu");
        newsId = getArgumentString("news_id");
        // getInt falls back to 0, which fromValue rejects with a RuntimeException, so the
        // arguments must be set through setCategoryArguments or setNewsArguments before the
        // fragment is created.
        newsType = NewsType.fromValue(getArguments().getInt("news_type", 0));
        rubriqueId = getArgumentString("rubrique_id");
    }

    private String getArgumentString(String key) {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getString(key) != null ? arguments.getString(key) : "";
    }

    /**
     * Replaces the whole argument bundle; the type is fixed to Category, and the rubrique id is
     * passed on to the article pane.
     */
    public void setCategoryArguments(String title, String rubriqueId, String newsId) {
        Bundle arguments = new Bundle();
        arguments.putString("title_menu", title);
        arguments.putString("rubrique_id", rubriqueId);
        arguments.putInt("news_type", NewsType.Category.value);
        arguments.putString("news_id", newsId);
        setArguments(arguments);
    }

    /**
     * Stores no rubrique id, so rubriqueId reads back as "" and the article pane receives
     * ID_RUBRIQUE 0.
     */
    public void setNewsArguments(NewsType newsType, String title, String newsId) {
        Bundle arguments = new Bundle();
        arguments.putString("title_menu", title);
        arguments.putInt("news_type", newsType.value);
        arguments.putString("news_id", newsId);
        setArguments(arguments);
    }

    /**
     * actuType is recorded before setNewsItems because setNewsItems leads to
     * createArticleFragment, which reads it. Every type except BreakingNews reads the same
     * application list and differs only in the actuType it records.
     */
    protected void loadNews() {
        List<NewsItemDto> newsItems = new ArrayList<>();
        switch (newsType) {
            case BreakingNews:
                newsItems = loadBreakingNews();
                actuType = ConstanteNews.BREAKINGNEWS;
                break;
            case Category:
                newsItems = loadNewsList();
                actuType = ConstanteNews.RUBRIQUE;
                break;
            case MostRead:
                newsItems = loadNewsList();
                actuType = ConstanteNews.MOSTREAD;
                break;
            case MostCommented:
                newsItems = loadNewsList();
                actuType = ConstanteNews.MOSTCOMMENTED;
                break;
            case Une:
                newsItems = loadNewsList();
                actuType = ConstanteNews.UNE;
                break;
            case NewsActu:
                newsItems = loadNewsList();
                actuType = ConstanteNews.NEWSACTU;
                break;
        }
        setNewsItems(newsItems);
    }

    /**
     * Breaking-news articles come first, sorted by AppUtils.sortArticles and each wrapped as an
     * ARTICLE item, followed by the application's news items; fillNewsItems then runs over the
     * combined list. Example: two breaking articles and five application items give seven rows,
     * with the articles at indices 0 and 1.
     */
    private List<NewsItemDto> loadBreakingNews() {
        List<NewsItemDto> newsItems = new ArrayList<>();
        List<ArticleDto> articles = new ArrayList<>();
        Map<String, Object> parms = new HashMap<>();
        parms.put("breaking_news", true);
        articles.addAll(articleService.findAllByCriteria(parms));

        if (articles.size() > 0) {
            AppUtils.sortArticles(articles);
            for (ArticleDto article : articles) {
                NewsItemDto newsItem = new NewsItemDto();
                newsItem.setArticleDto(article);
                // The identifier is stored as a string so findPosition can compare it with news
                // ids.
                newsItem.setIdentifiant(article.getIdentifiant().toString());
                newsItem.setType(ConstanteNews.ARTICLE);
                newsItems.add(newsItem);
            }
        }

        newsItems.addAll(application.getNewsItems());
        completeNewsService.fillNewsItems(newsItems);
        return newsItems;
    }

    /**
     * No filtering by type happens here; the application's list is filled and returned as the
     * rows.
     */
    private List<NewsItemDto> loadNewsList() {
        List<NewsItemDto> newsItems = application.getNewsItems();
        completeNewsService.fillNewsItems(newsItems);
        return newsItems;
    }

    /**
     * Replacing the items and then reselecting newsId rebuilds the article pane for the new list.
     */
    protected void setNewsItems(List<NewsItemDto> newsList) {
        newsListAdapter.setItems(newsList);

        selectItem(newsId);
    }

    /**
     * Retourner la position de l'actualité sélectionnée
     *
     * @param identifiant identifiant de l'actualité sélectionnée
     * @return position de l'actualité sélectionnée
     */
    private int findPosition(String identifiant) {
        // Linear scan over the adapter; when nothing matches, or the list is empty, position stays
        // 0. Example: ids [a, b, c] with "b" give 1, and with "z" give 0.
        int position = 0;
        for (int p = 0; p < newsListAdapter.getCount(); p++) {
            if (newsListAdapter.getNewsItem(p).getIdentifiant().equals(identifiant)) {
                position = p;
                break;
            }
        }
        return position;
    }

    /**
     * Scrolls to the matching row, checks it, records it as selected and shows its article in
     * detailLayout. With an empty adapter only the scroll happens, and the pane is left as it was.
     */
    protected void selectItem(String identifiant) {
        int position = findPosition(identifiant);
        listView.setSelection(position);

        if (newsListAdapter.getCount() > 0) {
            listView.setItemChecked(position, true);
            listView.setSelection(position);
            selectedPosition = position;
            NewsItemDto newsItem = newsListAdapter.getNewsItem(position);
            Fragment f = createArticleFragment(newsItem);
            replaceFragment(f, R.id.detailLayout);
        }
    }

    /**
     * Must run after the view hierarchy exists and after listView, shareLayout and publicityLayout
     * are assigned, since initMenu calls getView() and the list and banner use those fields. It
     * also assigns application, which loadNews and the favourites code read.
     */
    void initViews() {
        favorisEnabled = getActivity().getResources().getString(R.string.is_france_inter);
        newsListAdapter = new SectionNewsListAdapter(getActivity());
        application = (TalviRenApplication) getActivity().getApplication();

        shareController.init(getActivity(), shareLayout, getPlaybackHost());

        // Init menu
        initMenu();

        // Init list view
        listView.setAdapter(newsListAdapter);
        listView.setOnItemClickListener(itemClickListener);
        // Pauses image loading in the shared ImageLoader while the list is dragged or flung.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        PublicityBanner pubBanner = new PublicityBanner(getActivity(), publicityLayout);
        View pubView = pubBanner.getBannerView();
        // The banner's view is added into publicityLayout, the container that was passed to the
        // banner.
        publicityLayout.addView(pubView);
    }

    /**
     * Runs on every start, so the list is reloaded and newsId reselected each time the fragment
     * becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();

        showTitle(title);

        // Lancer le chargement de la liste des actualités,
        // la sélection dépend de la position de la news
        loadNews();
    }

    @Override
    public void onResume() {
        // Reports an app activation to the Facebook app-events logger with the app id resource,
        // before the normal resume.
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();
    }

    /**
     * The child fragment manager makes the article fragment belong to this fragment. The
     * transaction is not added to the back stack, so Back does not step through earlier articles,
     * and commit applies it asynchronously.
     */
    private void replaceFragment(Fragment fragment, int layoutId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(layoutId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Shared by every menu view bound in bindMenuClicks. It dispatches on view id, and icon ids
     * share cases with their layouts, so a click on either does the same thing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.back_layout:
                case R.id.back_ic_gauche:
                    // Pops the activity's fragment back stack, not this fragment's child stack.
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case R.id.share_layout:
                case R.id.share_ic_partage:
                    shareController.share();
                    break;
                case R.id.podcast_layout:
                    // programId is still null if trackPage has not yet reported an item with a
                    // podcast.
                    onPodcastClick(programId);
                    break;
                case R.id.txtSize_layout:
                case R.id.txtSize_ic_text_size:
                    getPlaybackHost().showTextSizeDialog();
                    break;
                case R.id.favoris_layout:
                    // true makes refreshFavoris toggle and save the favourite before it redraws
                    // the star.
                    refreshFavoris(true);
                    break;
                case R.id.navigateur_layout:
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.setMessage(getString(R.string.navigateur_info));
                    builder.setNegativeButton(R.string.navigateur_annuler, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.setPositiveButton(R.string.navigateur_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The application's feed URL is opened by whichever app handles
                            // ACTION_VIEW for it.
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(application.getFeedUrl()));
                            startActivity(browse);
                        }
                    });
                    builder.show();
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap on the row already shown is ignored, so the pane is not rebuilt. Otherwise
            // newsId is updated so a later reload reselects this item.
            if (selectedPosition != position) {
                NewsItemDto news = newsListAdapter.getNewsItem(position);
                Fragment f = createArticleFragment(news);
                replaceFragment(f, R.id.detailLayout);
                newsId = news.getIdentifiant();
                selectedPosition = position;
            }
        }
    };

    /**
     * Inflates getMenuLayoutId() into menu_content, so overriding that method swaps the menu. It
     * keeps the buttons that trackPage and refreshFavoris change and binds their clicks before
     * adding the menu. getView() must already be non-null.
     */
    protected void initMenu() {
        FrameLayout menuContent = (FrameLayout) getView().findViewById(R.id.menu_content);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View menu = inflater.inflate(getMenuLayoutId(), menuContent, false);
        menuTitle = (TextView) menu.findViewById(R.id.txtMenuTitle);
        podcastLayout = (RelativeLayout) menu.findViewById(R.id.podcast_layout);
        navigateurLayout = (RelativeLayout) menu.findViewById(R.id.navigateur_layout);
        txtSizeLayout = (RelativeLayout) menu.findViewById(R.id.txtSize_layout);
        favorisIcon = (ImageView) menu.findViewById(R.id.favoris_icon);
        favorisLayout = (RelativeLayout) menu.findViewById(R.id.favoris_layout);
        bindMenuClicks(menu);
        menuContent.addView(menu);
    }

    private void showTitle(String title) {
        // menuTitle is null until initMenu has run, and the title is skipped in that case.
        if (menuTitle != null) {
            menuTitle.setText(title);
        }
    }

    /**
     * @return Le layout de menu
     */
    public int getMenuLayoutId() {
        return R.layout.navbar_info_article;
    }

    /**
     * Faire les ClickListener du menu
     *
     * @param view View de menu
     */
    public void bindMenuClicks(View view) {
        view.findViewById(R.id.back_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.share_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.podcast_layout).setOnClickListener(clickListener);
        // Text size is bound on its icon rather than on txtSize_layout; the click listener handles
        // both ids.
        view.findViewById(R.id.txtSize_ic_text_size).setOnClickListener(clickListener);
        view.findViewById(R.id.favoris_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.navigateur_layout).setOnClickListener(clickListener);
    }

    /**
     * The podcast case is tested first, so an item with a podcast shows the podcast button even
     * when isSecondaryTheme is also true. Afterwards the row for identifiant is checked and
     * selectedPosition updated, so a tap on that row is then ignored.
     */
    @Override
    public void trackPage(String identifiant, boolean hasPodcast, boolean isSecondaryTheme) {
        newsId = identifiant;

        if (hasPodcast) {
            // The podcast button looks up the podcast of the shown broadcast's programme.
            programId = Long.valueOf(broadcastService.findBroadcastByIdentifier(identifiant).getProgramId());
            podcastLayout.setVisibility(View.VISIBLE);

            txtSizeLayout.setVisibility(View.VISIBLE);
            navigateurLayout.setVisibility(View.GONE);
            updateFavorisVisibility(true);

            // false only redraws the star for the current programme without changing it.
            refreshFavoris(false);
        } else if (isSecondaryTheme) {
            podcastLayout.setVisibility(View.GONE);
            txtSizeLayout.setVisibility(View.GONE);
            navigateurLayout.setVisibility(View.VISIBLE);
            updateFavorisVisibility(false);
        } else {
            podcastLayout.setVisibility(View.GONE);
            navigateurLayout.setVisibility(View.GONE);
            txtSizeLayout.setVisibility(View.VISIBLE);
            updateFavorisVisibility(false);
        }

        int position = findPosition(identifiant);
        listView.setItemChecked(position, true);
        listView.setSelection(position);
        selectedPosition = position;
    }

    private void updateFavorisVisibility(boolean v) {
        // Example: favorisEnabled "0" hides the layout even when v is true.
        boolean visible = favorisEnabled.equals("1") && v;
        favorisLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing unless favorisEnabled is "1". The star is drawn from the DTO after any toggle,
     * so a click shows the new state at once; a null isFavoris draws the inactive star.
     */
    private void refreshFavoris(boolean isClicked) {
        if (favorisEnabled.equals("1")) {
            ProgramDetailDto program = loadProgramDetail();
            if (isClicked) {
                toggleFavoris(program);
            }
            if (program.isFavoris() != null && program.isFavoris()) {
                favorisIcon.setImageResource(R.drawable.icon_etoile_actif);
            } else {
                favorisIcon.setImageResource(R.drawable.icon_etoile_inactif);
            }
        }
    }

    private void toggleFavoris(ProgramDetailDto program) {
        // A null isFavoris() is treated as inactive, for example on the empty DTO that
        // loadProgramDetail returns when no broadcast matches.
        program.setFavoris(!Boolean.TRUE.equals(program.isFavoris()));
        // The toggled DTO is saved before refreshFavoris redraws the icon from it.
        programDetailService.update(program);
    }

    /**
     * Uses the application's last sync time, as a string, as the broadcast identifier, then
     * fetches the programme detail for that broadcast's programme id. With no sync time or no
     * matching broadcast it returns a new empty ProgramDetailDto rather than null.
     */
    private ProgramDetailDto loadProgramDetail() {

        Long syncTime = application.getLastSyncTime();
        ProgramDetailDto program = new ProgramDetailDto();

        if (syncTime != null) {
            BroadcastDto currentBroadcast = broadcastService.findBroadcastByIdentifier(syncTime.toString());
            if (currentBroadcast != null) {
                program = configurationService.findProgramDetailForBroadcast(Long.valueOf(currentBroadcast.getProgramId()));
            }
        }

        return program;
    }

    /**
     * @return Host activity
     */
    private AudioPlaybackHost getPlaybackHost() {
        // The host activity must implement AudioPlaybackHost, or this cast throws
        // ClassCastException.
        return (AudioPlaybackHost) getActivity();
    }

    /**
     * Builds the pager fragment with the item's list position, the rubrique id as a long and, when
     * known, TYPE_ACTU. Example: rubriqueId "12" gives ID_RUBRIQUE 12 and an empty one gives 0; a
     * non-numeric one makes Long.valueOf throw NumberFormatException.
     */
    private Fragment createArticleFragment(NewsItemDto news) {
        String identifiant = news.getIdentifiant();
        Fragment infoActuViewPagerFragment = new InfoActuViewPagerFragment_();
        Bundle bundle = new Bundle();
        bundle.putInt("POSTION_ACTUALITE", findPosition(identifiant));
        if (rubriqueId != null && !rubriqueId.isEmpty()) {
            Long rubId = Long.valueOf(rubriqueId);
            bundle.putLong("ID_RUBRIQUE", rubId);
        } else {
            bundle.putLong("ID_RUBRIQUE", 0L);
        }
        if (!actuType.equals("")) {
            bundle.putString("TYPE_ACTU", actuType);
        }
        infoActuViewPagerFragment.setArguments(bundle);
        return infoActuViewPagerFragment;
    }

    /**
     * Queries podcasts by programme id and opens only the first result; a null or empty result
     * opens nothing.
     */
    protected void loadPodcast(Long identifiantProgramme) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("identifiant_programme", identifiantProgramme);
        List<PodcastInfoDto> list = podcastService.findAllByCriteria(parms);
        if (list != null && list.size() > 0) {
            openPodcast(list.get(0).getAndroidRfUrl(), list.get(0).getAndroidGenUrl());
        }
    }

    void openPodcast(String url, String urlXml) {
        // A null main URL is passed on as "", while urlXml goes through unchanged.
        if (url == null) {
            url = "";
        }

        getPlaybackHost().openPodcast(url, urlXml, false);
    }

    /**
     * On podcast clicked
     *
     * @param identifiantProgramme Identifiant programme/broadcast
     */
    public void onPodcastClick(Long identifiantProgramme) {
        // showPlayer is called whether or not a podcast was found and opened.
        loadPodcast(identifiantProgramme);
        getPlaybackHost().showPlayer();
    }

    /**
     * Types d'actualités
     */
    public enum NewsType {
        Category(1),
        BreakingNews(2),
        Une(3),
        NewsActu(4),
        MostCommented(5),
        MostRead(6);

        /**
         * The number stored in the arguments bundle under news_type; fromValue maps it back.
         */
        public final int value;

        private NewsType(int value) {
            this.value = value;
        }

        /**
         * Maps 1 to 6 to the constants. Any other number, including the 0 that a missing argument
         * yields, throws RuntimeException.
         */
        public static NewsType fromValue(int value) {
            NewsType type;
            switch (value) {
                case 1:
                    type = Category;
                    break;
                case 2:
                    type = BreakingNews;
                    break;
                case 3:
                    type = Une;
                    break;
                case 4:
                    type = NewsActu;
                    break;
                case 5:
                    type = MostCommented;
                    break;
                case 6:
                    type = MostRead;
                    break;
                default:
                    throw new RuntimeException();
            }
            return type;
        }
    }
}
