/*
 * SettingFragment is a settings screen for text size and audio quality, where each option's choice
 * is shown by making its check layout visible. A subclass fills the protected view fields and
 * busContext, then must call initSettings, which creates the preferences and shows the stored
 * choices. The select methods move the check mark and persist the choice; the quality methods also
 * call playLiveStream, which restarts the live stream at the new quality only when the radio is
 * playing a live track. That play state comes first from the arguments in onCreate, then from
 * RadioServiceEventDto events received between onStart and onStop.
 */
package fr.talviren.franceinfo.presentation.activities.overflow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.service.technique.radio.RadioHelper;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatsTracker;
import unnamed.AppPreferences;
import unnamed.ArticleHostActivity;
import unnamed.AppUtils;
import unnamed.PlayerLauncher;

public class SettingFragment
        extends Fragment
{

    protected RelativeLayout smallSizeLayout;
    protected RelativeLayout normalSizeLayout;
    protected RelativeLayout largeSizeLayout;
    protected RelativeLayout hdLayout;
    protected RelativeLayout sdLayout;
    /**
     * Must be set before onStart, which registers on its radio bus; the subclass assigns it in
     * onCreate.
     */
    protected BusContext busContext;
    /**
     * Created only in initSettings, so every select and update method depends on initSettings
     * having run first.
     */
    private AppPreferences settings;
    /**
     * Both flags start false, so with no arguments and no event yet playLiveStream starts nothing.
     */
    private boolean isPlaying = false;
    private boolean isLive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isLive = getArguments().getBoolean("setting.is_live");
            // A missing key gives 0 from Bundle.getInt, and that 0 is passed to RadioState.valueAt
            // unchanged.
            int radioStateOrdinal = getArguments().getInt("setting.radio_state");
            isPlaying = isPlayingState(RadioState.valueAt(radioStateOrdinal));
            Log.d("SETTINGS", "Received radio state " + RadioState.valueAt(radioStateOrdinal).toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the unregister in onStop, so radio events arrive only
        // while the fragment is started.
        busContext.getRadioBus().register(this);
        // Screen tracking starts here and is closed by endScreen in onStop.
        StatsTracker
                .getInstance()
                .trackScreen(getActivity(), getResources().getString(R.string.cp_activity_key_reglages));
    }

    @Override
    public void onStop() {
        busContext.getRadioBus().unregister(this);
        StatsTracker.getInstance().endScreen(getActivity());
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass calls this first and keeps the returned view as its root.
        View rootView = inflater.inflate(R.layout.reglage_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initSettings() {
        settings = new AppPreferences(getActivity());
        // On phones the host activity is cast to ArticleHostActivity, so it must be of that type
        // or the cast throws.
        if (!AppUtils.isTablet(getActivity())) {
            // on positionne le titre de l'action bar
            ((ArticleHostActivity) getActivity()).setupDateActionBar(getString(R.string.reglage));
        }

        // on regarde quelles sont les tailles selectionnees et on masque les autres
        updateSizeCheck();

        // gestion de la qualité sonore
        updateQualityCheck();
    }

    /**
     * Runs for each RadioServiceEventDto posted while registered. A current track that stops on
     * pause counts as live, which matches the tracks playLiveStream builds with
     * setStopOnPause(true).
     */
    public void onEventMainThread(RadioServiceEventDto event) {
        isLive = event.getCurrentTrack().isStopOnPause();
        isPlaying = isPlayingState(event.getRadioStat());
        Log.d("SETTINGS", "Changed radio state " + event.getRadioStat().toString());
    }

    /**
     * Four states count as playing: RESUMED, INITIALIZING, INITIALIZED and PLAYING; every other
     * state counts as not playing.
     */
    private boolean isPlayingState(RadioState state) {
        return state == RadioState.RESUMED || state == RadioState.INITIALIZING || state == RadioState.INITIALIZED
                || state == RadioState.PLAYING;
    }

    private void updateSizeCheck() {
        // on regarde quelles sont les tailles selectionnees et on masque les autres
        int selectedSize = settings.getTextSize();
        // Only 10, 16 and 22 are matched. For example, a stored 16 makes normalSizeLayout VISIBLE
        // and hides the other two, while any other value leaves all three as the layout defines
        // them.
        switch (selectedSize) {
            case 10:
                setSelectedLayout(smallSizeLayout, sizeLayouts());
                break;
            case 16:
                setSelectedLayout(normalSizeLayout, sizeLayouts());
                break;
            case 22:
                setSelectedLayout(largeSizeLayout, sizeLayouts());
                break;
        }
    }

    private void updateQualityCheck() {
        if (settings.isHighQuality()) {
            setSelectedLayout(hdLayout, qualityLayouts());
        } else {
            setSelectedLayout(sdLayout, qualityLayouts());
        }
    }

    /**
     * A new list is built on each call in a fixed order; setSelectedLayout walks it to show one
     * entry and hide the rest.
     */
    private List<RelativeLayout> sizeLayouts() {
        List<RelativeLayout> sizesLayouts = new ArrayList<>();
        sizesLayouts.add(smallSizeLayout);
        sizesLayouts.add(normalSizeLayout);
        sizesLayouts.add(largeSizeLayout);
        return sizesLayouts;
    }

    private List<RelativeLayout> qualityLayouts() {
        List<RelativeLayout> sizesLayouts = new ArrayList<>();
        sizesLayouts.add(hdLayout);
        sizesLayouts.add(sdLayout);
        return sizesLayouts;
    }

    /**
     * Listener du bouton.
     */
    protected void selectSmallSize() {
        // The check mark changes first, then 10 is stored, which is the value updateSizeCheck maps
        // back to the small layout.
        setSelectedLayout(smallSizeLayout, sizeLayouts());
        settings.setTextSize(10);
    }

    protected void selectNormalSize() {
        setSelectedLayout(normalSizeLayout, sizeLayouts());
        settings.setTextSize(16);
    }

    protected void selectLargeSize() {
        setSelectedLayout(largeSizeLayout, sizeLayouts());
        settings.setTextSize(22);
    }

    protected void selectHd() {
        setSelectedLayout(hdLayout, qualityLayouts());
        // The preference is saved before playLiveStream because that method reads quality back
        // from a fresh AppPreferences; reversing these lines would replay at the old quality.
        settings.setHighQuality(true);
        playLiveStream();

        // The event reports the high-quality key as true and the standard key as false; selectSd
        // sends the opposite pair.
        StatsTracker.getInstance().trackEvent(
                getResources().getString(R.string.cp_extra_key_hq),
                true,
                getResources().getString(R.string.cp_extra_key_standard),
                false);
    }

    protected void selectSd() {
        setSelectedLayout(sdLayout, qualityLayouts());
        settings.setHighQuality(false);
        playLiveStream();

        StatsTracker.getInstance().trackEvent(
                getResources().getString(R.string.cp_extra_key_hq),
                false,
                getResources().getString(R.string.cp_extra_key_standard),
                true);
    }

    /**
     * Set layout avec le coche.
     *
     * @param selectedLayout layout a monter en visibilite
     * @param allLayouts     layout a masquer
     */
    private void setSelectedLayout(RelativeLayout selectedLayout, List<RelativeLayout> allLayouts) {
        // The selected layout is found with equals. Every other entry becomes INVISIBLE, which
        // keeps its space in the row, and every entry must be non-null because equals is called on
        // it.
        for (RelativeLayout l : allLayouts) {
            if (l.equals(selectedLayout)) {
                l.setVisibility(View.VISIBLE);
            } else {
                l.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void playLiveStream() {
        TalviRenApplication app = (TalviRenApplication) getActivity().getApplicationContext();
        app.getConfigTalviRen();

        // A fresh preferences object reads back the quality just stored by selectHd or selectSd.
        AppPreferences prefs = new AppPreferences(getActivity());
        String url;
        // High quality picks the liveHardCodedUrl128kbits resource; otherwise the
        // liveHardCodedUrl32kbits resource is used.
        if (prefs.isHighQuality()) {
            url = getResources().getString(R.string.liveHardCodedUrl128kbits);
        } else {
            url = getResources().getString(R.string.liveHardCodedUrl32kbits);
        }
        if (url == null) {
            // Quelque chose s'est mal passé sur la récupération des url
            // On passe en haute qualité par defaut, et on prévient l'utilisateur
            prefs.setHighQuality(true);
            url = getString(R.string.url_direct_default);
            setSelectedLayout(hdLayout, qualityLayouts());
            Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
        }

        // The track is always built, but it is played only under the condition below.
        RadioTrack radioTrack = new RadioTrack();
        radioTrack.setUrl(url);
        radioTrack.setTitle(getString(R.string.ecoutez_direct));
        radioTrack.setDetail(getString(R.string.ecoute_cours));
        radioTrack.setStopOnPause(true);
        radioTrack.setLowLevelMp3(true);

        // Playback changes only when the radio is both playing and on a live track. The current
        // stream is stopped first, and then the new track is launched so it replaces the old one.
        if (isPlaying && isLive) {
            RadioHelper.stopRadio(getActivity());
            PlayerLauncher.play(getActivity(), radioTrack);
        }
    }
}
