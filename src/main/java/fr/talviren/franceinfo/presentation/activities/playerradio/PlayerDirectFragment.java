/*
 * Runs a radio player screen with a collapsed bar and an expanded panel, and switches between a
 * live stream track and on-demand tracks. Radio service events on the radio bus update radioState
 * and currentTrack, and each state change calls onIdle, onInitializing or onPlaying; these redraw
 * text, cover, buttons and progress from currentTrack, liveTrack and currentProgram. isLive
 * decides live mode by comparing currentTrack with liveTrack, which updateLiveTrack rebuilds on
 * start and on each radio or program event. setupViews has to run before onStart, because it is
 * the only place that assigns application, which updateLiveTrack reads. User actions go through
 * RadioHelper, PlayerLauncher and interfaces of the host activity, and most of them also send an
 * analytics event.
 */
package fr.talviren.franceinfo.presentation.activities.playerradio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.at.ATParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.react.DirectReactActivity_;
import fr.talviren.franceinfo.presentation.activities.react.ReagirEnDirectFragment_;
import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.EmissionBroadcastEventDto;
import fr.talviren.library.donnee.dto.bus.event.MenuActifEventDto;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.direct.ProgramInfo;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;
import fr.talviren.library.service.applicatif.direct.DirectInfoEvent;
import fr.talviren.library.service.applicatif.direct.DirectInfoHelper;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;
import fr.talviren.library.service.technique.partage.PodcastST;
import fr.talviren.library.service.technique.radio.RadioHelper;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.ArrayList;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import unnamed.ConnectivityHost;
import unnamed.ArticleHostActivity;
import unnamed.ScreenSize;
import unnamed.AudioPlaybackHost;
import unnamed.TouchListener;
import unnamed.RadioController;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.PlayerLauncher;
import unnamed.StringCleaner;
import unnamed.AppUtils;
import unnamed.StatsTracker;
import unnamed.StyledSpan;
import unnamed.TextFormatter;

public class PlayerDirectFragment extends Fragment {

    /**
     * The host activity is cast to this in onShareClicked, so any activity hosting the player must
     * implement it.
     */
    public interface ShareListener {
        void onShare(String titre, String sujet, String titreSocial, Long articleId, Boolean isFranceInterApp, Boolean isMainApp);
    }

    protected RetrieveConfigurationSA retrieveConfigurationService;

    protected RetrieveBroadcastSA retrieveBroadcastService;

    protected RetrieveProgramDetailSA retrieveProgramDetailService;

    protected PodcastST podcastService;

    protected RadioController radioController;

    protected AnalyticsTracker tracker;

    protected BusContext busContext;

    protected View mainPlayerView;

    protected View expandedPlayerView;

    protected RelativeLayout backgroundLayout;

    /**
     * A swipe up or a tap on this view opens the expanded player; the listener is set in
     * setupViews.
     */
    protected View expandTouchView;

    /**
     * A swipe down on this view collapses the expanded player.
     */
    protected View collapseTouchView;

    protected ImageView smallCoverImage;

    protected TextView titleView;

    protected TextView speakerView;

    protected TextView timeView;

    protected ImageView smallPlayButton;

    protected ImageView playIcon;

    protected ImageView pauseIcon;

    /**
     * Shown only while the duration is zero, which is how updateProgress marks live or idle
     * playback; on tablets it also shows the last paused position.
     */
    protected SeekBar smallProgressBar;

    protected ImageView coverImage;

    protected TextView bigTitleView;

    protected TextView descriptionView;

    protected TextView bigSpeakerView;

    protected ImageView bigPlayButton;

    /**
     * The user can drag this bar; its max and progress are the duration and position from the last
     * PLAYING event.
     */
    protected SeekBar bigSeekBar;

    protected TextView liveLabelView;

    protected View backButton;

    protected View sideButton;

    protected View infoContainer;

    protected ImageView infoButton;

    protected View shareContainer;

    protected ImageView airplayButton;

    protected ImageView podcastIcon;

    protected ImageView shareIcon;

    protected View placeholderView;

    private boolean isTablet;
    private boolean isFranceInter;
    /**
     * True while the user drags bigSeekBar; updateProgress does nothing in that time, so incoming
     * positions do not move the thumb under the finger.
     */
    private boolean seeking;
    private String liveUrl;
    private TalviRenApplication application;

    private AudioManager audioManager = null;

    private Animation moveDownAnimation = null;
    private Animation moveUpAnimation = null;

    /**
     * The last state reported by the radio service. Event handlers compare the new state with it
     * to redraw only on a change, and store the new state after that check.
     */
    private RadioState radioState = RadioState.IDLE;
    /**
     * The track the screen shows. It equals liveTrack in live mode, otherwise it is the track the
     * service last reported.
     */
    private RadioTrack currentTrack;
    private RadioTrack liveTrack;

    /**
     * formatTime clears and returns this same builder on every call, so its result must be used
     * before formatTime is called again.
     */
    private StringBuilder timeBuilder = new StringBuilder();

    private Drawable liveBackground;
    private Drawable defaultBackground;
    /**
     * Starts as true, so a first live-state event of true leaves the background unchanged; only a
     * change of value repaints it.
     */
    private Boolean lastLiveState = true;

    /**
     * The id of the last broadcast reported as played; together with broadcastMarked it keeps
     * played and stopped events in pairs.
     */
    String lastPlayedId;
    /**
     * The subtitle last written into the tablet title, so the span text is rebuilt only when the
     * subtitle changes.
     */
    private String lastSubtitle = "";

    /**
     * Set when a PAUSED event comes in and cleared by updateProgress, which on a tablet then shows
     * the stored position in place of zero.
     */
    boolean pausedFlag = false;
    /**
     * Stored position and duration from the last PLAYING event; formatTime treats these values as
     * seconds.
     */
    int currentPosition = 0;
    int audioDuration = 0;

    /**
     * The live program from the last DirectInfoEvent. While it is null, live mode shows generic
     * texts and the default cover.
     */
    private ProgramInfo currentProgram;

