/*
 * Runs the tablet side menu for alerts, settings, credits, user info, an external alarm link and
 * play/pause. Choosing a panel highlights its row and arrow icon and puts the matching fragment
 * into detailLayout through the child fragment manager. isLive and radioState come from the
 * arguments and are then refreshed by radio bus events; they are passed on to the settings and
 * user-info fragments when those are created. busContext and every view field are assigned outside
 * this class: busContext must be set before onCreate, and the views before selectTab or any show
 * method runs. The bus registration made in onCreate is undone in onDestroy.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.accueil.CreditsFragment_;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatsTracker;
import unnamed.AudioPlaybackHost;
import unnamed.DeepLinkManager;

/**
 * Le fragment servant de menu pour les sections "alertes, paramètres et crédits".
 */
public class ParametresTabletFragment extends Fragment {

    protected RelativeLayout franceInterLayout;

    protected RelativeLayout alertsLayout;

    protected RelativeLayout settingsLayout;

    protected RelativeLayout creditsLayout;

    protected RelativeLayout reveilLayout;

    protected RelativeLayout playLayout;

    protected RelativeLayout pauseLayout;


    protected ImageView alertsIcon;

    protected ImageView settingsIcon;

    protected ImageView creditsIcon;

    protected ImageView franceInterIcon;


    protected BusContext busContext;

    /**
     * Radio state forwarded to child fragments. radioState stays null when there are no arguments
     * and no event has arrived, and the children then receive no arguments.
     */
    protected boolean isLive;

    protected RadioState radioState;

