package fr.talviren.franceinfo.presentation.activities.accueil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;

import unnamed.ViewFinder;
import unnamed.InjectionTarget;
import unnamed.InjectionState;

//@formatter:off
public final class HomeFragment_
		extends
			HomeFragment implements ViewFinder, InjectionTarget {


	
	private View rootView;
	private final InjectionState bindingHelper = new InjectionState();
	/**
	 * The handler posts to the main looper, so the delayed banner creation always runs on the UI
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		InjectionState previous = InjectionState.replaceCurrent(bindingHelper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		InjectionState.replaceCurrent(previous);
	}
	
	@Override
	public android.view.View findViewById(int id) {
		return (rootView == null) ? null : rootView.findViewById(id);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, container, false);
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		rootView = null;
		super.onDestroyView();
	}
	
	private void initInjection(Bundle savedInstanceState) {
		InjectionState.register(this);
	}
	
	/** Injection de la vue (ViewFInder) */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// inject calls bindViews, which calls initFragments; that is why getView() is already
		// available inside initPullToRefresh.
		bindingHelper.inject(this);
	}
	
	/** Injection de la vue (ViewFInder) */
	@Override
	public void bindViews(ViewFinder finder) {
		adContainer = (RelativeLayout) finder.findViewById(R.id.layout_publicite);
		initFragments();
	}

	@Override
	public void addAdBanner() {
		// The banner is added 500 ms later; if the view has been destroyed by then, adContainer
		// may no longer be attached.
		handler.postDelayed(new Runnable() {
			@Override
	        public void run() {
	        	fr.talviren.franceinfo.presentation.activities.accueil.HomeFragment_.super.addAdBanner();
	        }
	    }, 500);
	}
	
}
//@formatter:on
