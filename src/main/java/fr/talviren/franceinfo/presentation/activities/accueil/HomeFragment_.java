/*
 * Subclass of HomeFragment that supplies its view and wires it up. During onCreate it registers
 * itself on its own OnViewChangedNotifier. onCreateView inflates fragment_home when the parent
 * returns no view. After onViewCreated it looks up the ad container and starts initFragments.
 * addAdBanner is overridden so the parent's banner code runs later on the main thread.
 */
package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

//@formatter:off
public final class HomeFragment_
		extends
			HomeFragment implements HasViews, OnViewChangedListener {


	
	private View rootView;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so the delayed banner runnable always runs on the UI thread,
	 * whatever thread called addAdBanner.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers this fragment through the static registerOnViewChangedListener, which
		// adds it to whichever notifier is current; the swap makes that notifier this fragment's
		// own.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}
	
	@Override
	public <T extends android.view.View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, so lookups outside the view's
		// lifetime give null instead of a view.
		return (rootView == null) ? null : rootView.findViewById(id);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			rootView = inflater.inflate(R.layout.fragment_home, container, false);
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		// Cleared before super so that internalFindViewById cannot reach views of a destroyed
		// layout.
		rootView = null;
		super.onDestroyView();
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	
	/** Injection de la vue (HasViews) */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// notifyViewChanged calls onViewChanged, which calls initFragments; that is why getView() is already
		// available inside initPullToRefresh.
		onViewChangedNotifier_.notifyViewChanged(this);
	}
	
	/** Injection de la vue (HasViews) */
	@Override
	public void onViewChanged(HasViews hasViews) {
		// adContainer must be set before initFragments, because the banner step it schedules adds
		// its view to this container.
		adContainer = hasViews.internalFindViewById(R.id.layout_publicite);
		initFragments();
	}

	@Override
	public void addAdBanner() {
		// Waits 500 ms before running the parent's addAdBanner, so initFragments returns before
		// the banner exists.
		handler.postDelayed(new Runnable() {
			@Override
	        public void run() {
	        	fr.talviren.franceinfo.presentation.activities.accueil.HomeFragment_.super.addAdBanner();
	        }
	    }, 500);
	}
	
}
//@formatter:on