    /**
     * Filled from a string resource in selectTab; only the value "1" switches the menu to the
     * user-info layout.
     */
    private String franceInterFlag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The int is turned back into a RadioState by valueAt; the show methods of this class
            // pass state down as ordinal().
            isLive = getArguments().getBoolean("direct_react.is_live");
            radioState = RadioState.valueAt(getArguments().getInt("direct_react.radio_state"));
        }

        // Registers so that onEventMainThread receives radio events; the matching unregister is in
        // onDestroy.
        busContext.getRadioBus().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Screen tracking is started here and ended in onStop.
        StatsTracker.getInstance().trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_reglages));

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        StatsTracker.getInstance().endScreen(getActivity());

        super.onStop();
    }

    @Override
    public void onDestroy() {
        busContext.getRadioBus().unregister(this);

        super.onDestroy();
    }

    /**
     * Picks the first panel. When the flag is "1", the alert and settings rows are hidden and user
     * info is shown. Otherwise the user-info row is hidden, and a pending SETTINGS or ALERTE deep
     * link opens that panel; any other case falls back to alerts.
     */
    void selectTab() {
        franceInterFlag = getActivity().getResources().getString(R.string.is_france_inter);

        if (franceInterFlag.equals("1")) {
            alertsLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.GONE);

            showUserInfo();
        } else {
            franceInterLayout.setVisibility(View.GONE);

            if (DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.SETTINGS
                    || DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.ALERTE) {
                if (DeepLinkManager.getInstance().scheme == DeepLinkManager.Scheme.SETTINGS) {
                    showSettings();
                } else {
                    showAlerts();
                }

                //On se place dans un état neutre
                DeepLinkManager.getInstance().reset();

            } else {
                showAlerts();
            }
        }

    }

    protected void showUserInfo() {
        //On modifie la couleur du menu "France Inter"
        highlightIcon(franceInterIcon, getIcons());
        highlightLayout(franceInterLayout, getLayouts());

        // Radio arguments are attached only when radioState is known.
        final SettingInfoUserFragment_ fragment = new SettingInfoUserFragment_();
        Bundle args = new Bundle();
        if (radioState != null) {
            // The keys use the "setting_info." prefix; showSettings uses "setting." for its
            // fragment.
            args.putBoolean("setting_info.is_live", isLive);
            args.putInt("setting_info.radio_state", radioState.ordinal());
            fragment.setArguments(args);
        }

        //On affiche l'info user au centre de l'interface
        replaceFragment(fragment, R.id.detailLayout);
    }

    protected void showAlerts() {
        //On modifie la couleur du menu "alertes"
        highlightIcon(alertsIcon, getIcons());
        highlightLayout(alertsLayout, getLayouts());

        //On affiche les alertes au centre de l'interface
        replaceFragment(new AlertFragment_(), R.id.detailLayout);
    }

    protected void showSettings() {
        final SettingFragment_ fragment = new SettingFragment_();

        //On modifie la couleur du menu "settings"
        highlightIcon(settingsIcon, getIcons());
        highlightLayout(settingsLayout, getLayouts());

        if (radioState!=null){
            final Bundle args = new Bundle();
            args.putBoolean("setting.is_live", isLive);
            args.putInt("setting.radio_state", radioState.ordinal());
            fragment.setArguments(args);
        }

        //On affiche les réglages au centre de l'interface
        replaceFragment(fragment, R.id.detailLayout);
    }

    protected void showCredits() {
        //On modifie la couleur du menu "credits"
        highlightIcon(creditsIcon, getIcons());
        highlightLayout(creditsLayout, getLayouts());

        //On affiche les crédits au centre de l'interface
        replaceFragment(new CreditsFragment_(), R.id.detailLayout);
    }

    /**
     * Tries to open the alarm address with ACTION_VIEW. If no app handles it,
     * ActivityNotFoundException triggers the fallback store address instead. The row is
     * highlighted in either case.
     */
    protected void openReveil() {
        final String urlGooglePlay = getResources().getString(R.string.url_reveil_google_play);
        String urlReveil = getResources().getString(R.string.url_reveil);

        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlReveil)));

        } catch (final ActivityNotFoundException serialBug) {
            Intent intentGooglePlay = new Intent(Intent.ACTION_VIEW, Uri.parse(urlGooglePlay));

            if (intentGooglePlay != null) {
                getActivity().startActivity(intentGooglePlay);
            }
        }

        //On modifie la couleur du menu "réveil"
        highlightLayout(reveilLayout, getLayouts());
    }

    /**
     * Playback itself is delegated to the host activity, which must implement AudioPlaybackHost.
     */
    protected void onPlay() {
        //On appelle l'activité mère pour démarrer la lecture du flux radio
        final AudioPlaybackHost hostActivity = getHostActivity();
        hostActivity.play();

        //On modifie la couleur du menu "play"
        highlightLayout(playLayout, getLayouts());
    }

    protected void onPauseClicked() {
        //On appelle l'activité mère pour mettre en pause la lecture du flux radio
        final AudioPlaybackHost hostActivity = getHostActivity();
        hostActivity.pause();

        //On modifie la couleur du menu "pause"
        highlightLayout(pauseLayout, getLayouts());

    }

    /**
     * Only fragments created after this event get the new values; a panel already on screen keeps
     * the ones it was given.
     */
    public void onEventMainThread(RadioServiceEventDto pRadioEventDto) {
        isLive = pRadioEventDto.getCurrentTrack().isStopOnPause();

        radioState = pRadioEventDto.getRadioStat();
    }

    //Affiche le fragment en écrasant l'existant dans le layout
    private void replaceFragment(Fragment fragment, int layoutId) {
        // The child fragment manager ties the detail panel's lifecycle to this fragment; replace
        // removes whatever fragment occupied layoutId, and the commit runs asynchronously.
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();

        fragmentTransaction.replace(layoutId, fragment);
        fragmentTransaction.commit();
    }

    private AudioPlaybackHost getHostActivity() {
        // Returns the activity cast to AudioPlaybackHost, or null when it does not implement it.
        return (getActivity() instanceof AudioPlaybackHost) ? (AudioPlaybackHost) getActivity() : null;
    }

    /**
     * The selected row gets gris_clair and every other listed row gris_austral. For example,
     * onPlay lights playLayout and resets the other six.
     */
    private void highlightLayout(RelativeLayout selectedLayout, List<RelativeLayout> allLayouts) {
        for (RelativeLayout layout : allLayouts) {
            if (layout.equals(selectedLayout)) {
                layout.setBackgroundColor(getResources().getColor(R.color.gris_clair));
            } else {
                layout.setBackgroundColor(getResources().getColor(R.color.gris_austral));
            }
        }
    }

    /**
     * Only the four panel icons are listed, so the play, pause and alarm actions leave the arrows
     * unchanged.
     */
    private void highlightIcon(ImageView selectedIcon, List<ImageView> allIcons) {
        for (ImageView icon : allIcons) {
            if (icon.equals(selectedIcon)) {
                icon.setBackgroundResource(R.drawable.icon_fleche_active);
            } else {
                icon.setBackgroundResource(R.drawable.icon_fleche_inactive);
            }
        }
    }

    private List<ImageView> getIcons() {
        List<ImageView> icons = new ArrayList<>();
        icons.add(alertsIcon);
        icons.add(settingsIcon);
        icons.add(creditsIcon);
        icons.add(franceInterIcon);

        return icons;
    }

    /**
     * Includes the seven rows, including the action rows, so choosing any of them also clears the
     * highlight on panel rows.
     */
    private List<RelativeLayout> getLayouts() {
        List<RelativeLayout> layouts = new ArrayList<>();
        layouts.add(alertsLayout);
        layouts.add(settingsLayout);
        layouts.add(creditsLayout);
        layouts.add(reveilLayout);
        layouts.add(playLayout);
        layouts.add(pauseLayout);
        layouts.add(franceInterLayout);

        return layouts;
    }

}
