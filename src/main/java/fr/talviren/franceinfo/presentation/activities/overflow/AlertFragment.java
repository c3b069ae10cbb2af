/*
 * Lets the user choose one of four push-alert modes: all alerts, all except sport, sport only, or
 * none. Each choice shows only its own check-mark layout, stores a mode number from 1 to 4 in
 * AppPreferences, posts a row name on the push bus and records an analytics event. The four
 * layouts and busContext are assigned by AlertFragment_ before any selection can happen. onStart
 * creates the preferences object and restores the stored choice on screen, so the select methods
 * depend on onStart having run.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ArticleHostActivity;

public class AlertFragment extends Fragment {

    /**
     * Supplied by AlertFragment_ in onCreate; sendPushRow needs it.
     */
    protected BusContext busContext;

    //précise le tag du fragment
    public static String fragmentTag = "alertfragment";

    /**
     * One check-mark layout per mode; after any selection or refresh, at most one of the four is
     * visible.
     */
    protected RelativeLayout sportOnlyLayout;

    protected RelativeLayout allAlertsLayout;

    protected RelativeLayout exceptSportLayout;

    protected RelativeLayout noAlertLayout;

    /**
     * Created in onStart, so it is null before that and every select method needs onStart to have
     * run first.
     */
    private AppPreferences alertManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alert_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        alertManager = new AppPreferences(getActivity());

        // On phones the host activity must be an ArticleHostActivity, or this cast throws.
        if (!AppUtils.isTablet(getActivity())) {
            ((ArticleHostActivity) getActivity()).setupDateActionBar(getString(R.string.gerer_alerte));
        }
        refreshSelection();

        // Opened here and closed by endScreen in onStop.
        StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_gestion_alerte));
    }

    @Override
    public void onStop() {
        StatsTracker.getInstance().endScreen(getActivity());
        super.onStop();
    }

    /**
     * Builds a new list on each call, in mode order 1 to 4: all, except sport, sport only, none.
     */
    private List<RelativeLayout> getLayouts() {
        List<RelativeLayout> layouts = new ArrayList<>();
        layouts.add(allAlertsLayout);
        layouts.add(exceptSportLayout);
        layouts.add(sportOnlyLayout);
        layouts.add(noAlertLayout);

        return layouts;
    }

    /**
     * Mode numbers used throughout: 1 all, 2 except sport, 3 sport only, 4 none; refreshSelection
     * reads the same numbers back. Each select method updates the screen, then stores the mode,
     * then posts on the bus.
     */
    protected void selectAllAlerts() {
        showOnlyLayout(allAlertsLayout, getLayouts());
        alertManager.setAlertMode(1);
        sendPushRow("ROW_TOUTES_ALERTES");

        StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_extra_key_choix_alerte), getResources().getString(R.string.cp_extra_value_toutes_les_alertes));
    }

    protected void selectExceptSport() {
        showOnlyLayout(exceptSportLayout, getLayouts());
        alertManager.setAlertMode(2);
        sendPushRow("ROW_SAUF_SPORT");

        StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_extra_key_choix_alerte), getResources().getString(R.string.cp_extra_value_toutes_sauf_le_sport));
    }

    protected void selectSportOnly() {
        showOnlyLayout(sportOnlyLayout, getLayouts());
        alertManager.setAlertMode(3);
        sendPushRow("ROW_SPORT");

        StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_extra_key_choix_alerte), getResources().getString(R.string.cp_extra_value_uniquement_le_sport));
    }

    protected void selectNoAlert() {
        showOnlyLayout(noAlertLayout, getLayouts());
        alertManager.setAlertMode(4);
        sendPushRow("ROW_AUCUNE_ALERT");

        StatsTracker.getInstance().trackEvent(getResources().getString(R.string.cp_extra_key_choix_alerte), getResources().getString(R.string.cp_extra_value_aucune_alerte));
    }


    //Affiche exclusivement le layout selectionnée
    private void showOnlyLayout(RelativeLayout selectedLayout, List<RelativeLayout> allLayouts) {
        // Compares by view equality. For example, choosing exceptSportLayout makes it VISIBLE and
        // sets the other three to INVISIBLE.
        for (RelativeLayout layout : allLayouts) {
            if (layout.equals(selectedLayout)) {
                layout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps each row's space, so the rows do not shift when
                // the check mark moves.
                layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void refreshSelection() {
        // A stored value outside 1 to 4 matches no case and leaves the layouts as inflated.
        final int choice = alertManager.getAlertMode();
        switch (choice){
            case 1:
                showOnlyLayout(allAlertsLayout, getLayouts());
                break;
            case 2:
                showOnlyLayout(exceptSportLayout, getLayouts());
                break;
            case 3:
                showOnlyLayout(sportOnlyLayout, getLayouts());
                break;
            case 4:
                showOnlyLayout(noAlertLayout, getLayouts());
                break;
        }
    }

    @Override
    public void onResume() {
        // A new tracker is created and initialised on every resume before the page view is
        // recorded.
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.init(getActivity());
        Log.i("debugTag", "tag:    " + getActivity().getString(R.string.tag_alertes));
        tracker.trackPage(getActivity().getString(R.string.tag_alertes), true, true);

        super.onResume();
    }

    /**
     * Posts the row name as a plain string; anything subscribed to the push bus receives it.
     */
    private void sendPushRow(String datapush){
        busContext.getPushBus().post(datapush);
    };

}
