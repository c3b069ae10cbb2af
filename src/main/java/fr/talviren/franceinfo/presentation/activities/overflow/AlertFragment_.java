/*
 * Fills in AlertFragment's views, bus and click handling. onCreate temporarily installs this
 * fragment's notifier, and init_ registers the fragment as its view listener and fetches the
 * BusContext before the base onCreate runs. onCreateView keeps the inflated root, and
 * onViewCreated then fires the notifier, which calls onViewChanged. That method binds the four
 * check-mark layouts and links each row item to its select method. onDestroyView drops the root so
 * later lookups return null.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class AlertFragment_ extends AlertFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Non-null only between onCreateView and onDestroyView; all view lookups go through it.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same enter and restore pattern as the activity: injections register against onViewChangedNotifier_
        // only while the base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before the view is created and after it is destroyed, instead of throwing.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class already inflates alert_layout; the same layout is inflated here only if
        // the base returned null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.alert_layout, container, false);
        }
        return rootView;
    }

    public void onDestroyView() {
        // Cleared before the base teardown so the destroyed view hierarchy is no longer held and
        // lookups after this return null.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is usable here because onCreate runs after the fragment is attached; the bus
        // must be present before any row click calls sendPushRow.
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified only once the view exists, so onViewChanged can find views through rootView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the four check marks that showOnlyLayout toggles.
        sportOnlyLayout = hasViews.internalFindViewById(R.id.layoutCheckUniqueSPort);
        allAlertsLayout = hasViews.internalFindViewById(R.id.layoutCheckToutesAlertes);
        exceptSportLayout = hasViews.internalFindViewById(R.id.layoutCheckSaufSport);
        noAlertLayout = hasViews.internalFindViewById(R.id.layoutCheckAucuneAlerte);
        {
            // Each row gets a listener only if it exists in the layout; a missing row is skipped
            // without error.
            View viewById = hasViews.internalFindViewById(R.id.layout_item_aucune_alerte);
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
            // Tapping the all-alerts row selects mode 1.
            View viewById = hasViews.internalFindViewById(R.id.layout_item_toutes_alertes);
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
            // Tapping the except-sport row selects mode 2.
            View viewById = hasViews.internalFindViewById(R.id.layout_item_sauf_sport);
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
            // Tapping the sport-only row selects mode 3.
            View viewById = hasViews.internalFindViewById(R.id.layout_item_unique_sport);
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
