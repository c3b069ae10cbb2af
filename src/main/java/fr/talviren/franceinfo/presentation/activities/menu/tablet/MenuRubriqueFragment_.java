/*
 * Subclass of MenuRubriqueFragment that wires it to AndroidAnnotations' view notifier. onCreate
 * fills the service and bus fields from their getInstance_ singletons. onCreateView inflates
 * fragment_menu when the base class returns no view, and onViewCreated triggers onViewChanged.
 * onViewChanged binds the three layout fields, attaches the most-read and most-shared click
 * handlers, and calls populateMenu last, so the menu is built only once both views and services
 * are in place.
 */
package fr.talviren.franceinfo.presentation.activities.menu.tablet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveEventConfigSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class MenuRubriqueFragment_ extends MenuRubriqueFragment implements HasViews, OnViewChangedListener {


    private View rootView;
  
    /**
     * Notifier owned by this instance; init_ registers the fragment on it while it is installed as
     * the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are set before super.onCreate so the base class sees them, and the previous
        // the notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }
 
    /**
     * Searches rootView, which is set only between onCreateView and onDestroyView; outside that
     * span every lookup returns null.
     */
    @Override
	public <T extends android.view.View> T internalFindViewById(int id) {
		return (rootView == null)?null:rootView.findViewById(id);
	}

    @Override
	public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
	    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
	    // The base class defines no onCreateView and Fragment's default returns null, so
	    // fragment_menu is the layout inflated here.
	    if (this.rootView == null) {
	        this.rootView = inflater.inflate(fr.talviren.franceinfo.presentation.R.layout.fragment_menu, container, false);
	    }
	    return this.rootView;
	}

    @Override
    public void onDestroyView() {
        // Cleared before super so that lookups made after the view is destroyed return null rather
        // than old views.
        rootView = null;
    	super.onDestroyView();
    }

	/**
	 * Runs while onViewChangedNotifier_ is the current notifier, so registerOnViewChangedListener
	 * attaches this fragment to it. The singletons are looked up with getActivity(), which is
	 * already available in onCreate.
	 */
	private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        completeNewsRetriever = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
        eventConfigRetriever = RetrieveEventConfigSAImpl_.getInstance_(getActivity());
        newsByCategoryRetriever = RetrieveNewsByCategorySAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        categoryRetriever = RetrieveCategorySAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated (android.view.View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
        // Views are bound after the view exists; onViewChanged then fills the menu.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
	public void onViewChanged(HasViews hasViews) {
		eventsParentLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutParentEvents);
		menuRubriquesLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutMenuRubriques);
		eventsLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutListEvents);
		View layoutMenuConsultation = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutMenuConsultation);
		if (layoutMenuConsultation!= null) {
			layoutMenuConsultation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuRubriqueFragment_.this.onMostReadClicked(v);
				}
			});
		}
		View layoutMenuPartage = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutMenuPartage);
		if (layoutMenuPartage!= null) {
			layoutMenuPartage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuRubriqueFragment_.this.onMostCommentedClicked(v);
				}
			});
		}
		// Called last, after the three layout fields that populateMenu and refreshEvents write
		// into have been assigned.
		populateMenu();
    }

}
