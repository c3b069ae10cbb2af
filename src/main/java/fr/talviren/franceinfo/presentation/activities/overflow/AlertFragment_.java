package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

/**
 * Binds the check layouts, the click listeners and the bus into AlertFragment.
 */
public final class AlertFragment_ extends AlertFragment
    implements ViewFinder, InjectionTarget
{

    private View rootView;
    private final InjectionState viewBinder = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same enter and restore pattern as the activity: injections register against viewBinder
        // only while the base onCreate runs.
        InjectionState oldState = InjectionState.enter(viewBinder);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.enter(oldState);
    }

    /**
     * Lookups go through rootView, which is null before onCreateView and after onDestroyView, so
     * nothing is found then.
     */
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class already inflates alert_layout; the same layout is inflated only if it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.alert_layout, container, false);
        }
        return rootView;
    }

    public void onDestroyView() {
        // Dropping the reference stops a destroyed view tree from being kept while the fragment
        // instance lives on.
        rootView = null;
        super.onDestroyView();
    }

    private void initInjections(Bundle savedInstanceState) {
        InjectionState.register(this);
        // The fragment is attached by onCreate, so getActivity is available here.
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified only once the view exists, so bindViews can find views through rootView.
        viewBinder.notifyViewsFound(this);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        // The check layouts and the clickable rows are separate views; only the check marks change
        // visibility.
        sportOnlyLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckUniqueSPort));
        allAlertsLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckToutesAlertes));
        exceptSportLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckSaufSport));
        noAlertLayout = ((RelativeLayout) finder.findViewById(R.id.layoutCheckAucuneAlerte));
        {
            View viewById = finder.findViewById(R.id.layout_item_aucune_alerte);
            // A row that is missing from the layout gets no listener instead of causing a crash.
            if (viewById!= null) {
                viewById.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        selectNoAlert();
                    }

                }
                );
            }
        }
        {
            View viewById = finder.findViewById(R.id.layout_item_toutes_alertes);
            if (viewById!= null) {
                viewById.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        selectAllAlerts();
                    }

                }
                );
            }
        }
        {
            View viewById = finder.findViewById(R.id.layout_item_sauf_sport);
            if (viewById!= null) {
                viewById.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        selectExceptSport();
                    }

                }
                );
            }
        }
        {
            View viewById = finder.findViewById(R.id.layout_item_unique_sport);
            if (viewById!= null) {
                viewById.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        selectSportOnly();
                    }

                }
                );
            }
        }
    }

}
