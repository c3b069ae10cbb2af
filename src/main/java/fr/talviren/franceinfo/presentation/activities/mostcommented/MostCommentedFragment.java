/*
 * Shows the most-commented news as a vertical list of cards and keeps that list in step with the
 * background synchronisation. Once the views are bound, refresh() asks the sync service for its
 * state and calls loadNews(), which reads the stored items and either displays them or shows a
 * placeholder. Sync events that arrive while the fragment is started update synchroState. That
 * state picks between the error placeholder and the pending placeholder. The same events reload
 * the list when the most-commented step ends or when sync stops or fails. Tapping a card replaces
 * the content frame with a pager opened at that card's index.
 */
package fr.talviren.franceinfo.presentation.activities.mostcommented;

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
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSA;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ArticleHostActivity;
import unnamed.ViewHelper;
import de.greenrobot.event.EventBus;

public class MostCommentedFragment extends Fragment {

	public static ArrayList<NewsItemDto> mostCommentedItems;

    /**
     * Last sync state seen. It starts at STOPED, so before any event an empty list shows the error
     * placeholder and refresh() queries the service.
     */
    private SynchronisationStat.State synchroState = SynchronisationStat.State.STOPED;
    private SynchronisationInProgress.InProgress synchroInProgress = null;

    /**
     * Holds one inflated card per item. displayItems() empties it first, so each reload replaces
     * the cards rather than appending to them.
     */
    protected LinearLayout listContainer;

    protected RelativeLayout errorPlaceHolderLayout;

    /**
     * Outer placeholder. The event handler and the spinner loop test its visibility to know
     * whether the empty-list state is showing.
     */
    protected RelativeLayout placeHolderLayout;

    protected ImageView pendingImage;

    protected RelativeLayout pendingPlaceHolderLayout;

    /**
     * The services and the bus are assigned by the subclass before onCreate's super call; this
     * class never creates them.
     */
    protected RetrieveNewsMostCommentedSA newsMostCommentedService;

    protected RetreiveNewsCompleteSAImpl newsCompleteService;

    protected BusContext busContext;

    protected RetrieveArticleSA articleService;
    protected RetrieveBroadcastSA broadcastService;

