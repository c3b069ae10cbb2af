/*
 * Subclass that binds PlayerDirectFragment to the radio_player layout. onCreate injects the
 * broadcast, program, configuration and podcast services, the bus context and the radio
 * controller, all before the parent's onCreate. After the view is created, onViewChanged fills the
 * view fields, attaches a click handler to each view it finds and calls setupViews. Three tracking
 * methods are overridden so that the parent's tracking code runs on BackgroundExecutor rather than
 * on the calling thread. The root view is held only between onCreateView and onDestroyView, and
 * lookups outside that window return null.
 */
package fr.talviren.franceinfo.presentation.activities.playerradio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.at.ATParams;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.technique.partage.PodcastSTImpl_;
import fr.talviren.library.service.technique.radio.RadioTrack;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.RadioController;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class PlayerDirectFragment_
    extends PlayerDirectFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root used for every id lookup; null before onCreateView and after onDestroyView.
     */
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same swap and restore of OnViewChangedNotifier as in SettingInterFragment_, so injection during
        // super.onCreate targets this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before the view exists every lookup yields null, so each bound field would stay null.
        if (rootView_ == null) {
            return null;
        } else {
            return rootView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; radio_player is inflated only when it returns null,
        // unattached because the fragment manager adds it.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.radio_player, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so lookups after teardown return null instead of reaching the
        // detached view.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registering on the notifier swapped in by onCreate means the later notifyViewChanged
        // reaches this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        retrieveBroadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        // The radio controller comes from RadioController.get rather than from an injected service
        // instance.
        radioController = RadioController.get(getActivity());
        podcastService = PodcastSTImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        retrieveProgramDetailService = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        retrieveConfigurationService = RetrieveConfigurationSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.podcastIcon = hasViews.internalFindViewById(R.id.radio_big_img_podcast);
        this.backgroundLayout = hasViews.internalFindViewById(R.id.radio_big_layout_react);
        this.bigPlayButton = hasViews.internalFindViewById(R.id.radio_big_button_play);
        this.coverImage = hasViews.internalFindViewById(R.id.radio_big_img_radio);
        this.bigSeekBar = hasViews.internalFindViewById(R.id.radio_big_progressbar);
        this.liveLabelView = hasViews.internalFindViewById(R.id.radio_big_txt_header);
        this.smallPlayButton = hasViews.internalFindViewById(R.id.radio_small_img_play);
        this.infoContainer = hasViews.internalFindViewById(R.id.layout_img_podcast);
        this.collapseTouchView = hasViews.internalFindViewById(R.id.radio_big_layout_arrow);
        this.smallCoverImage = hasViews.internalFindViewById(R.id.radio_small_img_radio);
        this.speakerView = hasViews.internalFindViewById(R.id.radio_small_txt_detail);
        this.infoButton = hasViews.internalFindViewById(R.id.radio_big_img_info);
        this.shareContainer = hasViews.internalFindViewById(R.id.layout_img_partage);
        this.titleView = hasViews.internalFindViewById(R.id.radio_small_txt_title);
        this.backButton = hasViews.internalFindViewById(R.id.radio_big_button_backdirect);
        this.airplayButton = hasViews.internalFindViewById(R.id.radio_big_airplay);
        this.expandedPlayerView = hasViews.internalFindViewById(R.id.radio_big_layout);
        this.shareIcon = hasViews.internalFindViewById(R.id.radio_big_img_partage);
        // Fields take the views as the ids give them: pauseIcon holds radio_big_img_previous, and
        // its click below calls playPrevious.
        this.playIcon = hasViews.internalFindViewById(R.id.radio_big_img_previous_inactive);
        this.pauseIcon = hasViews.internalFindViewById(R.id.radio_big_img_previous);
        this.sideButton = hasViews.internalFindViewById(R.id.layout_backdirect);
        this.bigTitleView = hasViews.internalFindViewById(R.id.radio_big_txt_title);
        // placeholderView holds the listen-three-minutes button, while the click on the
        // three-minutes layout further down calls onBackClicked.
        this.placeholderView = hasViews.internalFindViewById(R.id.radio_big_button_listen_threeminutes);
        this.timeView = hasViews.internalFindViewById(R.id.radio_big_txt_hour);
        this.bigSpeakerView = hasViews.internalFindViewById(R.id.radio_big_txt_speaker);
        this.smallProgressBar = hasViews.internalFindViewById(R.id.radio_big_progressbar_inactive);
        this.expandTouchView = hasViews.internalFindViewById(R.id.radio_small_layout_arrow);
        this.descriptionView = hasViews.internalFindViewById(R.id.radio_big_txt_details);
        this.mainPlayerView = hasViews.internalFindViewById(R.id.radio_small_layout);
        // Each listener is attached only when its view exists in the layout; a missing view means
        // that action simply has no click handler.
        if (infoContainer!= null) {
            infoContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onPodcastLinkClicked();
                }
            });
        }
        if (bigPlayButton!= null) {
            bigPlayButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onPlayClicked();
                }
            });
        }
        if (sideButton!= null) {
            sideButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    returnToLive();
                }
            });
        }
        if (infoButton!= null) {
            infoButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOpenBroadcastClicked();
                }
            });
        }
        if (smallPlayButton!= null) {
            smallPlayButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The small player's play button is wired to onStopClicked, not to
                    // onPlayClicked.
                    onStopClicked();
                }
            });
        }
        if (pauseIcon!= null) {
            pauseIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    playPrevious();
                }
            });
        }
        if (backgroundLayout!= null) {
            backgroundLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onReactClicked();
                }
            });
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    backToDirect();
                }
            });
        }
        // The infos layout and the three-minutes layout are used only for their clicks and are not
        // kept in fields.
        View layoutBigInfos = hasViews.internalFindViewById(R.id.radio_big_layout_infos);
        if (layoutBigInfos!= null) {
            layoutBigInfos.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openBroadcast();
                }
            });
        }
        View threeminButton = hasViews.internalFindViewById(R.id.radio_big_layout_threeminutes);
        if (threeminButton!= null) {
            threeminButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackClicked();
                }
            });
        }
        if (shareContainer!= null) {
            shareContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onShareClicked();
                }
            });
        }
        // Runs only after every field and listener is bound, so setupViews can use the views found
        // above.
        setupViews();
    }

    /**
     * Returns at once. The parent's tracking runs later on a background thread, so code after the
     * call cannot assume the event has been sent or rely on being on the main thread.
     */
    @Override
    public void trackAodEvent(final ATParams.mediaAction action, final String contenu, final boolean isReplay, final RadioTrack track) {
        // Tracking is handed to BackgroundExecutor with an empty id, zero delay and an empty serial, so
        // the caller does not wait for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PlayerDirectFragment_.super.trackAodEvent(action, contenu, isReplay, track);
                } catch (Throwable e) {
                    // Any error inside the task goes to the default uncaught-exception handler
                    // instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void trackPlayerTag() {
        // Same hand-off to BackgroundExecutor as trackAodEvent.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The parent's player tag tracking runs inside the task, off the calling
                    // thread.
                    PlayerDirectFragment_.super.trackPlayerTag();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void trackLiveEvent(final ATParams.mediaAction action, final String contenu, final boolean isReplay, final String id) {
        // Same hand-off to BackgroundExecutor. The arguments are final so the task can capture them.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // The parent's live-event tracking receives the arguments captured from the
                    // call, unchanged.
                    PlayerDirectFragment_.super.trackLiveEvent(action, contenu, isReplay, id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
