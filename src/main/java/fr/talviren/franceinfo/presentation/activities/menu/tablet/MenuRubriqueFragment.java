/*
 * Builds the tablet side menu. populateMenu inflates one clickable row for each stored category
 * and one for each configured event into the bound layouts, then opens the category named by a
 * pending THEME or CONTENT deep link. A click on a category row, or on the most-read or
 * most-shared row, hides the menu and builds a TabletRubriqueHomeFragment_ with arguments.
 * replaceFragment then clears the host's content and puts that fragment into
 * layout_content_center. Event rows open their URL through an ACTION_VIEW intent instead. Between
 * onStart and onStop the fragment listens on the synchronisation bus, and the end of configuration
 * sync rebuilds the event rows.
 */
package fr.talviren.franceinfo.presentation.activities.menu.tablet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.actualite.InfoArticleSectionFragment;
import fr.talviren.franceinfo.presentation.activities.actualite.TabletRubriqueHomeFragment;
import fr.talviren.franceinfo.presentation.activities.actualite.TabletRubriqueHomeFragment_;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveEventConfigSA;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AudioPlaybackHost;
import unnamed.DeepLinkManager;

public class MenuRubriqueFragment extends Fragment {

	protected LinearLayout menuRubriquesLayout;

    protected LinearLayout eventsLayout;
    protected LinearLayout eventsParentLayout;

    /**
     * Refers only to the holder of the most recently created category row; each createCategoryView
     * call replaces it, while every row keeps its own holder as its view tag.
     */
    CategoryViewHolder holder = null;
	/**
	 * Set through setSelectedIndex to the position of the category last opened by a row click or a
	 * deep link.
	 */
	private int selectedIndex;

    // menu helper
    AnalyticsTracker menuHelper;

    // services

    protected RetrieveCategorySA categoryRetriever;

    protected RetrieveBroadcastSA broadcastRetriever;

    protected RetrieveNewsByCategorySA newsByCategoryRetriever;

    protected RetreiveNewsCompleteSAImpl completeNewsRetriever;

    protected RetrieveEventConfigSA eventConfigRetriever;

    // bus context
    protected BusContext busContext;

    // synchro state
    private SynchronisationStat.State synchroState = SynchronisationStat.State.STOPED;

    /**
     * Runs from onViewChanged, so the layouts must already be bound. Category rows are appended
     * without clearing, so a second call adds every row again.
     */
    void populateMenu(){
    	// creation menu
        menuHelper = new AnalyticsTracker();
        // The tracker is built anew and attached to the current activity on every populateMenu
        // call.
        menuHelper.attach(getActivity());
        List<CategoryDto> items = categoryRetriever.findAll();
        // y is the row position and is copied into the final position, so each row's click
        // listener stores its own index and opens its own category.
        for (int y = 0; y < items.size(); y++) {
    		final CategoryDto category = items.get(y);
    		final int position = y;
            View v = createCategoryView(category, position, null, R.layout.item_menu_rubrique);
            menuRubriquesLayout.addView(v);
        }
        // Event rows are cleared before being rebuilt, so a repeated call duplicates the category
        // rows but not the event rows.
        refreshEvents();
        
        // deeplink opening
        if(DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.THEME || DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.CONTENT){
        	Boolean deeplinkOK = false;
        	// A THEME link is matched with themeId and a CONTENT link with contentId. Both are
        	// compared with the category identifier's toString, so identifier 12 matches the
        	// string "12".
        	String idToFound = (DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.THEME)?DeepLinkManager.getInstance().themeId:DeepLinkManager.getInstance().contentId;
        	int idx = 0;
        	// idx follows the same order as the rows added above, so setSelectedIndex receives the
        	// position of the matching row.
        	for (CategoryDto category : items) {
        		if(category.getIdentifiant().toString().equals(idToFound)){
        			deeplinkOK = true;
        			setSelectedIndex(idx);
        			((AudioPlaybackHost)getActivity()).hideMenu();
        			openCategory(category);
        		}
        		Log.d("MENURUBRIQUEFRAGMENT", "test category ID " + category.getIdentifiant().toString() + " - " + idToFound);
        		idx++;
			}
        	// The toast appears only when no identifier equalled the deep link id. Afterwards only
        	// a THEME link is reset; a CONTENT link keeps its scheme and id.
        	if(!deeplinkOK)
        		Toast.makeText(getActivity(), "category ID not found", Toast.LENGTH_SHORT).show();
        	// reset deeplinking
        	if(DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.THEME)
        		DeepLinkManager.getInstance().reset();
        }
    }

