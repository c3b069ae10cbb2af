/*
 * Shows the stored most-read news items as a vertical list of tappable rows, or a placeholder when
 * that list is empty. refresh prepares the host activity, asks the synchronisation service for its
 * state unless a sync is already known to be running, and announces the active menu; onStart then
 * subscribes to synchronisation events and calls loadNews. Each synchronisation event updates the
 * state field, which decides whether the placeholder shows the error view or the spinning pending
 * view, and the end of the most-read step, a stop or an error reloads the list. Tapping a row
 * replaces the content frame with an article pager opened at that row's position.
 */
package fr.talviren.franceinfo.presentation.activities.mostread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.AppEventsLogger;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoActuViewPagerFragment_;
import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationAction;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesServiceSAImpl_;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSA;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.ArticleHostActivity;
import unnamed.AnalyticsTracker;
import unnamed.ViewHelper;

/**
 * Une classe {@link Fragment} liste les articles les plus lus
 */
public class MostReadFragment extends Fragment {

    /**
     * Injected before onCreate by the generated subclass, like the other services and busContext;
     * loadNews reads the most-read list from it with findAll.
     */
    protected RetrieveNewsMostReadSA mostReadService;

    protected
    RetrieveArticleSA articleService;
    protected
    RetrieveBroadcastSA broadcastService;
    /**
     * Supplies the synchronisation bus this fragment is registered on between onStart and onStop.
     */
    protected BusContext busContext;

    /**
     * Its fillNewsItems runs on the list just read from mostReadService, before the list is stored
     * or shown.
     */
    protected
    RetreiveNewsCompleteSAImpl newsCompleteService;

    //Liste des actualités les plus lues
    public List<NewsItemDto> newsItems;

    /**
     * These views are bound by id in the generated subclass's onViewChanged and stay null until
     * then, so the placeholder and list methods need the view to exist.
     */
    protected
    RelativeLayout layout_place_holder;
    protected
    RelativeLayout layoutPlaceHolderErreur;
    protected
    RelativeLayout layoutPlaceHolderPending;
    protected
    ImageView imgPlaceHolderPending;
    protected
    LinearLayout mostReadlistView;

