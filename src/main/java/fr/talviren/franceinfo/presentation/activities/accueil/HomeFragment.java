package fr.talviren.franceinfo.presentation.activities.accueil;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.facebook.AppEventsLogger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollViewWithListener;
import com.handmark.pulltorefresh.library.ScrollViewWithListener;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.radiofavoris.MaRadioTabletFragment;
import fr.talviren.franceinfo.presentation.activities.radiofavoris.MaRadioTabletFragment_;

import unnamed.AudioPlaybackHost;
import unnamed.PublicityBanner;
import unnamed.StatsTracker;

public class HomeFragment extends Fragment{

	//===================================================
	// Variables d'instance
	//===================================================

	protected RelativeLayout adContainer;

	// Fragments
	private ActualityFragment alaUneFragment; 
	private MaRadioTabletFragment radioFragment;
	
	// Scroller
	private PullToRefreshScrollViewWithListener pullRefreshScrollView;
	
    /**
	 * Methode d'initilaisation des fragments de la tab
	 */
	void initFragments() {
		// The child fragments are created anew on every call, and both replace transactions run
		// before the banner is added.
		alaUneFragment = new ActualityFragment_();
		radioFragment = new MaRadioTabletFragment_();
		
		// This needs getView() to be non-null, so initFragments may only run after the view
		// exists, as it does when called from view binding.
		initPullToRefresh();
		
		replaceFragment(alaUneFragment, R.id.layout_content_actu);
		replaceFragment(radioFragment, R.id.layout_content_radio);

		addAdBanner();
	}


	/**
	 * Methode d'ajout d'un lien pulicitaire en bas de la vue
	 */
	public void addAdBanner() {
		PublicityBanner banner = new PublicityBanner(getActivity(), adContainer);
		// adContainer must already be bound; if the layout lacks layout_publicite, this call
		// throws.
		adContainer.addView(banner.getBannerView());
	}	

	
	public void onResume()
	{
		// Enregistre l'activite auprès de Facebook
		AppEventsLogger.activateApp(getActivity(), getString(R.string.facebook_app_id));
		super.onResume();
	}
	

	/**
	 * Remplace le fragment en cours par celui passe en parametre
	 *
	 * @param fragment
	 * @param idFragmentLayout
	 */
	private void replaceFragment(Fragment fragment, int idFragmentLayout)
	{
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		ft.replace(idFragmentLayout, fragment);
		// commit is asynchronous, so the child fragment is not attached when this method returns.
		ft.commit();
	}
	
	/**
	 * Récupère la reference sur l'activity container
	 * 
	 * @return l'activité si elle existe, null sinon
	 */
	private AudioPlaybackHost getPlaybackHost()
	{
		// This returns null when the activity does not implement AudioPlaybackHost, and the
		// refresh callbacks below then throw on setPullState.
		if(getActivity() instanceof AudioPlaybackHost) {
			return (AudioPlaybackHost) getActivity();
		}
		return null;
	}	
	
	/**
	 * Initialise le scroller et ses callbacks de rafraichissement
	 */
	private void initPullToRefresh() {
		pullRefreshScrollView = (PullToRefreshScrollViewWithListener)getView().findViewById(R.id.pull_refresh_scrollview);

		pullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollViewWithListener>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollViewWithListener> refreshView) {
				// Completes the refresh at once and records the pull-to-refresh event; the four
				// pull-state callbacks report the pull states 0 to 3 in order.
				pullRefreshScrollView.onRefreshComplete();

				StatsTracker.getInstance().stopJob(getActivity(),getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
			}

			@Override
			public void onPullToRefresh(PullToRefreshBase<ScrollViewWithListener> refreshView) {
				// This depends on a non-null playback host; there is no null check here.
				getPlaybackHost().setPullState(0);
				StatsTracker.getInstance().startJob(getActivity(),getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
			}

			@Override
			public void onReleaseToRefresh(PullToRefreshBase<ScrollViewWithListener> refreshView) {
				getPlaybackHost().setPullState(1);
			}
			@Override
			public void onRefreshing(PullToRefreshBase<ScrollViewWithListener> refreshView) {
				getPlaybackHost().setPullState(2);
			}
			@Override
			public void onReset(PullToRefreshBase<ScrollViewWithListener> refreshView) {
				getPlaybackHost().setPullState(3);
			}
		});
	}

}
