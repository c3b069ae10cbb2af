/*
 * Home screen with three tabs, à la une, videos and ma radio, shown as pages of a ViewPager, each
 * with a clickable item and an indicator view. Clicking an item shows its indicator, hides the
 * other two, moves the pager and posts a MenuActifEventDto on the default EventBus. A swipe
 * arrives in onPageSelected, which stores currentScreen, posts the same kind of event, clicks the
 * matching item and records the screen. The optional SHOW_SCREEN argument, and later the last
 * swiped tab, chooses which tab to reopen on activity creation and on each resume. Views must be
 * bound before setupScreen and the click methods run.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.radiofavoris.MaRadioFragment_;
import fr.talviren.franceinfo.presentation.activities.videos.VideosFragment_;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;

import de.greenrobot.event.EventBus;
import unnamed.InfoPagerAdapter;
import unnamed.ArticleHostActivity;
import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;

public class InfoAccueilFragment extends Fragment implements ViewPager.OnPageChangeListener{

	protected TextView					alaUneLabel;

	protected View						alaUneIndicator;

	protected View						videosIndicator;

	protected TextView					videosLabel;

	protected View						radioIndicator;

	protected TextView					radioLabel;

	protected RelativeLayout			radioItem;

	protected RelativeLayout			alaUneItem;

	protected RelativeLayout			videosItem;

	protected ViewPager					pager;

	/**
	 * Not set here; InfoAccueilFragment_ fetches it in its init_.
	 */
	protected BusContext				busContext;
	/**
	 * The three tab fragments are created once per instance in the constructor, and the same
	 * instances are handed to the pager adapter.
	 */
	private VideosFragment_ videosFragment;
	private AlaUneFragment_ alaUneFragment;
	private MaRadioFragment_ radioFragment;
	
	/**
	 * Also fetched by InfoAccueilFragment_ during onCreate.
	 */
	protected RetrieveArticleSA	articleService;
	
	/**
	 * Stays null until setupScreen runs; trackPage checks for this and does nothing before then.
	 */
	AnalyticsTracker tracker;
	/**
	 * Holds null, "", "SHOW_VIDEO" or "SHOW_MARADIO"; only the last two make onActivityCreated or
	 * onResume switch tabs.
	 */
	String currentScreen=null;
	
	

	public InfoAccueilFragment(){
		
		Log.i("infoAcceuilFragment", "InfoAccueilFragment()");
		
		alaUneFragment = new AlaUneFragment_();
		videosFragment = new VideosFragment_();
		radioFragment = new MaRadioFragment_();
		
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b=this.getArguments();
		Log.i("PLAYER DIRECT", "onCreateView");
		
		if(b!=null){
			// Fragments created without arguments leave currentScreen null, so the default à la
			// une page stays selected.
			currentScreen= b.getString("SHOW_SCREEN");
		
		}
	
	}
	
		/**
		 * Runs after onViewCreated, so the items and their click listeners already exist when a
		 * click is replayed here.
		 */
		public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Log.i("infoAcceuilFragment", "onActivityCreated");

		if(currentScreen!=null){
			
			if(currentScreen.equals("SHOW_MARADIO"))
				clickRadioItem();
			
			else if (currentScreen.equals("SHOW_VIDEO"))
				clickVideosItem();
		}
	
		
	}
	@Override
    public void onResume() {
            super.onResume();

    		Log.i("infoAcceuilFragment", " onResume()");

            // Repeated on every resume, so a user who swiped to videos and left returns to videos;
            // swiping to page 0 sets currentScreen to "", which matches neither value.
            if(currentScreen!=null){
    			
    			if(currentScreen.equals("SHOW_MARADIO"))
    				clickRadioItem();
    			
    			else if (currentScreen.equals("SHOW_VIDEO"))
    				clickVideosItem();
    		}

    		// The same fixed tag is sent on every resume, whichever tab ends up showing.
    		trackPage("a_la_une::a_la_une::a_la_une::a_la_une", true, true);
    		
    		// Enregistre l'activite auprès de Facebook
    		AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
    		StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_a_la_une));

    }

	  
	/**
	 * Must run after the views are bound, since it reads the indicators and pager; the cast throws
	 * ClassCastException if the host activity is not an ArticleHostActivity.
	 */
	void setupScreen()
	{
		// Initialise le suivi des statistiques
		tracker = new AnalyticsTracker();
		tracker.init(getActivity());

		ArticleHostActivity activity = (ArticleHostActivity)getActivity();
		activity.enableDrawerIndicator();

		activity.setupHomeActionBar();

		// Affiche le flag a-la-une et cache les autres
        updateIndicators(new View[] { alaUneIndicator }, new View[] { videosIndicator, radioIndicator });

		//Creation des fragments disponibles 
		setupPager(pager);
		
		activity.showBreakingNewsLayout();
		
	}

	/**
	 * Crée le ViewPager functionnel (a-la-une par défaut)
	 * 
	 * @param view
	 */
	private void setupPager(View view)
	{
		
		
		// The child fragment manager nests the tab fragments inside this fragment.
		InfoPagerAdapter adapter = new InfoPagerAdapter(getChildFragmentManager());
		
		// Ajout des fragments au pager
		adapter.addFragment(alaUneFragment);
		// The order of addFragment calls fixes the positions 0, 1 and 2 that the select methods
		// and onPageSelected rely on.
		adapter.addFragment(videosFragment);
		adapter.addFragment(radioFragment);

		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
	}

	/**
	 * Change le style du bouton a-la-une pour etre selectionne a chaque fois qu'il est clique
	 */
	protected void selectAlaUnePage()
	{
		updateIndicators(new View[] { alaUneIndicator }, new View[] { videosIndicator, radioIndicator });

		// Position 0 is alaUneFragment, the first page added in setupPager.
		pager.setCurrentItem(0);
		
		MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
		menuActifEventDto.setMenuActivee("ALAUNE");
		
		EventBus.getDefault().post(menuActifEventDto);

	}

	/**
	 * Change le style du bouton videos pour etre selectionne a chaque fois qu'il est clique
	 */
	protected void selectVideosPage()
	{
		updateIndicators(new View[] { videosIndicator }, new View[] { alaUneIndicator, radioIndicator });

		pager.setCurrentItem(1);
		
		MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
		menuActifEventDto.setMenuActivee("VIDEOS");	
		EventBus.getDefault().post(menuActifEventDto);
				

	}

	/**
	 * Change le style du bouton Ma Radio pour etre selectionne a chaque fois qu'il est clique
	 */
	protected void selectRadioPage()
	{
		updateIndicators(new View[] { radioIndicator }, new View[] { videosIndicator, alaUneIndicator });

		pager.setCurrentItem(2);
		
		MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
		menuActifEventDto.setMenuActivee("MARADIO");
		EventBus.getDefault().post(menuActifEventDto);

	}

	/**
	 * Ajout / retrait des flags de selection pour les differents menus
	 * 
	 * @param showIndicators
	 * @param hideIndicators
	 */
	private void updateIndicators(View[] showIndicators, View[] hideIndicators)
	{
		// Every element is dereferenced, so an indicator missing from the layout (null) throws
		// NullPointerException here.
		for (View item : showIndicators)
		{
			item.setVisibility(View.VISIBLE);
		}
		for (View item : hideIndicators)
		{
			item.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageSelected(int position) {

		// A stats session is started on each page selection, including for positions the switch
		// ignores.
		StatsTracker.getInstance().startSession(getActivity());

		switch (position){
		case 0:
			currentScreen="";
			Log.i("debugTag", "page slected:= "+position);
			MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
			menuActifEventDto.setMenuActivee("ALAUNE");
			EventBus.getDefault().post(menuActifEventDto);
			// performClick runs the listener set in InfoAccueilFragment_, so selectAlaUnePage also
			// updates the indicators and posts a second ALAUNE event.
			alaUneItem.performClick();
			trackPage(getActivity().getString(R.string.tag_a_la_une), true, true);
			StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_a_la_une));
			
			break;
		case 1:
			// Stored so the next onResume reopens the videos tab.
			currentScreen="SHOW_VIDEO";
			Log.i("debugTag", "page slected:= "+position);

			menuActifEventDto = new MenuActifEventDto();
			menuActifEventDto.setMenuActivee("VIDEOS");
			EventBus.getDefault().post(menuActifEventDto);
			videosItem.performClick();
			trackPage(getActivity().getString(R.string.tag_actualite_en_images), true, true);
			StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_videos));

			break;

		case 2:
			currentScreen="SHOW_MARADIO";
			Log.i("debugTag", "page slected:= "+position);

			menuActifEventDto = new MenuActifEventDto();
			menuActifEventDto.setMenuActivee("MARADIO");
			EventBus.getDefault().post(menuActifEventDto);
			radioItem.performClick();
			trackPage(getActivity().getString(R.string.tag_ma_radio), true, true);
			StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_ma_radio));

			break;

		// Any position outside 0 to 2 only starts the session.
		default: break;

		}





	}

	/**
	 * Method to call outside of fragment to switch pages by clicking the pager buttons
	 */

	public void clickRadioItem(){
		// The click listener runs synchronously; before the view is bound radioItem is null and
		// this throws NullPointerException.
		radioItem.performClick();
	}
	
	public void clickAlaUneItem(){
		alaUneItem.performClick();
	}
	
	public void clickVideosItem(){
		videosItem.performClick();
	}
	
	
	protected void trackPage(String page, boolean isEvent, boolean isScreen)
	{
		// Without a tracker, which exists only after setupScreen, the page is silently not
		// tracked.
		if (tracker != null)
		{
			tracker.trackPage(page, isEvent, isScreen);
		}
	}
	
}