    /**
     * Set in refresh; createItemView reads its image prefix, so rows can only be built after
     * refresh has run.
     */
    private TalviRenApplication application;
    /**
     * Last synchronisation state received from the bus. It starts as STOPED, so the first refresh
     * always asks the service for its state, and an empty list shows the error placeholder until
     * an event brings another state.
     */
    private SynchronisationStat.State state = SynchronisationStat.State.STOPED;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the menu holds at this point, so this screen adds no options-menu
        // entries of its own.
        menu.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before loadNews lets a sync event that arrives during the load still reach
        // onEventMainThread; onStop removes this registration.
        busContext.getSynchronisationBus().register(this);
        loadNews();
    }

    /**
     * Runs from onViewChanged once the views exist, because it needs the host activity and the
     * application object that createItemView reads.
     */
    void refresh() {
        application = ((TalviRenApplication) this.getActivity().getApplicationContext());
        ArticleHostActivity hostActivity = ((ArticleHostActivity) this.getActivity());
        hostActivity.hideBreakingNews();
        hostActivity.setupMostReadActionBar();

        // Starts from an empty list each time the view is recreated; loadNews replaces it with the
        // stored items.
        newsItems = new ArrayList<>();

        // Skipped while state is STARTED or IN_PROGRESS, since a running sync is already known;
        // with the initial STOPED state the request is sent on first display.
        if (!(state == SynchronisationStat.State.IN_PROGRESS || state == SynchronisationStat.State.STARTED)) {
            // on demande au service l'état de la synchronisation
            Intent intent = new Intent(SynchronisationAction.ACTION_GET_SYNCHRO_STATE.getActionName()).setClass(getActivity(), SynchroniserFluxDonneesServiceSAImpl_.class);
            getActivity().startService(intent);
        }

        // showNewsItems posts this same event again once the rows are drawn.
        MenuActifEventDto menuActifDto = new MenuActifEventDto();
        menuActifDto.setMenuActivee("MOSTREAD");
        EventBus.getDefault().post(menuActifDto);


    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps sync events away from this fragment while it is
        // stopped.
        busContext.getSynchronisationBus().unregister(this);
        super.onStop();

    }


    /**
     * An empty list calls updatePlaceHolder; any other size hides the placeholder and draws the
     * rows. In the generated subclass this method runs on a background thread, while the three
     * display calls are posted to the main thread.
     */
    void loadNews() {
        List<NewsItemDto> list = mostReadService.findAll();
        newsCompleteService.fillNewsItems(list);
        this.newsItems = list;
        if (newsItems.size() == 0) {
            updatePlaceHolder();
        } else {
            hidePlaceHolder();
            showNewsItems();
        }

    }

    /**
     * removeAllViews comes first, so redrawing after a reload replaces the rows instead of
     * appending duplicates. Nothing happens while newsItems is null.
     */
    public void showNewsItems() {

        if (this.newsItems != null) {
            mostReadlistView.removeAllViews();
            for (int i = 0; i < this.newsItems.size(); i++) {
                View itemView = createItemView(newsItems.get(i), i, null);
                // Copied into a final local so each row's listener keeps its own index; with three
                // items the rows open positions 0, 1 and 2.
                final int position = i;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                // on ajoute la vue à la liste
                mostReadlistView.addView(itemView);
            }
            //fin de l'affichage on change le menu
            MenuActifEventDto menuActifDto = new MenuActifEventDto();
            menuActifDto.setMenuActivee("MOSTREAD");
            EventBus.getDefault().post(menuActifDto);
        }
    }

    /**
     * The arguments carry the row's index in newsItems, the MOSTREAD news type and the screen
     * title; addToBackStack lets the back button return to this list.
     */
    public void openArticle(int position) {
        InfoActuViewPagerFragment_ viewpager;

         viewpager = new InfoActuViewPagerFragment_();

               /* using bundle for pass parameters value*/
        Bundle b = new Bundle();
        b.putInt("POSTION_ACTUALITE", position);

        b.putString("TYPE_ACTU", ConstanteNews.MOSTREAD);
        b.putString("TITLE", this.getString(R.string.plus_consultees));

        viewpager.setArguments(b);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, viewpager);

        ft.addToBackStack(null);
        ft.commit();
        ((ArticleHostActivity) getActivity()).hideBreakingNews();

    }

    /**
     * STOPED or ERROR shows the error view and hides the pending one; any other state hides the
     * error view and shows the pending one. A null state only makes the container visible.
     */
    protected void updatePlaceHolder() {
        layout_place_holder.setVisibility(View.VISIBLE);
        if (state != null) {
            if (state == SynchronisationStat.State.STOPED || state == SynchronisationStat.State.ERROR) {
                layoutPlaceHolderErreur.setVisibility(View.VISIBLE);
                layoutPlaceHolderPending.setVisibility(View.INVISIBLE);

            } else {
                layoutPlaceHolderErreur.setVisibility(View.INVISIBLE);
                // The rotation is started only when the pending view goes from INVISIBLE to
                // VISIBLE, so repeated updates during one sync do not restart it each time.
                if (layoutPlaceHolderPending.getVisibility() == View.INVISIBLE) {
                    //lancement de l'animation
                    startRotateAnimation();
                    layoutPlaceHolderPending.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs the rotation once and starts it again from onAnimationEnd, a loop that ends by itself
     * once the container or the pending view is no longer VISIBLE.
     */
    public void startRotateAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate_pull_to_refresh);
        imgPlaceHolderPending.startAnimation(rotation);
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // l'animation est relancée tant que la place holder d'attente est visible
                if (layout_place_holder.getVisibility() == View.VISIBLE && layoutPlaceHolderPending.getVisibility() == View.VISIBLE)
                    startRotateAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * INVISIBLE keeps the container's space in the layout; the checks elsewhere compare against
     * VISIBLE, so they treat it as hidden.
     */
    protected void hidePlaceHolder() {
        if (layout_place_holder.getVisibility() == View.VISIBLE) {
            layout_place_holder.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Events without a state are ignored. The state is stored first so that updatePlaceHolder,
     * called here only while the placeholder is visible, picks the view matching the new state.
     */
    public void onEventMainThread(SynchroServiceEventDto event) {
        if (event != null)
            if (event.getSynchronisationStat() != null) {
                this.state = event.getSynchronisationStat();
                // si le layout_place_holder est visible on le met à jour
                if (layout_place_holder.getVisibility() == View.VISIBLE)
                    updatePlaceHolder();

                // During a sync only the END_NEWS_MOST_READ step reloads the list; other steps, or
                // a missing step, leave the screen as it is.
                if (event.getSynchronisationStat() == SynchronisationStat.State.IN_PROGRESS) {
                    // la synchronisation est en cours
                    if (event.getSynchroInProgress() == null) return;
                    if (event.getSynchroInProgress().equals(SynchronisationInProgress.InProgress.END_NEWS_MOST_READ)) {
                        //affichage de la liste pas besoin d'afficher la place holder
                        hidePlaceHolder();
                        // on affiche l'actu
                        loadNews();
                    }

                }
                // A finished or failed sync reloads as well: hidePlaceHolder runs first, and
                // loadNews shows the placeholder again if the store is still empty, this time with
                // the error view because state is STOPED or ERROR.
                if (event.getSynchronisationStat() == SynchronisationStat.State.STOPED) {
                    //affichage de la liste pas besoin d'afficher la place holder
                    hidePlaceHolder();
                    loadNews();


                }
                if (event.getSynchronisationStat() == SynchronisationStat.State.ERROR) {
                    // on affiche la liste ou la place holder selon qu'il a des actualités déjà chargé
                    hidePlaceHolder();
                    loadNews();

                }

            }
    }

    /**
     * Inflated with attachToRoot false, so showNewsItems adds the row itself. Only ARTICLE and
     * BROADCAST items get a title and an image; any other type, or a missing article or broadcast,
     * returns the row as inflated.
     */
    public View createItemView(NewsItemDto element, int position, ViewGroup parent) {
        String imgSize = getActivity().getResources().getString(R.string.thumbnail_large_2x);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ala_une, parent, false);
        if (element.getType().equals(ConstanteNews.ARTICLE)) {
            if (element.getArticleDto() != null) {
                //on charge le tittre dans la vue
                ViewHelper.setText(view, R.id.txtTitle, element.getArticleDto().getTitle());
                String host = application.getImagePrefix();

                //on charge l'image
                String imageUrl = null;
                if (element.getArticleDto().getImagePath() != null) {
                    // The URL joins the image prefix, the thumbnail size string and the item's
                    // path: prefix "p/", size "s/" and path "a.jpg" give "p/s/a.jpg". Without a
                    // path imageUrl stays null and is passed to displayImage as null.
                    imageUrl = host + imgSize + element.getArticleDto().getImagePath();
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.imgNews);
                ImageLoader.getInstance().displayImage(imageUrl, imageView);
            }
        } else {
            if (element.getType().equals(ConstanteNews.BROADCAST)) {
                // debut chargement broadcast
                if (element.getBroadcastDto() != null) {
                    //on charge le tittre dans la vue
                    ViewHelper.setText(view, R.id.txtTitle, element.getBroadcastDto().getTitle());
                    String host = application.getImagePrefix();
                    String imageUrl = null;
                    //on charge l'image
                    if (element.getBroadcastDto().getImagePath() != null) {
                        // Same URL rule as for articles, built from the broadcast's image path.
                        imageUrl = host + imgSize + element.getBroadcastDto().getImagePath();
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.imgNews);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView);
                }
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        // analytics
        AnalyticsTracker _analyticsTracker = new AnalyticsTracker();
        _analyticsTracker.init(getActivity());

        Log.i("debugTag", "tag:" + "    " + getString(R.string.tag_actualite_plus_consulte));
        _analyticsTracker.trackPage(getString(R.string.tag_actualite_plus_consulte), true, true);
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();
    }


}