    /**
     * Inflates layoutResId without attaching it to parent, which may be null as in populateMenu,
     * so the caller adds the view itself. The layout must contain txtRubriques and
     * layoutMenuRubrique. A null label leaves the inflated text unchanged. The host activity must
     * implement AudioPlaybackHost, or the cast in the click listener throws.
     */
    public View createCategoryView(final CategoryDto category, final int position, ViewGroup parent, int layoutResId){
    	String txtCategory = category.getLabel();
    	View v = LayoutInflater.from(MenuRubriqueFragment.this.getActivity())
    			.inflate(layoutResId, parent, false);

        holder = new CategoryViewHolder();
        holder.label = (TextView)v.findViewById(R.id.txtRubriques);
        v.setTag(holder);
        
        if(txtCategory != null){
        	holder.label.setText(txtCategory);
        }
    	
        holder.layout = (RelativeLayout)v.findViewById(R.id.layoutMenuRubrique);
        holder.layout.setOnClickListener(new View.OnClickListener() {
					
			@Override
        	public void onClick(View view) {
					setSelectedIndex(position);
        			((AudioPlaybackHost)getActivity()).hideMenu();
        			openCategory(category);
        	}
        });
    	return v;
    }
    
	/**
	 * Uses the same row ids as a category row. A click opens event.getUrl() through an ACTION_VIEW
	 * intent first and hides the menu second.
	 */
	public View createEventView(final EventConfigDto event, ViewGroup parent, int layoutResId) {
		View v = LayoutInflater.from(MenuRubriqueFragment.this.getActivity())
    			.inflate(layoutResId, parent, false);
		
		TextView textView = (TextView)v.findViewById(R.id.txtRubriques);
		textView.setText(event.getLabel());
        RelativeLayout layout = (RelativeLayout)v.findViewById(R.id.layoutMenuRubrique);
        layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(event.getUrl()));
				getActivity().startActivity(i);
				((AudioPlaybackHost)getActivity()).hideMenu();
			}
		});
		return v;
	}

    /**
     * Passes the category label and identifier to a new home fragment and shows it in the centre
     * content container.
     */
    public void openCategory(final CategoryDto category) {
    	System.out.println("rubrique create cat");
    	TabletRubriqueHomeFragment f = new TabletRubriqueHomeFragment_();
    	f.setRubriqueArguments(category.getLabel(), category.getIdentifiant());
    	replaceFragment(f, R.id.layout_content_center);
    }
    
    /**
     * Asks the host to clear its content, then replaces whatever occupies containerId with f and
     * commits. findHomeFragment only decides whether a remove of f is queued before the replace.
     */
    private void replaceFragment(Fragment f, int containerId) {		
    	((AudioPlaybackHost)getActivity()).clearContent();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		TabletRubriqueHomeFragment_ footerFragment = findHomeFragment();
		if(footerFragment != null){
			fragmentTransaction.remove(f);
		}
		fragmentTransaction.replace(containerId, f);		
        fragmentTransaction.commit();
	}
    
    public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
    
    /**
     * Row views that each category row keeps as its tag.
     */
    class CategoryViewHolder {
    	TextView label;
    	RelativeLayout layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("MENURUBRIQUEFRAGMENT", "onActivityCreated");
    }
    
    /**
     * Registration here pairs with the unregister in onStop, so onEventMainThread receives bus
     * events only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Activation de l'écoute sur les synchro
        busContext.getSynchronisationBus().register(this);
        System.out.println(" onStart()");
    }

    @Override
    public void onResume(){
    	super.onResume();
    	System.out.println(" onResume()");
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Desactivation de l'écoute sur les synchro
        busContext.getSynchronisationBus().unregister(this);
        System.out.println(" onStop()");
    }

	/**
	 * Bound to the most-read row in onViewChanged.
	 */
	protected void onMostReadClicked(View v) {
		openNewsSection(InfoArticleSectionFragment.NewsType.MostRead, getString(R.string.plus_consultees));
	}

	/**
	 * Bound to the layoutMenuPartage row in MenuRubriqueFragment_; opens the MostCommented list
	 * titled with the plus_partagees string.
	 */
	protected void onMostCommentedClicked(View v){
		openNewsSection(InfoArticleSectionFragment.NewsType.MostCommented, getString(R.string.plus_partagees));
	}

	/**
	 * Hides the menu before building the section fragment; category is used only as the page
	 * title.
	 */
	private void openNewsSection(InfoArticleSectionFragment.NewsType type, String category){
		((AudioPlaybackHost)getActivity()).hideMenu();
		showNewsType(type, category);
	}

	/**
	 * Builds the home fragment in news-type mode rather than category mode and shows it through
	 * the same replaceFragment path as openCategory.
	 */
	public void showNewsType(InfoArticleSectionFragment.NewsType sectionType, String pageTitle){
		System.out.println("rubrique createNewsType");
    	TabletRubriqueHomeFragment f = new TabletRubriqueHomeFragment_();
    	f.setNewsTypeArguments(sectionType, pageTitle);
    	replaceFragment(f, R.id.layout_content_center);
	}
    
    /**
     * Returns the fragment in the centre container only when it is a TabletRubriqueHomeFragment_;
     * otherwise, including when the container is empty, returns null.
     */
    private TabletRubriqueHomeFragment_ findHomeFragment(){
    	Fragment frag = getFragmentManager().findFragmentById(R.id.layout_content_center);
    	return (frag instanceof TabletRubriqueHomeFragment_)? (TabletRubriqueHomeFragment_)getFragmentManager().findFragmentById(R.id.layout_content_center):null;
    }

    /**
     * With zero event configs the whole events section is hidden, otherwise it is shown. The list
     * is then emptied and refilled, so three configs give exactly three rows and a logged count of
     * 3, however often this runs.
     */
    private void refreshEvents(){
        List<EventConfigDto> events = eventConfigRetriever.findAll();
        if(events.size() == 0){
            eventsParentLayout.setVisibility(View.GONE);
        } else {
            eventsParentLayout.setVisibility(View.VISIBLE);
        }
        eventsLayout.removeAllViews();
        for (EventConfigDto eventConfigDto : events) {
            View v = createEventView(eventConfigDto, null, R.layout.item_menu_rubrique);
            eventsLayout.addView(v);
        }
        Log.i("events", "Synchro menufragment >>> " + events.size());
    }
    
	/**
	 * Ignores a null event or one without a state. Any other event updates synchroState, but only
	 * IN_PROGRESS combined with END_CONFIGURATION rebuilds the event rows, so new event
	 * configuration appears once configuration sync ends.
	 */
	public void onEventMainThread(SynchroServiceEventDto event) {
		if (event != null && event.getSynchronisationStat() != null) {
			synchroState = event.getSynchronisationStat();
			switch (synchroState) {
			case IN_PROGRESS:
	            if(event.getSynchroInProgress() != null) {
	                switch (event.getSynchroInProgress()) {
					case END_CONFIGURATION:
						refreshEvents();
						break;
					default:
						break;
					}
	            }
				break;

			default:
				break;
			}

		}
	}

}
