/*
 * Shows a tablet news list for one category (rubrique), or for the most-read or most-commented
 * ranking, and opens the chosen article in the parent fragment's center layout. onCreate reads the
 * arguments set by one of the two setters. onStart registers on the synchronisation bus and loads
 * the list that matches newsType, and later sync events reload it. Each load method fetches a list
 * from its service, passes it through fillAndShrink and hands it to displayNews, which keeps it in
 * shownNews and turns it into adapter rows for displayItems. A pending CONTENT deep link overrides
 * the category at load time and, once the list is shown, opens its article. Views and services are
 * assigned by TabletRubriqueActualityFragment_ before setupAdapter and onStart run.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualityUneDtoFactory;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSA;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AudioPlaybackHost;
import unnamed.CategoryFinder;
import unnamed.DeepLinkManager;
import unnamed.NewsListAdapter;
import unnamed.NewsListHelper;

public class TabletRubriqueActualityFragment extends Fragment implements NewsListHelper.ItemClickListener {

    /**
     * Category id sent as the "idcategory" criterion; loadFromDatabase may replace it with a deep
     * link's category.
     */
    private String rubriqueId;
    private String rubriqueTitle;
    /**
     * Chooses which list onStart loads and which arguments onItemClick builds.
     * setRubriqueArguments stores no "news_type", so those fragments get fromValue(1).
     */
    private InfoArticleSectionFragment.NewsType newsType ;

    protected ListView listView;
    protected TextView titleView;
    protected LinearLayout contentLayout;
    protected NewsListHelper newsListHelper;

    protected RetrieveNewsMostCommentedSA mostCommentedNewsService;
    protected RetrieveNewsActualiteSA actualiteNewsService;
    protected RetrieveNewsUneSA uneNewsService;
    protected RetrieveArticleSA articleService;
    protected RetrieveNewsByCategorySA categoryNewsService;
    protected RetrieveNewsMostReadSA mostReadNewsService;
    protected RetreiveNewsCompleteSAImpl completeNewsService;

    private NewsListAdapter listAdapter;
    protected NewsItemActualityUneDtoFactory newsItemFactory;
    protected BusContext busContext;

    private AppPreferences preferences;
    /** The news the list shows, which an article opened from it pages through. */
    private List<NewsItemDto> shownNews;
    /**
     * Cleared while the adapter is being refilled and set again afterwards; a displayItems call
     * made while it is false skips the refill.
     */
    private boolean updatingList = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so a setter must have run first. setNewsTypeArguments
        // stores neither key read here, so rubriqueId and rubriqueTitle stay null for ranked
        // lists, and its "TITLE" entry is not read by this class.
        rubriqueId = getArguments().getString("rubrique_id");
        rubriqueTitle = getArguments().getString("rubrique_title");
        newsType = InfoArticleSectionFragment.NewsType.fromValue(getArguments().getInt("news_type",1));
    }

    /**
     * Runs once the views are bound; listView must already be set. preferences is only created
     * here, so a sync event arriving earlier would find it null.
     */
    void setupAdapter() {
        preferences = new AppPreferences(getActivity());

        newsListHelper.init(getActivity());
        listAdapter = new NewsListAdapter(getActivity());
        listAdapter.setItemClickListener(this);
        listView.setAdapter(listAdapter);

    }

    /**
     * Each setter replaces the whole bundle, so after calling both only the last one's keys
     * remain.
     */
    public void setRubriqueArguments(String rubriqueTitle, String rubriqueId) {
        Bundle bundle = new Bundle();
        bundle.putString("rubrique_title", rubriqueTitle);
        bundle.putString("rubrique_id", rubriqueId);
        this.setArguments(bundle);
    }

    public void setNewsTypeArguments(InfoArticleSectionFragment.NewsType type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putInt("news_type", type.value);
        this.setArguments(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sync events reach onEventMainThread only between this registration and the unregister in
        // onStop.
        busContext.getSynchronisationBus().register(this);


        // Category titles come from the arguments and ranked-list titles from string resources; a
        // null title shows as empty text. Any other newsType leaves the title and list untouched.
        switch (newsType) {
            case Category:
                titleView.setText(rubriqueTitle != null ? rubriqueTitle : "");
                loadFromDatabase();
                break;
            case MostRead:
                rubriqueTitle = getString(R.string.plus_consultees);
                titleView.setText(rubriqueTitle != null ? rubriqueTitle : "");
                loadMostRead();
                break;
            case MostCommented:
                rubriqueTitle = getString(R.string.plus_partagees);
                titleView.setText(rubriqueTitle != null ? rubriqueTitle : "");
                loadMostCommented();
                break;
        }
    }

    @Override
    public void onStop() {
        busContext.getSynchronisationBus().unregister(this);
        super.onStop();
    }

    private AudioPlaybackHost getSectionActivity() {
        return getActivity() instanceof AudioPlaybackHost ? (AudioPlaybackHost) getActivity() : null;
    }

    /**
     * synchro
     */
    public void onEventMainThread(final SynchroServiceEventDto synchroServiceEvent) {
        // Events that carry no synchronisation state are ignored.
        if (synchroServiceEvent != null && synchroServiceEvent.getSynchronisationStat() != null) {

            final SynchronisationStat.State statut = synchroServiceEvent.getSynchronisationStat();

            // A host whose sync state is 0 is told that a sync has started before this event is
            // handled.
            if(getSectionActivity().getSyncState() == 0)
                getSectionActivity().onSyncStarted();

            // SUCCESS and ERROR both reload the category list whatever newsType is; IN_PROGRESS
            // only reacts to the end of one of three sub-syncs.
            switch (statut) {
                case SUCCESS:

                    loadFromDatabase();
                    break;

                case ERROR:
                    loadFromDatabase();
                    break;

                case IN_PROGRESS:

                    // An in-progress event that names no step changes nothing.
                    if(synchroServiceEvent.getSynchroInProgress() == null)
                        return;

                    switch (synchroServiceEvent.getSynchroInProgress()) {
                        case END_NEWS_ACTUALITE:
                            loadFromDatabase();
                            // Only the end of the actuality step records the current time as the
                            // last sync date.
                            preferences.setLastSyncDate(AppUtils.formatDate(new Date(), null));
                            break;

                        case END_NEWS_MOST_READ:
                            loadMostRead();
                            break;

                        case END_NEWS_MOST_COMMENTED:
                            loadMostCommented();
                            break;
                    }
                    break;


            }
        }
    }


    /**
     * Switching news list
     */

    private void addFragmentToParent (Fragment newFragment, int layout) {

        // The article's section reads the news it lists and pages through from the application.
        ((TalviRenApplication) getActivity().getApplication()).setNewsItems(shownNews);

        // Uses the manager that holds the parent fragment, not the parent's child manager, so
        // layout_content_center is looked up among that manager's layouts and the article sits
        // beside the parent.
        FragmentTransaction transaction = getParentFragment().getFragmentManager().beginTransaction();

        // Add this fragment to the given layout,
        // and add the transaction to the back stack so the user can navigate back
        transaction.add(layout, newFragment);
        // The unnamed back-stack entry lets Back remove the article and show this list again.
        transaction.addToBackStack(null);

        transaction.commit();
    }

    /**
     * Runs for Category pages and for every SUCCESS, ERROR or END_NEWS_ACTUALITE sync event.
     */
    protected void loadFromDatabase() {
        Log.d("TabletRubriqueActualityFragment", "getActualiteListFromDB");

        // The deep link is read here but reset only in displayItems, so every load before the list
        // is shown switches to the linked category if it is found.
        if(DeepLinkManager.getInstance().linkType == DeepLinkManager.LinkType.CONTENT){

            CategoryFinder categoryFinder = new CategoryFinder();
            categoryFinder.init(getActivity());
            CategoryDto cat = categoryFinder.findCategory(DeepLinkManager.getInstance().categoryId);

            if(cat != null) {
                rubriqueId = cat.getIdentifiant().toString();
                rubriqueTitle = cat.getLabel().toString();
                // Recomputes the same value onCreate set from the arguments.
                newsType = InfoArticleSectionFragment.NewsType.fromValue(getArguments().getInt("news_type",1));
            }

        }

        // One criterion only; a null rubriqueId is put into the map as null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("idcategory", rubriqueId);
        List<NewsItemDto> news = categoryNewsService.findAllByCriteria(map);
        // Its return value is not used; displayNews receives this same list object.
        completeNewsService.fillAndShrink(news);
        displayNews(news);
    }

    protected void loadMostCommented() {
        List<NewsItemDto> news = mostCommentedNewsService.findAll();
        completeNewsService.fillAndShrink(news);
        displayNews(news);
    }

    protected void loadMostRead() {
        List<NewsItemDto> news = mostReadNewsService.findAll();
        completeNewsService.fillAndShrink(news);
        displayNews(news);
    }

    /**
     * A null or empty list leaves shownNews and the rows as they were, so an empty refresh keeps
     * the current list on screen.
     */
    public void displayNews(List<NewsItemDto> nl) {
        // A null list is logged with a size of 0.
        Log.d("TabletRubriqueActualityFragment", "loadListActualite" + (nl != null ? nl.size() : 0));

        if(nl != null && nl.size() != 0) {
            shownNews = nl;
            List<NewsListHelper.Item> list = newsListHelper.toItems(nl);
            displayItems(list);
        }
    }

    /**
     * Does nothing once the view is gone, for example when a delayed call arrives after
     * onDestroyView.
     */
    public void displayItems(List<NewsListHelper.Item> list) {

        if (getView() != null) {

            if (updatingList) {
                updatingList = false;
                // The adapter gets its own copy, so later changes to the caller's list do not
                // change the rows.
                listAdapter.setItems(new ArrayList<NewsListHelper.Item>(list));
                NewsListHelper.updateList(listView);
                updatingList = true;
            }

            // The host is told on every call with a view, even when the refill was skipped.
            getSectionActivity().onContentDisplayed();

            // A pending deep link opens its article once the list is shown
            if(DeepLinkManager.getInstance().linkType == DeepLinkManager.LinkType.CONTENT){

                final String id = DeepLinkManager.getInstance().contentId;

                InfoArticleSectionFragment f = new InfoArticleSectionFragment_();
                f.setCategoryArguments(rubriqueTitle, rubriqueId, id);
                addFragmentToParent(f, R.id.layout_content_center);

                // Reset after the article is added so later loads and displays do not open it
                // again.
                DeepLinkManager.getInstance().reset();
            }
        }


    }

    /**
     * Category articles get this page's title and id; ranked lists get their type and resource
     * title. Any other newsType opens nothing.
     */
    @Override
    public void onItemClick(NewsItemDto item) {
        InfoArticleSectionFragment f = new InfoArticleSectionFragment_();

        switch (newsType) {
            case Category:
                f.setCategoryArguments(rubriqueTitle, rubriqueId, item.getIdentifiant());
                break;
            case MostRead:
                f.setNewsArguments(InfoArticleSectionFragment.NewsType.MostRead, getString(R.string.plus_consultees), item.getIdentifiant());
                break;
            case MostCommented:
                f.setNewsArguments(InfoArticleSectionFragment.NewsType.MostCommented, getString(R.string.plus_partagees), item.getIdentifiant());
                break;
            default:
                return;
        }

        // Only reached when one of the three cases built the arguments.
        addFragmentToParent(f, R.id.layout_content_center);

    }
}
