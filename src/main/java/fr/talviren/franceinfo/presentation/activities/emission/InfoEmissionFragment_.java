/*
 * Extends InfoEmissionFragment to inject its service fields and child views and to move chosen
 * methods onto other threads. During onCreate, init_ registers the fragment with its own
 * OnViewChangedNotifier and fills the service fields before the superclass onCreate runs.
 * onCreateView keeps the root view, inflating fragment_info_emission when the superclass returns
 * none. onViewCreated then fires the notifier, so onViewChanged assigns the view fields and calls
 * setupTouchListener. refreshBroadcasts, showProgram and openBroadcast are posted to the main
 * looper, while tracking, saving and the three load methods run as BackgroundExecutor tasks.
 */
package fr.talviren.franceinfo.presentation.activities.emission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.technique.partage.PodcastSTImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Subclass that wires services and views into InfoEmissionFragment and reroutes selected methods
 * to the main thread or to BackgroundExecutor.
 */
public final class InfoEmissionFragment_
    extends InfoEmissionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; init_ registers the fragment into it while it is the current
     * notifier, and onViewCreated makes it call onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set from onCreateView until onDestroyView; outside that span internalFindViewById returns
     * null, so view fields injected then would be null.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only while services are set up and super.onCreate
        // runs, then the previous notifier is put back so nested fragments keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the service fields are already set when the superclass
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view yet, or after it is destroyed, null is returned instead of searching.
        if (rootView == null) {
            return null;
        }
        // The result is cast to the caller's T without a check, so an id whose view has another
        // type fails with ClassCastException at the assignment.
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; the layout is inflated only when it returns null, with
        // attachToRoot false because the fragment manager adds the view to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_emission, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down, so later lookups return null rather than views
        // of a destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Created with the instance and bound to the main looper, whatever thread constructs the
     * fragment.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void refreshBroadcasts() {
        // Posted even when already on the main thread, so the superclass method runs on a later
        // loop turn, after any earlier posted call, and refreshBroadcasts itself returns at once.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InfoEmissionFragment_.super.refreshBroadcasts();
            }
        });
    }

    @Override
    public void showProgram(final ProgramDetailDto program) {
        // The program reference is captured and passed unchanged when the posted task runs.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InfoEmissionFragment_.super.showProgram(program);
            }
        });
    }

    @Override
    public void openBroadcast(final String broadcastid) {
        // Same posting rule as refreshBroadcasts; broadcastid is captured as given, null included.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                InfoEmissionFragment_.super.openBroadcast(broadcastid);
            }
        });
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment with the current notifier so onViewChanged is called when that
        // notifier notifies.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from its getInstance_ call with the activity the fragment is attached
        // to during onCreate.
        broadcastUpdater = CreateDeleteUpdateBroadcastSAImpl_.getInstance_(getActivity());
        retrieveBroadcast = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        programUpdater = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
        retrieveProgramDetail = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        podcastService = PodcastSTImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
    }

    @Override
    public void trackPage(final String title, final boolean isStatEmission, final boolean force) {
        // Tracking runs through BackgroundExecutor; any Throwable goes to the default uncaught handler
        // instead of being lost inside the task.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    // The superclass method runs on the executor thread, not on the caller's
                    // thread.
                    InfoEmissionFragment_.super.trackPage(title, isStatEmission, force);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

    @Override
    public void trackAodPlay(final String numeroPage, final String titlePage, final String digitalChannel, final String titreEmission) {
        // Same background pattern as trackPage; the four strings are captured as final parameters.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    InfoEmissionFragment_.super.trackAodPlay(numeroPage, titlePage, digitalChannel, titreEmission);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection waits for super.onViewCreated, when rootView is set and internalFindViewById can find
        // the child views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a field stays null if its id is
        // missing from the root view.
        speakerView = hasViews.internalFindViewById(R.id.txtAnimateur);
        summary = hasViews.internalFindViewById(R.id.txtDescriptif);
        broadcastsTitle = hasViews.internalFindViewById(R.id.txtReecouter);
        scrollView = hasViews.internalFindViewById(R.id.scrollpage);
        titleView = hasViews.internalFindViewById(R.id.txtNomEmission);
        scheduleView = hasViews.internalFindViewById(R.id.txtJourDiffussion);
        broadcastLayout = hasViews.internalFindViewById(R.id.listBroadcast);
        progressLayout = hasViews.internalFindViewById(R.id.layoutNoEmissionsBycategory);
        programImage = hasViews.internalFindViewById(R.id.imgEmissionFiche);
        // Called after every view field is assigned, so the listener setup can use them.
        setupTouchListener();
    }

    @Override
    public void updateBroadcast(final BroadcastDto b) {
        // Runs as a BackgroundExecutor task, so callers must not count on the update being done when this
        // returns.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    InfoEmissionFragment_.super.updateBroadcast(b);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

    @Override
    public void saveProgram() {
        // Saving runs as a background task like updateBroadcast, so saveProgram returns before the
        // program is stored.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    InfoEmissionFragment_.super.saveProgram();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

    @Override
    public void loadBroadcastsFromDb(final ProgramDetailDto p) {
        // Loading from the database is moved off the caller's thread; p is captured and handed to
        // the superclass unchanged.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    InfoEmissionFragment_.super.loadBroadcastsFromDb(p);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

    @Override
    public void loadBroadcastById(final String selectedBroadcastIdentifier) {
        // Same task pattern; the identifier is passed through as given.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    InfoEmissionFragment_.super.loadBroadcastById(selectedBroadcastIdentifier);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

    @Override
    public void loadProgramById(final String selectedProgramIdentifier) {
        // Like loadBroadcastById, this returns before the program lookup finishes.
        BackgroundExecutor.Task mPModel = new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    InfoEmissionFragment_.super.loadProgramById(selectedProgramIdentifier);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        BackgroundExecutor.execute(mPModel);
    }

}
