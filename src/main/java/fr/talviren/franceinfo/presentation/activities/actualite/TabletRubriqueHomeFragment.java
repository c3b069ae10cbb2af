/*
 * Hosts a tablet category or ranked-list page. It places an actuality list and an audio list in
 * two child layouts, gives both the same category or list-type arguments it received, shows a
 * publicity banner on each start and reports pull-to-refresh gestures to the host activity and the
 * stats tracker. onCreate reads the arguments from its setters. addRubriqueFragments needs the
 * view to exist because it looks up the pull-to-refresh view, and TabletRubriqueHomeFragment_
 * calls it from onViewChanged.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.AppEventsLogger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollViewWithListener;
import com.handmark.pulltorefresh.library.ScrollViewWithListener;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.radiofavoris.AEcouterFragment;
import fr.talviren.franceinfo.presentation.activities.radiofavoris.AEcouterFragment_;

import unnamed.StatsTracker;
import unnamed.AudioPlaybackHost;
import unnamed.PublicityBanner;

public class  TabletRubriqueHomeFragment extends Fragment {

    private String rubriqueId;

    private String rubriqueTitle;
    private InfoArticleSectionFragment.NewsType newsType;

    RelativeLayout containerLayout;
    protected RelativeLayout publicityLayout;


    private PullToRefreshScrollViewWithListener pullToRefreshView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rubriqueId = getArguments().getString("rubrique_id");
        Log.d("TabletRubriqueHomeFragment", "mRubriqueId"+rubriqueId);
        // Both setters store the title under "TITLE"; setNewsTypeArguments stores no
        // "rubrique_id", so it is null for ranked lists.
        rubriqueTitle = getArguments().getString("TITLE");
        // setRubriqueArguments stores no "news_type", so category pages get fromValue(1).
        newsType = InfoArticleSectionFragment.NewsType.fromValue(getArguments().getInt("news_type",1));
    }

    public void setRubriqueArguments(String rubriqueTitle, String rubriqueId) {
        Bundle arg = new Bundle();
        arg.putString("rubrique_id", rubriqueId);
        arg.putString("TITLE", rubriqueTitle);
        this.setArguments(arg);
    }

    public void setNewsTypeArguments(InfoArticleSectionFragment.NewsType type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putInt("news_type", type.value);
        this.setArguments(bundle);
    }

    /**
     * Creates new children on every call; replace keeps a single fragment in each layout.
     */
    void addRubriqueFragments() {
        TabletRubriqueActualityFragment actualityFrag = new TabletRubriqueActualityFragment_();
        AEcouterFragment radioFrag = new AEcouterFragment_();

        setupPullToRefresh();

        // The children receive the same kind of arguments as this fragment: category title and id,
        // or the list type with this fragment's title.
        switch (newsType) {
            case Category:
                actualityFrag.setRubriqueArguments(rubriqueTitle, rubriqueId);
                radioFrag.setRubriqueArguments(rubriqueTitle, rubriqueId);
                break;
            case MostRead:
                actualityFrag.setNewsTypeArguments(InfoArticleSectionFragment.NewsType.MostRead, rubriqueTitle);
                radioFrag.setNewsTypeArguments(InfoArticleSectionFragment.NewsType.MostRead, rubriqueTitle);
                break;
            case MostCommented:
                actualityFrag.setNewsTypeArguments(InfoArticleSectionFragment.NewsType.MostCommented, rubriqueTitle);
                radioFrag.setNewsTypeArguments(InfoArticleSectionFragment.NewsType.MostCommented, rubriqueTitle);
                break;
        }


        addFragmentToChild(actualityFrag, R.id.layout_content_actu);
        addFragmentToChild(radioFrag, R.id.layout_content_radio);

    }

    public void addPublicityBanner() {
        // publicityLayout must already be bound; TabletRubriqueHomeFragment_ runs this 500 ms
        // after onStart.
        PublicityBanner banner = new PublicityBanner(this.getActivity(), publicityLayout);
        publicityLayout.removeAllViews();
        publicityLayout.addView(banner.getBannerView());
    }

    private void addFragmentToChild (Fragment newFragment, int layout) {


        // The child manager ties the children to this fragment's lifecycle and finds their layouts
        // in its view.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Replace whatever is in the given layout with this fragment
        transaction.replace(layout, newFragment);

        // commit only schedules the transaction; the children are added when the manager next runs
        // its pending transactions.
        transaction.commit();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the new banner view replaces the previous one in the layout.
        addPublicityBanner();
    }

           @Override
    public void onResume() {
        //Facebook analytics
        AppEventsLogger.activateApp(getActivity(),
                getString(R.string.facebook_app_id));
       super.onResume();
    }

    private AudioPlaybackHost getSectionActivity() {
        return getActivity() instanceof AudioPlaybackHost ? (AudioPlaybackHost) getActivity() : null;
    }

    private void setupPullToRefresh(){
        // getView() must be non-null here, which holds when this runs from onViewChanged after
        // view creation.
        pullToRefreshView =(PullToRefreshScrollViewWithListener)getView().findViewById(R.id.pull_refresh_scrollview );
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener <ScrollViewWithListener>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollViewWithListener> refreshView) {
                // Marks the refresh done at once, starts no reload here and stops the stats job
                // opened when the pull began.
                pullToRefreshView.onRefreshComplete();
                //track event
                StatsTracker.getInstance().stopJob(getActivity(),
                        getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
            }

            @Override
            public void onPullToRefresh(PullToRefreshBase<ScrollViewWithListener> refreshView) {
                // The host receives pull states in gesture order: 0 pulling, 1 ready to release, 2
                // refreshing, 3 reset.
                getSectionActivity().setPullState(0);
                //track event
                StatsTracker.getInstance().startJob(getActivity(), getResources().getString(R.string.cp_job_key_tirer_pour_rafraichir));
            }

            @Override
            public void onReleaseToRefresh(PullToRefreshBase<ScrollViewWithListener> refreshView) {
                getSectionActivity().setPullState(1);
            }

            @Override
            public void onRefreshing(PullToRefreshBase <ScrollViewWithListener> refreshView) {
                getSectionActivity().setPullState(2);
            }

            @Override
            public void onReset(PullToRefreshBase<ScrollViewWithListener> refreshView) {
                getSectionActivity().setPullState(3);
            }
        });
    }



}