    /**
     * Lifecycle start
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus for the whole created life, so the Boolean live-state handler
        // keeps working while the fragment is stopped; the radio and sync buses are only
        // registered between onStart and onStop.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The default bus is unregistered first so no live-state event reaches a destroyed
        // fragment. Then the controller is told that playback is stopped.
        EventBus.getDefault().unregister(this);
        radioController.updateState(getActivity(), RadioState.STOPED);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // liveTrack is rebuilt and made current, so the screen opens in live mode until the
        // service reports another track.
        updateLiveTrack();
        currentTrack = liveTrack;
        // radioState is reset, so the first service event counts as a change and always redraws.
        radioState = RadioState.IDLE;

        // The flag is true only when the resource string is exactly "1".
        isFranceInter = getString(R.string.is_france_inter).equals("1");
        isTablet = AppUtils.isTablet(getActivity());

        // Draws the idle live state before the buses are registered, so the views are filled in
        // even if no event arrives.
        onIdle();

        // Both buses stay registered only while the fragment is started; onStop unregisters them
        // in the same pairs.
        busContext.getRadioBus().register(this);
        busContext.getSynchronisationBus().register(this);

        // get service status
        RadioHelper.status(getActivity());

        // ask for the current program
        if (isFranceInter) {
            DirectInfoHelper.askCurrentProgram(getActivity());
        }
    }

    @Override
    public void onStop() {
        // The buses are unregistered before onIdle, so no late event can redraw over the idle
        // screen.
        busContext.getRadioBus().unregister(this);
        busContext.getSynchronisationBus().unregister(this);
        onIdle();
        super.onStop();
    }

    /**
     * Initial setup
     */
    void setupViews() {
        Log.i("m_debug", "screen RADIO");

        // This is the only assignment of application; updateLiveTrack, onBroadcastPlaying and
        // onBackClicked read it.
        application = ((TalviRenApplication) getActivity().getApplicationContext());

        tracker = new AnalyticsTracker();
        tracker.init(getActivity());

        // The player always starts collapsed, with only the small bar visible.
        mainPlayerView.setVisibility(View.VISIBLE);
        expandedPlayerView.setVisibility(View.GONE);

        // A TextView scrolls its marquee only while selected, so this keeps a long title scrolling
        // if the layout sets marquee ellipsizing.
        titleView.setSelected(true);

        MenuActifEventDto menuActifEventDto = new MenuActifEventDto();
        menuActifEventDto.setMenuActivee("PlayerDirectFragment");
        // Posts the name of this screen on the default bus, to any subscriber that tracks the
        // active menu.
        EventBus.getDefault().post(menuActifEventDto);

        // showExpandedPlayer and hideExpandedPlayer use these animations, so they must be loaded
        // before either one is called.
        moveUpAnimation = loadAnimation(getActivity(), R.anim.player_move_up);
        moveDownAnimation = loadAnimation(getActivity(), R.anim.player_move_down);

        expandTouchView.setOnTouchListener(new TouchListener() {
            @Override
            public void onSwipeUp() {
                showExpandedPlayer();
            }

            @Override
            public void onTap() {
                showExpandedPlayer();
            }
        });

        collapseTouchView.setOnTouchListener(new TouchListener() {
            @Override
            public void onSwipeDown() {
                hideExpandedPlayer();
            }
        });

        bigSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // The seek is sent only when the finger lifts, with the bar's progress, which is
                // in the same units as the duration given to setMax.
                RadioHelper.seekTo(getActivity(), seekBar.getProgress());
            }
        });

        // On a tablet with a non-live track this turns application notifications off; the stopped
        // event is posted only if a played broadcast is still marked.
        onBroadcastStopped();
    }

    protected void showExpandedPlayer() {
        // Brings the expanded view above the bar before the move-up animation starts, so the
        // animation is not drawn under it.
        expandedPlayerView.bringToFront();
        mainPlayerView.setVisibility(View.GONE);

        expandedPlayerView.setVisibility(View.VISIBLE);
        expandedPlayerView.startAnimation(moveUpAnimation);

        // Tells radio bus subscribers that the player now takes the big layout; hideExpandedPlayer
        // posts SMALL when the collapse ends.
        busContext.getRadioBus().post(ScreenSize.BIG);

        trackPlayerTag();
    }

    /** Opens the expanded player, as a swipe up or a tap on the bar does. */
    public void openPlayer() {
        showExpandedPlayer();
    }

    /** Expands the player when it is collapsed, and collapses it when expanded. */
    public void togglePlayer() {
        if (expandedPlayerView.getVisibility() == View.VISIBLE) {
            hideExpandedPlayer();
        } else {
            showExpandedPlayer();
        }
    }

    public void hideExpandedPlayer() {
        // A new listener is set on each call and replaces the last one. The bar stays hidden
        // during the animation and comes back only in onAnimationEnd, together with the SMALL
        // post.
        moveDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mainPlayerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainPlayerView.bringToFront();
                mainPlayerView.setVisibility(View.VISIBLE);

                expandedPlayerView.setVisibility(View.GONE);
                busContext.getRadioBus().post(ScreenSize.SMALL);
            }
        });

        // If startAnimation throws, the exception is printed and the listener never runs, so the
        // views keep their expanded state.
        try {
            expandedPlayerView.startAnimation(moveDownAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Play / Pause / Stop song
     */

    protected void onPlayClicked() {
        togglePlayback();
    }

    protected void onStopClicked() {
        // On tablets, any open overlay is closed before playback changes.
        if (isTablet) {
            ((AudioPlaybackHost) getActivity()).closeOverlays();
        }
        togglePlayback();
    }

    /**
     * Open emission
     */

    protected void onOpenBroadcastClicked() {
        openBroadcast();
    }

    protected void openBroadcast() {
        // Live tracks and tracks without an id have no broadcast page, so the call does nothing
        // for them.
        if (isLive() || currentTrack == null) {
            return;
        }

        if (!currentTrack.isId()) {
            return;
        }

        if (isTablet) {
            ((AudioPlaybackHost) getActivity()).showBroadcast(currentTrack.getId());
        } else {
            ArticleHostActivity hostActivity = (ArticleHostActivity) getActivity();
            // The track id is parsed as a Long; a non-numeric id throws NumberFormatException,
            // which is caught here, and the player still collapses below.
            try {
                hostActivity.showEmissionEdition(Long.valueOf(currentTrack.getId()), null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideExpandedPlayer();
        }
    }

    protected void togglePlayback() {
        // In live mode the stream address is worked out again from the quality setting at each
        // tap, so a quality change applies to the next live start.
        if (isLive()) {

            trackLiveEvent(ATParams.mediaAction.Play, "Play Live from player", true, null);

            ConfigTalviRenDto configTalviRenDto = retrieveConfigurationService.getLastconfiguration();
            AppPreferences appPreferences = new AppPreferences(getActivity());

            String streamUrl;
            if (appPreferences.isHighQuality()) {
                streamUrl = getResources().getString(R.string.liveHardCodedUrl128kbits);
                Log.d(this.getClass().getName(), "Direct live HD at " + streamUrl);
            } else {
                streamUrl = getResources().getString(R.string.liveHardCodedUrl32kbits);
                Log.d(this.getClass().getName(), "Direct live SD at " + streamUrl);
            }
            // Falls back to the default live address, turns the quality setting back to high and
            // tells the user the chosen stream is unavailable.
            if (streamUrl == null) {
                appPreferences.setHighQuality(true);
                streamUrl = getString(R.string.url_direct_default);
                Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
            }


            // The new address is used only once a configuration has loaded; before that liveTrack
            // keeps the address updateLiveTrack gave it.
            if (configTalviRenDto != null && streamUrl != null) {
                liveTrack.setUrl(streamUrl);
                currentTrack = liveTrack;
            }
        } else {
            trackAodEvent(ATParams.mediaAction.Play, "Play AOD from player", true, null);
        }

        // What the tap does depends on the last state the service reported. For example PLAYING on
        // liveTrack stops the stream, PLAYING on an on-demand track pauses it, and PAUSED resumes.
        switch (radioState) {
            case IDLE:
            case STOPED:
            case LOADED:
                PlayerLauncher.play(getActivity(), currentTrack);
                break;
            case PAUSED:
                RadioHelper.resume(getActivity());
                break;
            case PLAYING:
            case INITIALIZING:
            case INITIALIZED:
            case RESUMED:
                // liveTrack is built with setStopOnPause(true), and here a live stream is stopped
                // rather than paused, so a later tap starts it again from IDLE or STOPED.
                if (isLive()) {
                    RadioHelper.stopRadio(getActivity());
                } else {
                    RadioHelper.pause(getActivity());
                }
                break;
            case ERROR:
                // In the ERROR state a tap only logs and starts nothing.
                Log.d(this.getClass().getName(), "error on playRadio");
                break;
            default:
                Log.d(this.getClass().getName(), "unknown on playRadio");
        }
    }

    /**
     * Helpers
     */

    private void updateLiveTrack() {
        application.getConfigTalviRen();

        // The quality setting picks the 128 kbit/s or the 32 kbit/s address from resources.
        AppPreferences appPreferences = new AppPreferences(getActivity());

        if (appPreferences.isHighQuality()) {
            liveUrl = getResources().getString(R.string.liveHardCodedUrl128kbits);
            Log.d(this.getClass().getName(), "Direct live HD at " + liveUrl);
        } else {
            liveUrl = getResources().getString(R.string.liveHardCodedUrl32kbits);
            Log.d(this.getClass().getName(), "Direct live SD at " + liveUrl);
        }
        if (liveUrl == null) {
            appPreferences.setHighQuality(true);
            liveUrl = getString(R.string.url_direct_default);
            Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
        }
        // A new RadioTrack is built on each call, so a currentTrack set before this call matches
        // the new liveTrack in isLive only through RadioTrack.equals.
        liveTrack = new RadioTrack();
        liveTrack.setUrl(liveUrl);
        liveTrack.setTitle(getString(R.string.ecoutez_direct));
        liveTrack.setDetail(getString(R.string.ecoute_cours));
        // Live tracks stop instead of pausing; togglePlayback stops them in the same way.
        liveTrack.setStopOnPause(true);
        liveTrack.setLowLevelMp3(true);
    }

    /**
     * Loads an animation resource through AnimationUtils.
     */
    private Animation loadAnimation(Context context, int resId) {
        return AnimationUtils.loadAnimation(context, resId);
    }

    /**
     * Bus handlers
     */

    public void onEventBackgroundThread(SynchroServiceEventDto message) {
        // Both fields are checked for null before use, because a switch on a null enum throws.
        if (message.getSynchronisationStat() != null && message.getSynchroInProgress() != null) {
            switch (message.getSynchronisationStat()) {
                case IN_PROGRESS:
                    switch (message.getSynchroInProgress()) {
                        case END_CONFIGURATION:

                            ConfigTalviRenDto configTalviRenDto = retrieveConfigurationService.getLastconfiguration();
                            AppPreferences appPreferences = new AppPreferences(getActivity());

                            String streamUrl;
                            if (appPreferences.isHighQuality()) {
                                streamUrl = getResources().getString(R.string.liveHardCodedUrl128kbits);
                                Log.d(this.getClass().getName(), "Direct live HD at " + streamUrl);
                            } else {
                                streamUrl = getResources().getString(R.string.liveHardCodedUrl32kbits);
                                Log.d(this.getClass().getName(), "Direct live SD at " + streamUrl);
                            }
                            if (streamUrl == null) {
                                appPreferences.setHighQuality(true);
                                streamUrl = getString(R.string.url_direct_default);
                                Toast.makeText(getActivity(), R.string.radio_live_unavailable_message, Toast.LENGTH_SHORT).show();
                            }


                            if (configTalviRenDto != null && streamUrl != null) {
                                liveTrack.setUrl(streamUrl);
                            }
                    }
                    break;
            }
        }
    }

    /**
     * This is the main state machine; it runs on the main thread for each report from the radio
     * service. Most branches redraw only when the state or the track differs from the stored ones,
     * and radioState is updated at the end.
     */
    public void onEventMainThread(final RadioServiceEventDto message) {
        Log.d("PlayerDirectFragment", message.getRadioStat().toString());

        // liveTrack is rebuilt before any comparison, so the comparisons below use the current
        // quality setting.
        updateLiveTrack();

        switch (message.getRadioStat()) {
            case IDLE:
                currentTrack = liveTrack;
                onIdle();
                break;
            case PAUSED:
                // A pause ends the broadcast-played marking and then falls through to the stop
                // handling.
                onBroadcastStopped();

                // Set before the redraw below, so the updateProgress(0, 0) inside onIdle shows the
                // last stored position on a tablet instead of zero.
                pausedFlag = true;
                // falls through
            case STOPED:
            case LOADED:
                // Without a current track the screen goes back to live idle; otherwise it redraws
                // only on a change and reports STOPED to the controller.
                if (currentTrack == null) {
                    currentTrack = liveTrack;
                    onIdle();
                } else if (radioState != message.getRadioStat() || !currentTrack.equals(message.getCurrentTrack())) {
                    currentTrack = message.getCurrentTrack();
                    onIdle();

                    radioController.updateState(getActivity(), RadioState.STOPED);
                }
                break;
            case INITIALIZING:
                // The controller is told about loading before the check below, so it hears about
                // every INITIALIZING event even when the screen does not redraw.
                radioController.updateState(getActivity(), RadioState.INITIALIZING);
                onBroadcastStopped();
                if (!(radioState == message.getRadioStat()) || !currentTrack.equals(message.getCurrentTrack())) {
                    currentTrack = message.getCurrentTrack();
                    onInitializing();
                }
                break;
            case INITIALIZED:
            case RESUMED:
                if (!(radioState == message.getRadioStat()) || !currentTrack.equals(message.getCurrentTrack())) {
                    currentTrack = message.getCurrentTrack();
                    onPlaying();

                    // In this branch only the live stream reports a PLAYING track to the
                    // controller; on-demand tracks report it from the PLAYING case.
                    if (isLive()) {
                        radioController.updateTrack(getActivity(), currentTrack, isLive(), RadioState.PLAYING);
                    }
                }
                break;
            case PLAYING:
                // PLAYING comes in repeatedly while audio plays. Each one stores the position and
                // duration and refreshes the progress, while the full redraw and the controller
                // update happen only on a change of state or track.
                onBroadcastPlaying();
                currentPosition = (int) message.getCurentDuration();
                audioDuration = message.getAudioDuration();

                updateProgress(
                        (int) message.getCurentDuration(),
                        message.getAudioDuration());

                if (!(radioState == message.getRadioStat()) || !currentTrack.equals(message.getCurrentTrack())) {
                    currentTrack = message.getCurrentTrack();
                    onPlaying();
                    radioController.updateTrack(getActivity(), currentTrack, isLive(), RadioState.PLAYING);
                }
                break;
            default:
                break;
        }

        // Stored only after the switch, because every branch above compares the incoming state
        // with the previous one.
        radioState = message.getRadioStat();
    }

    /**
     * Stores the new live program and redraws in the style of the current state, without changing
     * that state.
     */
    public void onEventMainThread(final DirectInfoEvent message) {
        updateLiveTrack();

        currentProgram = message.getProgram();
        switch (radioState) {
            case IDLE:
            case STOPED:
            case LOADED:
            case PAUSED:
                onIdle();
                break;
            case INITIALIZING:
                onInitializing();
                break;
            case INITIALIZED:
            case PLAYING:
            case RESUMED:
                onPlaying();
                break;
        }
    }

    /**
     * Draws time, icons and bars from a position and a duration, and does nothing while the user
     * is seeking. A duration of zero means live or stopped. For example 90 and 600 on an on-demand
     * track give white "01:30", the pause icon and bigSeekBar at 90 of 600.
     */
    private void updateProgress(int currentPosition, int audioDuration) {
        if (!seeking) {
            // Live streams have no position, so both the stored values and the arguments are
            // forced to zero, which gives the grey time and the play icon.
            if (isLive()) {
                pausedFlag = false;
                this.currentPosition = 0;
                this.audioDuration = 0;
                currentPosition = 0;
                audioDuration = 0;
                if (AppUtils.isTablet(getActivity())) {
                    smallProgressBar.setProgress(this.currentPosition);
                }
            }
            timeView.setTextColor(audioDuration == 0 ?
                    getResources().getColor(R.color.gris_bar) :
                    getResources().getColor(R.color.blanc));

            playIcon.setVisibility(audioDuration == 0 ? View.VISIBLE : View.INVISIBLE);
            pauseIcon.setVisibility(audioDuration == 0 ? View.INVISIBLE : View.VISIBLE);

            smallProgressBar.setVisibility(audioDuration == 0 ? View.VISIBLE : View.INVISIBLE);
            bigSeekBar.setVisibility(audioDuration == 0 ? View.INVISIBLE : View.VISIBLE);

            bigSeekBar.setMax(audioDuration);
            bigSeekBar.setProgress(currentPosition);

            timeView.setText(formatTime(currentPosition));

            if (AppUtils.isTablet(getActivity())) {
                // resetPending comes from onInitializing and zeroes the tablet bar for a new
                // track; otherwise a pause on an on-demand track shows the stored position on it.
                if (resetPending) {
                    // reset mode
                    pausedFlag = false;
                    this.currentPosition = 0;
                    this.audioDuration = 0;

                    smallProgressBar.setProgress(this.currentPosition);
                } else if (pausedFlag && !isLive()) {
                    smallProgressBar.setMax(this.audioDuration);
                    smallProgressBar.setProgress(this.currentPosition);

                    timeView.setText(formatTime(this.currentPosition));
                }
            }

            // Both flags apply to one call only, so the next call without them draws normally.
            resetPending = false;
            pausedFlag = false;
        }
    }

    /**
     * Splits seconds into zero-padded minutes and seconds without capping the minutes: 125 gives
     * "02:05" and 3725 gives "62:05".
     */
    private CharSequence formatTime(int secondsAmount) {
        int minutes = secondsAmount / 60;
        int seconds = secondsAmount % 60;

        timeBuilder.setLength(0);
        if (minutes < 10) {
            timeBuilder.append('0');
        }
        timeBuilder.append(minutes);
        timeBuilder.append(':');
        if (seconds < 10) {
            timeBuilder.append('0');
        }
        timeBuilder.append(seconds);

        return timeBuilder;
    }

    /**
     * Writes titles, speaker and description for live or on-demand playback. ignoreSubtitle is
     * true only from onIdle; in live mode it resets the track texts to the listen-live wording.
     * Phones write the text views directly, and tablets build headline and subtitle into styled
     * spans.
     */
    private void refreshDisplay(boolean ignoreSubtitle) {
        ArrayList<StyledSpan> spans = new ArrayList<StyledSpan>();
        String headline = "";
        String subtitle = "";

        // Nothing can be drawn without both tracks, so the method returns before any view changes.
        if (currentTrack == null || liveTrack == null) {
            return;
        }

        boolean direct = isLive();

        // hide / show components

        timeView.setVisibility(direct && currentProgram == null ? View.GONE : View.VISIBLE);
        // The live label is used only while program info is known; otherwise the in-progress label
        // is shown.
        timeView.setText(direct && currentProgram != null ? R.string.direct_uppercase : R.string.ecoute_cours_maj);


        if (direct) {
            if (ignoreSubtitle) {
                // reset player display

                headline = getString(R.string.ecouter_direct);

                currentTrack.setTitle(getString(R.string.ecouter_direct));
                currentTrack.setDetail(isTablet ? "de " + getString(R.string.app_name) : "");
            } else {
                // use title as is and there is a subtitle for tablet
                currentTrack.setTitle(isTablet ? getString(R.string.direct) : getString(R.string.direct_uppercase));
                currentTrack.setDetail(getString(R.string.ecoute_cours));
            }
        }

        // Live playback with a known program takes its texts from currentProgram, not from the
        // track.
        if (direct && currentProgram != null) {
            // live with program info

            if (isTablet) {
                headline = (getString(R.string.direct_uppercase) + " : " + currentProgram.getTitle());
                subtitle = (getString(R.string.par) + " " + currentProgram.getContentSpeaker());
            } else {
                setTextOrHide(titleView, getString(R.string.direct_uppercase) + " : " + currentProgram.getTitle());
                setTextOrHide(speakerView, getString(R.string.par) + " " + currentProgram.getContentSpeaker());
            }

            setTextOrHide(bigTitleView, currentProgram.getTitle());
            setTextOrHide(bigSpeakerView, currentProgram.getContentSpeaker());
            setTextOrHide(descriptionView, currentProgram.getDescription(), true);
        } else {
            // AOD, or live without program info

            if (isTablet) {
                // Tablet headline case: an on-demand track without detail gets only its first
                // letter upper-cased ("journal" gives "Journal"), live keeps its title as it is,
                // and other on-demand tracks are fully upper-cased.
                if (!direct && currentTrack.getDetail().equals("")) {
                    headline = currentTrack.getTitle();
                    headline = headline.substring(0,1).toUpperCase(Locale.getDefault()) + headline.substring(1);
                } else if (direct) {
                    headline = (currentTrack.getTitle());
                } else {
                    headline = currentTrack.getTitle().toUpperCase(Locale.getDefault());
                }
                subtitle = (currentTrack.getDetail());
            } else {
                setTextOrHide(titleView, currentTrack.getTitle(), true);
                setTextOrHide(speakerView, currentTrack.getDetail());
            }

            // The big title is left empty for on-demand tracks without an id.
            setTextOrHide(bigTitleView, ((direct || currentTrack.isId()) ? (currentTrack.getTitle()) : ""));
            setTextOrHide(bigSpeakerView, currentTrack.getSpeaker());
            setTextOrHide(descriptionView, currentTrack.getDetail(), true);
        }

        // tablet only

        if (isTablet) {
            // Only the listen-live headline is coloured, red or yellow depending on isFranceInter;
            // any other headline is white.
            int headlineColor = headline.equals(getString(R.string.ecouter_direct)) ? (isFranceInter ? R.color.rouge : R.color.jaune) : R.color.blanc;

            spans.add(new StyledSpan(headline + "  ", headlineColor, "www/fonts/DIN-Bold.otf", 17));
            spans.add(new StyledSpan(subtitle, R.color.gris_metal, "www/fonts/DIN-Regular.otf", 17));

            // Live titles are rewritten on every call; on-demand titles are rewritten below only
            // when the subtitle changes, and never from onIdle.
            if (direct) {
                titleView.setText(TextFormatter.format(spans, getActivity().getApplicationContext()));
            }

            if (!ignoreSubtitle && !lastSubtitle.equals(subtitle)) {
                titleView.setText(TextFormatter.format(spans, getActivity().getApplicationContext()));
                lastSubtitle = subtitle;
            }

            airplayButton.setImageResource(R.drawable.icon_airplay_on);
            airplayButton.setEnabled(true);

            // Going back to live makes sense only off live, so the back and side buttons are
            // disabled while live.
            backButton.setBackgroundResource(direct
                    ? R.drawable.btn_retour_direct_off : R.drawable.btn_retour_direct);
            backButton.setEnabled(!direct);

            sideButton.setEnabled(!direct);

            // Info and podcast need an on-demand track with an id; sharing works live or with an
            // id.
            infoButton.setImageResource(!direct && currentTrack.isId()
                    ? R.drawable.icon_information_on : R.drawable.icon_information_off);
            infoButton.setEnabled(!direct && currentTrack.isId());

            podcastIcon.setImageResource(!direct && currentTrack.isId()
                    ? R.drawable.icon_podcast : R.drawable.icon_podcast_off);
            podcastIcon.setEnabled(!direct && currentTrack.isId());

            shareIcon.setImageResource(!direct && !currentTrack.isId()
                    ? R.drawable.icon_partage_off : R.drawable.icon_partage);
            shareIcon.setEnabled(direct || currentTrack.isId());
        }
    }

    /**
     * Empty or null text clears the view and hides it. INVISIBLE keeps its layout space and GONE
     * removes it, so nearby views do not shift where the caller asks to keep the space.
     */
    private void setTextOrHide(TextView textView, CharSequence text, boolean takeSpaceWhenHidden) {
        if (text == null || text.length() == 0) {
            textView.setText("");
            textView.setVisibility(takeSpaceWhenHidden ? View.INVISIBLE : View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void setTextOrHide(TextView textView, CharSequence text) {
        setTextOrHide(textView, text, false);
    }

    /**
     * Picks the cover: without a usable image, tablets hide both cover views while phones show the
     * app logo. The pending ImageLoader loads are cancelled first, so a slow download cannot
     * replace the logo later. It also sets which action buttons are visible.
     */
    private void updateCover() {
        boolean direct = isLive();

        if (direct && currentProgram == null) {
            if (isTablet) {
                coverImage.setVisibility(View.INVISIBLE);
                smallCoverImage.setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(coverImage);
                ImageLoader.getInstance().cancelDisplayTask(smallCoverImage);

                coverImage.setImageResource(R.drawable.logo_talviren_player);
                smallCoverImage.setImageResource(R.drawable.logo_talviren_player);
            }
        } else if (!direct && currentTrack.getThumbmailUrl().isEmpty()) {
            if (isTablet) {
                coverImage.setVisibility(View.INVISIBLE);
                smallCoverImage.setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(coverImage);
                ImageLoader.getInstance().cancelDisplayTask(smallCoverImage);

                coverImage.setImageResource(R.drawable.logo_talviren_player);
                smallCoverImage.setImageResource(R.drawable.logo_talviren_player);
            }
        } else {
            String imageSourceUrl = buildCoverUrl(currentTrack);
            // A concatenated string is never null, so this can be null only when currentProgram's
            // image URL is null.
            if (imageSourceUrl != null) {
                coverImage.setVisibility(View.VISIBLE);
                smallCoverImage.setVisibility(View.VISIBLE);

                ImageLoader.getInstance().displayImage(imageSourceUrl, coverImage);
                ImageLoader.getInstance().displayImage(imageSourceUrl, smallCoverImage);
            } else if (isTablet) {
                coverImage.setVisibility(View.INVISIBLE);
                smallCoverImage.setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(coverImage);
                ImageLoader.getInstance().cancelDisplayTask(smallCoverImage);

                coverImage.setImageResource(R.drawable.logo_talviren_player);
                smallCoverImage.setImageResource(R.drawable.logo_talviren_player);
            }
        }

        // On phones the back, info and share containers follow the same rules as the enabled
        // states that refreshDisplay gives on tablets.
        if (!isTablet) {
            backButton.setVisibility(isLive() ? View.GONE : View.VISIBLE);
            infoContainer.setVisibility(!direct && currentTrack.isId() ? View.VISIBLE : View.GONE);
            shareContainer.setVisibility(direct || currentTrack.isId() ? View.VISIBLE : View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On-demand tracks, and live playback without a program, join the application image prefix, a
     * size resource and the track thumbnail path; live playback with a program uses the program's
     * image URL.
     */
    private String buildCoverUrl(RadioTrack track) {
        if (!track.equals(liveTrack) || currentProgram == null) {
            return application.getImagePrefix()
                    + getString(R.string.thumbnail_small_2x)
                    + track.getThumbmailUrl();
        } else {
            return currentProgram.getImageUrl();
        }
    }

    private void onInitializing() {
        // Set before updateProgress, so the tablet small bar is zeroed for the new track.
        resetPending = true;

        refreshDisplay(false);
        updateProgress(0, 0);
        updateCover();

        // The loading animation starts only if the button is not animating already, so repeated
        // INITIALIZING events do not restart it.
        if (!(smallPlayButton.getDrawable() instanceof AnimationDrawable)) {
            smallPlayButton.setImageResource(R.drawable.anim_btn_small);
            AnimationDrawable progressAnimation = (AnimationDrawable) smallPlayButton.getDrawable();
            progressAnimation.start();
        }

        if (!(bigPlayButton.getDrawable() instanceof AnimationDrawable)) {
            bigPlayButton.setImageResource(R.drawable.anim_btn);
            AnimationDrawable progressAnimation = (AnimationDrawable) bigPlayButton.getDrawable();
            progressAnimation.start();
        }

        // tracking

        StatsTracker.getInstance().startJob(getActivity(),
                getResources().getString(R.string.cp_job_key_buffer_ecoute),
                getActivity().getResources().getString(R.string.cp_extra_key_titre_son),
                currentTrack.getTitle());
    }

    /**
     * Live mode means the current track equals liveTrack; a null current track is never live.
     */
    private boolean isLive() {
        return currentTrack != null && currentTrack.equals(liveTrack);
    }

    private void onPlaying() {
        refreshDisplay(false);
        updateCover();

        // Any loading animation is stopped before its drawable is replaced by a still icon.
        stopAnimation(smallPlayButton);
        stopAnimation(bigPlayButton);

        // Live streams get a stop icon and on-demand tracks a pause icon, matching what
        // togglePlayback does in the playing states.
        smallPlayButton.setImageResource(isLive() ? R.drawable.icon_player_replie_stop_aveccercle : R.drawable.icon_player_replie_pause_aveccercle);
        bigPlayButton.setImageResource(isLive() ? R.drawable.player_stop : R.drawable.player_pause);

        // tracking

        StatsTracker.getInstance().stopJob(getActivity(), getResources().getString(R.string.cp_job_key_buffer_ecoute));
        StatsTracker.getInstance().startJob(getActivity(),
                getResources().getString(R.string.cp_job_key_lecture),
                getActivity().getResources().getString(R.string.cp_extra_key_titre_son),
                currentTrack.getTitle());
    }

    private void onIdle() {
        refreshDisplay(true);
        updateCover();

        stopAnimation(smallPlayButton);
        stopAnimation(bigPlayButton);

        updateProgress(0, 0);

        // The small button gets a different play icon for live than for on-demand; the big one is
        // the same for both.
        smallPlayButton.setImageResource(isLive() ? R.drawable.icon_player : R.drawable.icon_player_replie_play_aveccercle);
        bigPlayButton.setImageResource(R.drawable.player_play);

        // tracking

        StatsTracker.getInstance().stopJob(getActivity(), getResources().getString(R.string.cp_job_key_lecture));
    }

    /**
     * Stops the drawable only when it is an AnimationDrawable; still icons are left alone.
     */
    private void stopAnimation(ImageView imageView) {
        Drawable playButton = imageView.getDrawable();
        if (playButton instanceof AnimationDrawable) {
            ((AnimationDrawable) playButton).stop();
        }
    }

    /**
     * Player & emission handlers
     */

    private RadioTrack buildAodTrack() {
        final TalviRenApplication talviRenApplication = (TalviRenApplication) getActivity().getApplication();
        ConfigTalviRenDto configTalviRenDto = talviRenApplication.getConfigTalviRen();
        if (configTalviRenDto == null) {
            return null;
        }

        String tminProgramId = configTalviRenDto.getTminProgramId();
        if (tminProgramId == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle("Audio non disponible");
            dialog.setMessage(R.string.trois_minutes_non_dispo);
            dialog.setIcon(android.R.drawable.ic_dialog_info);
            dialog.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialog.show();
            return null;
        }

        BroadcastDto broadcastDto = retrieveBroadcastService.findLastBroadcastForProgram(tminProgramId);
        if (broadcastDto == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle("Audio non disponible");
            dialog.setMessage(R.string.trois_minutes_non_dispo);
            dialog.setIcon(android.R.drawable.ic_dialog_info);
            dialog.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialog.show();
            return null;
        }

        return RadioServiceEventDto.convertToRadioTrack(broadcastDto);
    }

    /**
     * Returns the fragment in the centre container only when it is a ReagirEnDirectFragment_,
     * otherwise null.
     */
    private ReagirEnDirectFragment_ findReactFragment() {
        Fragment container = getFragmentManager().findFragmentById(R.id.layout_content_center);
        return (container instanceof ReagirEnDirectFragment_) ? (ReagirEnDirectFragment_) container : null;
    }

    /**
     * Clears the host's centre content and puts the given fragment in the container. If a react
     * fragment is already shown there, the same transaction also removes the given fragment before
     * the replace.
     */
    private void replaceFragment(Fragment fragment, int containerId) {
        ((AudioPlaybackHost) getActivity()).clearCenterContent();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (findReactFragment() != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.replace(containerId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Main interactions
     */

    protected void onBackClicked() {
        // Without a network the host shows its no-network dialog and nothing is played.
        if (!ConnexionUtities.isConnected(application.getApplicationContext())) {
            ((ConnectivityHost)getActivity()).showNoNetworkDialog();
            return;
        }

        if (isTablet) {
            ((AudioPlaybackHost) getActivity()).closeOverlays();
            RadioTrack track = buildAodTrack();
            PlayerLauncher.play(getActivity(), track);
            trackAodEvent(ATParams.mediaAction.Play, "Play AOD from back", true, track);
        } else {
            // On phones with isFranceInter set, back opens a fixed podcast list through the host
            // instead of playing a track.
            if (isFranceInter) {
                ArticleHostActivity activity = (ArticleHostActivity) getActivity();
                activity.onPodcastSelected("rfpodcast://franceinter/", "http://www.station.example/podcasts", "Radio Station");
            } else {
                RadioTrack track = buildAodTrack();
                PlayerLauncher.play(getActivity(), track);
                trackAodEvent(ATParams.mediaAction.Play, "Play AOD from back", true, track);
            }
        }
    }

    protected void onPodcastLinkClicked() {
        // Phones open the podcast through ArticleHostActivity and tablets through
        // AudioPlaybackHost; with no current track only the event is sent, with a null title.
        if (currentTrack != null) {
            if (!isTablet) {
                ArticleHostActivity activity = (ArticleHostActivity) getActivity();
                activity.onPodcastSelected(currentTrack.getUriPodcast(), currentTrack.getUriPodcastGen(), currentTrack.getTitle());
            } else {
                ((AudioPlaybackHost) getActivity()).openPodcast(currentTrack.getUriPodcast(), currentTrack.getUriPodcastGen(), true);
            }
        }

        StatsTracker.getInstance().trackEvent(
                getResources().getString(R.string.cp_event_key_lien_podcast_player),
                getResources().getString(R.string.cp_event_key_lien_podcast_player),
                currentTrack != null ? currentTrack.getTitle() : null, null, null, null, null);

    }

    protected void onShareClicked() {
        // Live sharing sends the app link and the stock messages. On-demand sharing builds one
        // sentence from the listen words, the track title, the with-app words, the app name and
        // the broadcast web address, or the app link when that address is not known.
        if (isLive()) {
            ((ShareListener) getActivity()).onShare(getActivity().getString(R.string.url_app_mobile),
                    getString(R.string.msg_mail_sms), getString(R.string.msg_reseau_social),
                    null, false, true);

            trackLiveEvent(ATParams.mediaAction.Share, "Share Live", false,
                    getString(R.string.ecoutez_direct));
        } else {
            BroadcastDto broadcastDto = retrieveBroadcastService.findBroadcastByIdentifier(currentTrack.getId());

            String title = (broadcastDto != null && broadcastDto.getWebUrl() != null)
                    ? broadcastDto.getWebUrl() : getActivity().getString(R.string.url_app_mobile);
            title = getActivity().getString(R.string.jecoute) + " " + currentTrack.getTitle()
                    + " " + getActivity().getString(R.string.avec_app) + " "
                    + getActivity().getString(R.string.app_name) + " " + title;

            ((ShareListener) getActivity()).onShare(title, "", "", null, false, true);

            trackAodEvent(ATParams.mediaAction.Share, "Share AOD", false, null);
        }
    }

    protected void backToDirect() {
        Log.i("m_debug", "RADIO backTodirect");
        // Starts liveTrack directly, whatever radioState is, unlike togglePlayback, which looks at
        // the state first.
        PlayerLauncher.play(getActivity(), liveTrack);
        trackLiveEvent(ATParams.mediaAction.Play, "Play Live from back", true,
                getString(R.string.ecoutez_direct));
    }

   /**
    * Does the same as backToDirect, including the tracking label.
    */
   protected void returnToLive() {
       Log.i("m_debug", "RADIO backTodirect");
       PlayerLauncher.play(getActivity(), liveTrack);
       trackLiveEvent(ATParams.mediaAction.Play, "Play Live from back", true,
               getString(R.string.ecoutez_direct));
   }

    /**
     * Starts liveTrack without sending any tracking event.
     */
    public void playLive(){
        PlayerLauncher.play(getActivity(), liveTrack);
    }
    protected void playPrevious() {
        // Asks the radio service for the previous item.
        RadioHelper.previous(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tracking
     */

    protected void trackLiveEvent(ATParams.mediaAction action, String eventName, boolean isMediaEvent, String title) {
        String legalTitle = "";
        if (title != null) {
            legalTitle = StringCleaner.clean(title);
        } else if (currentTrack.getTitle() != null) {
            legalTitle = StringCleaner.clean(currentTrack.getTitle());
        }
        Log.i("debugTag", "tag:    "+AnalyticsTracker.buildTag(eventName, legalTitle, "null", "null"));
        if (tracker != null) {
            tracker.trackMedia(AnalyticsTracker.buildTag("Live", legalTitle, "null", "null"),
                    true,
                    true,
                    ATParams.mediaType.mediaTypeAudio,
                    "",
                    "",
                    "live::live::live",
                    action,
                    "60",
                    "",
                    ATParams.mediaQuality.quality44khz,
                    ATParams.mediaStream.mediaStream128kpbs,
                    ATParams.mediaSource.sourceInt,
                    true,
                    "",
                    ATParams.mediaExtension.mp3);
        }
    }

    /**
     * Takes title, category, broadcast date and duration from the given track, or from
     * currentTrack when none is given, and sends them under the fixed "AOD" label.
     */
    protected void trackAodEvent(ATParams.mediaAction action, String eventName, boolean isMediaEvent, RadioTrack track) {
        String legalTitle = "";
        String broadcastCategory = "";
        String broadcastDateDiffusion = "";
        String audioBroadcastDuration = "";
        if (track != null) {
            if (track.getTitle() != null) {
                legalTitle = StringCleaner.clean(track.getTitle());
            }
            if (track.getDetail() != null) {
                broadcastCategory = StringCleaner.clean(track.getDetail());
            }
            if (track.getDateDiffusion() != null
                    && !track.getDateDiffusion().isEmpty()
                    && !track.getDateDiffusion().equals("")) {

                // The date is read as a whole number first. A decimal text such as "12.0" makes
                // Long.valueOf throw, and it is then read as a Double and cut to 12. If both fail,
                // the second exception leaves the method.
                try {
                    broadcastDateDiffusion = AppUtils.formatDate(Long.valueOf(track.getDateDiffusion()), "dd/MM/yyyy");
                } catch (Exception e) {
                    broadcastDateDiffusion = AppUtils.formatDate(Double.valueOf(track.getDateDiffusion()).longValue(), "dd/MM/yyyy");
                }
            }
            if (track.getAudioBroadcastDuration() != null) {
                audioBroadcastDuration = track.getAudioBroadcastDuration();
            }
        } else {
            if (currentTrack.getTitle() != null) {
                legalTitle = StringCleaner.clean(currentTrack.getTitle());
            }
            if (currentTrack.getDetail() != null) {
                broadcastCategory = StringCleaner.clean(currentTrack.getDetail());
            }
            if (currentTrack.getDateDiffusion() != null
                    && !currentTrack.getDateDiffusion().isEmpty()
                    && !currentTrack.getDateDiffusion().equals("")) {

                try {
                    broadcastDateDiffusion = AppUtils.formatDate(Long.valueOf(currentTrack.getDateDiffusion()), "dd/MM/yyyy");
                } catch (Exception e) {
                    broadcastDateDiffusion = AppUtils.formatDate(Double.valueOf(currentTrack.getDateDiffusion()).longValue(), "dd/MM/yyyy");
                }
            }
            if (currentTrack.getAudioBroadcastDuration() != null) {
                audioBroadcastDuration = currentTrack.getAudioBroadcastDuration();
            }
        }
        Log.i("debugTag", "tag:    "+AnalyticsTracker.buildTag(eventName, legalTitle, broadcastCategory, broadcastDateDiffusion));
        if (tracker != null) {
            tracker.trackMedia(AnalyticsTracker.buildTag("AOD", legalTitle, broadcastCategory, broadcastDateDiffusion),
                    true,
                    true,
                    ATParams.mediaType.mediaTypeAudio,
                    "",
                    "",
                    AnalyticsTracker.buildTag("AOD", legalTitle, broadcastCategory, broadcastDateDiffusion),
                    action,
                    "60",
                    audioBroadcastDuration,
                    ATParams.mediaQuality.quality44khz,
                    ATParams.mediaStream.mediaStream128kpbs,
                    ATParams.mediaSource.sourceInt,
                    false,
                    "",
                    ATParams.mediaExtension.mp3);
        }
    }

    /**
     * Sends the player page view each time the expanded player opens.
     */
    protected void trackPlayerTag() {
        Log.i("debugTag", "tag:    "+getString(R.string.tag_player));
        if (tracker != null) {
            tracker.trackPage(getString(R.string.tag_player), true, true);
        }
    }

    /**
     * Set by onInitializing and cleared by the next updateProgress call that is not blocked by
     * seeking.
     */
    private boolean resetPending = false;

    /**
     * broadcast tracking
     */
    private boolean broadcastMarked = false;

    /**
     * Runs on every PLAYING event, but only on tablets with a non-live track. Notifications and
     * the token are set each time, but the played event is posted only for a new id or when not
     * yet marked: a track with id "42" posts once, and after a pause sends the stopped event it
     * posts again on the next PLAYING.
     */
    public void onBroadcastPlaying() {
        if (application != null && currentTrack != null && !isLive() && AppUtils.isTablet(getActivity())) {
            application.setNotificationsEnabled(true);
            application.setToken(currentTrack.getId());

            final EmissionBroadcastEventDto emissionBroadcastEventDto = new EmissionBroadcastEventDto();

            if (currentTrack.getId() != null
                    && (lastPlayedId == null
                    || !lastPlayedId.equals(currentTrack.getId())
                    || !broadcastMarked)) {
                emissionBroadcastEventDto.setBroadcastPlayed(true);
                emissionBroadcastEventDto.setIdBroadcast(currentTrack.getId());
                busContext.getEmissionBroadcastBus().post(emissionBroadcastEventDto);

                lastPlayedId = currentTrack.getId();
                broadcastMarked = true;
            }
        }
    }


    /**
     * Notifications are turned off for every non-live stop on a tablet. The stopped event goes out
     * only for the same id that was marked as played, and it clears the mark.
     */
    public void onBroadcastStopped() {
        if (application != null && !isLive() && AppUtils.isTablet(getActivity())) {
            application.setNotificationsEnabled(false);

            final EmissionBroadcastEventDto emissionBroadcastEventDto = new EmissionBroadcastEventDto();
            if (currentTrack != null
                    && currentTrack.getId() != null
                    && lastPlayedId != null
                    && lastPlayedId.equals(currentTrack.getId())
                    && broadcastMarked) {

                emissionBroadcastEventDto.setBroadcastPlayed(false);
                emissionBroadcastEventDto.setIdBroadcast(currentTrack.getId());
                busContext.getEmissionBroadcastBus().post(emissionBroadcastEventDto);

                broadcastMarked = false;
            }
        }
    }

    /**
     * Show fragment reagir en direct
     */
    protected void onReactClicked() {
        // Nothing happens without a network. Tablets, and apps without the isFranceInter flag,
        // show the react screen in the centre container; phones with the flag open it as its own
        // activity.
        if (ConnexionUtities.isConnected(getActivity())) {
            if (!isFranceInter || AppUtils.isTablet(getActivity())) {
                ((AudioPlaybackHost) getActivity()).closeOverlays();
                replaceFragment(new ReagirEnDirectFragment_(), R.id.layout_content_center);
            } else {
                Intent i = new Intent(getActivity(), DirectReactActivity_.class);
                getActivity().startActivity(i);
            }
        }


    }

    @SuppressLint("NewApi")
    public void onEventMainThread(Boolean isDirectOnAir) {
        if (isDirectOnAir == null) {
            return;
        }

        if (isFranceInter && !AppUtils.isTablet(getActivity()) && backgroundLayout != null
                && !lastLiveState.equals(isDirectOnAir)) {

            Drawable backgroundDrawable;
            if (isDirectOnAir) {
                // Each colour drawable is built once and reused on later changes.
                if (liveBackground == null) {
                    liveBackground = new ColorDrawable(getActivity().getResources().getColor(R.color.rouge));
                }
                backgroundDrawable = liveBackground;
            } else {
                if (defaultBackground == null) {
                    defaultBackground = new ColorDrawable(getActivity().getResources().getColor(R.color.gris_mat));
                }
                backgroundDrawable = defaultBackground;
            }

            // View.setBackground exists only from API 16 (Jelly Bean), so older devices use the
            // deprecated setBackgroundDrawable; the NewApi suppression covers the newer call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                backgroundLayout.setBackgroundDrawable(backgroundDrawable);
            } else {
                backgroundLayout.setBackground(backgroundDrawable);
            }

            lastLiveState = isDirectOnAir;
        }
    }
}