    /**
     * Set in refresh() and read in createItemView() for the image URL prefix, so cards can only be
     * built after refresh() has run.
     */
    private TalviRenApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, where the menu is emptied while this
        // fragment is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with unregister in onStop, so sync events reach onEventMainThread only between
        // onStart and onStop.
        busContext.getSynchronisationBus().register(this);
    }

	/**
	 * Runs each time the view is bound. The casts require the host activity to be an
	 * ArticleHostActivity and the application context to be a TalviRenApplication.
	 */
	void refresh() {
        application = ((TalviRenApplication) getActivity().getApplicationContext());
        ArticleHostActivity actualiteHostActivity = (ArticleHostActivity)getActivity();
        actualiteHostActivity.setupMostCommentedActionBar();
        actualiteHostActivity.enableDrawerIndicator();
		mostCommentedItems = new ArrayList<>();

        // The initial state is STOPED, so on a first refresh the sync service is always started
        // with the get-state action.
        if(this.synchroState != SynchronisationStat.State.IN_PROGRESS && this.synchroState != SynchronisationStat.State.STARTED){
        	Intent i = new Intent(SynchronisationAction.ACTION_GET_SYNCHRO_STATE.getActionName()).setClass(getActivity(), SynchroniserFluxDonneesServiceSAImpl_.class);
            this.getActivity().startService(i);
        }
        // Announces MOSTCOMMENTED as the active menu on the default EventBus, not on the
        // synchronisation bus; displayItems() posts it again after each render.
        MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
        menuActifEventDto.setMenuActivee("MOSTCOMMENTED");
        EventBus.getDefault().post(menuActifEventDto);
		loadNews();
	}

    @Override
    public void onStop() {
        busContext.getSynchronisationBus().unregister(this);

        super.onStop();
    }

    protected void loadNews() {
        // The items are completed in place before they are counted. An empty result shows the
        // placeholder instead of an empty list.
        List<NewsItemDto> newsItemDtos = newsMostCommentedService.findAll();

        //rempli les objets newsItem
        newsCompleteService.fillNewsItems(newsItemDtos);

        if(newsItemDtos.size() == 0){
            showPlaceHolder();
        } else {
            hidePlaceHolder();
            displayItems(newsItemDtos);
        }
    }

    public void displayItems(List<NewsItemDto> newsItemDtos){
        listContainer.removeAllViews();
        // The card index equals the list index. It is copied into a final local so each listener
        // opens its own card; for example, the third card opens position 2.
        for (int i=0;i<newsItemDtos.size(); i++) {

        	View newsItemView = createItemView(newsItemDtos.get(i), i, null);
            final int position = i;
            newsItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openArticleAt(position);
                }
            });

            listContainer.addView(newsItemView);
        }

        MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
        menuActifEventDto.setMenuActivee("MOSTCOMMENTED");
        EventBus.getDefault().post(menuActifEventDto);
    }

    public void openArticleAt(int position){
        InfoActuViewPagerFragment_ viewPagerFragment = new InfoActuViewPagerFragment_();

        Bundle bundle = new Bundle();
        // The bundle carries only the index, the MOSTCOMMENTED type and a title; no item data is
        // passed to the pager.
        bundle.putInt("POSTION_ACTUALITE", position);
        bundle.putString("TYPE_ACTU", ConstanteNews.MOSTCOMMENTED);
        bundle.putString("TITLE", getString(R.string.plus_partagees));

        viewPagerFragment.setArguments(bundle);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, viewPagerFragment, null);
        // Because the transaction is on the back stack, Back restores this fragment, whose view is
        // then rebuilt and refreshed again.
        ft.addToBackStack(null);
        ft.commit();

        ((ArticleHostActivity)getActivity()).hideBreakingNews();
    }

    /**
     * STOPED or ERROR shows the error layout; any other state hides it and shows the pending
     * spinner. The spinner starts only when the pending layout was INVISIBLE, so repeated calls
     * during a sync start one animation chain, not several.
     */
    protected void showPlaceHolder(){
        placeHolderLayout.setVisibility(View.VISIBLE);

        if(synchroState != null){
            if(synchroState == SynchronisationStat.State.STOPED || synchroState == SynchronisationStat.State.ERROR){
                errorPlaceHolderLayout.setVisibility(View.VISIBLE);
                pendingPlaceHolderLayout.setVisibility(View.INVISIBLE);
            } else {
                errorPlaceHolderLayout.setVisibility(View.INVISIBLE);
                if(pendingPlaceHolderLayout.getVisibility() == View.INVISIBLE){
                    startPendingAnimation();
                    pendingPlaceHolderLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs the rotation once and restarts it from onAnimationEnd while both the outer and pending
     * placeholders stay visible. Hiding either one ends the loop after the current turn.
     */
    public void startPendingAnimation(){
        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate_pull_to_refresh);
        pendingImage.startAnimation(rotation);
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // keep spinning while the pending placeholder is still shown
                if(placeHolderLayout.getVisibility() == View.VISIBLE && pendingPlaceHolderLayout.getVisibility() == View.VISIBLE){
                    startPendingAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides only the outer layout; the error and pending layouts keep their visibility for the
     * next showPlaceHolder().
     */
    protected void hidePlaceHolder() {
        if(placeHolderLayout.getVisibility() == View.VISIBLE){
            placeHolderLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records the state, redraws the placeholder if it is showing, then reloads after a finished
     * most-commented step, STOPED or ERROR. An IN_PROGRESS event with no step returns after the
     * redraw. Example: with an empty list showing the spinner, an ERROR event switches to the
     * error layout, then hides the placeholder and reloads; a still-empty store shows the error
     * layout again.
     */
    public void onEventMainThread(SynchroServiceEventDto event) {
        if(event != null && event.getSynchronisationStat() != null){
            this.synchroState = event.getSynchronisationStat();

            if(placeHolderLayout.getVisibility() == View.VISIBLE){
                showPlaceHolder();
            }

            if(event.getSynchronisationStat() == SynchronisationStat.State.IN_PROGRESS){
                if(event.getSynchroInProgress() == null){
                    return;
                }
                this.synchroInProgress = event.getSynchroInProgress();

                if(event.getSynchroInProgress().equals(SynchronisationInProgress.InProgress.END_NEWS_MOST_COMMENTED)){
                    hidePlaceHolder();
                    loadNews();
                }
            }

            if(event.getSynchronisationStat() == SynchronisationStat.State.STOPED){
                hidePlaceHolder();
                loadNews();
            }

            if(event.getSynchronisationStat() == SynchronisationStat.State.ERROR) {
                hidePlaceHolder();
                loadNews();
            }
        }
    }


    /**
     * The title and image come from the article DTO or the broadcast DTO, chosen by type. Any
     * other type, or a missing DTO, leaves the card as inflated. The type must be non-null. The
     * parent only supplies layout params, and displayItems passes null.
     */
    public View createItemView(NewsItemDto newsItemDto, int position, ViewGroup parent) {

    	String imageReso = getActivity().getResources().getString(R.string.thumbnail_large_2x);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View card = inflater.inflate(R.layout.item_ala_une, parent, false);

        if(newsItemDto.getType().equals(ConstanteNews.ARTICLE)){
        	if(newsItemDto.getArticleDto()!=null){
        		ViewHelper.setText(card,R.id.txtTitle,newsItemDto.getArticleDto().getTitle());
        		String _URL = application.getImagePrefix();
    			String imageUrl = null;
    			// The image URL is prefix + resolution string + path; for example, prefix P,
    			// resolution R and path /a.jpg give PR/a.jpg. With no path the URL stays null.
    			if(newsItemDto.getArticleDto().getImagePath() != null) imageUrl = _URL+imageReso+newsItemDto.getArticleDto().getImagePath();
    			ImageView imageParent = (ImageView) card.findViewById(R.id.imgNews);
    			ImageLoader.getInstance().displayImage(imageUrl, imageParent);
        	}
        } else if(newsItemDto.getType().equals(ConstanteNews.BROADCAST)){
        	if(newsItemDto.getBroadcastDto()!=null){
        		ViewHelper.setText(card,R.id.txtTitle,newsItemDto.getBroadcastDto().getTitle());
        		String _URL = application.getImagePrefix();
    			String imageUrl = null;
    			if(newsItemDto.getBroadcastDto().getImagePath() != null) imageUrl = _URL+imageReso+newsItemDto.getBroadcastDto().getImagePath();
    			ImageView imageParent = (ImageView) card.findViewById(R.id.imgNews);
    			ImageLoader.getInstance().displayImage(imageUrl, imageParent);
        	}
        }
        return card;
    }

    @Override
    public void onResume() {
        // Each resume records a page view and activates the Facebook app events logger before the
        // superclass resume runs.
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.init(getActivity());
        Log.i("debugTag", "tag:    " + getActivity().getString(R.string.tag_actualite_plus_partage));
        tracker.trackPage(getActivity().getString(R.string.tag_actualite_plus_partage), true, true);
        AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
        super.onResume();

    }
}
