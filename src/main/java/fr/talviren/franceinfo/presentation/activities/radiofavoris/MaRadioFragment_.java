/*
 * Wraps MaRadioFragment: on creation it sets the fragment's service fields, and once its view
 * exists it finds the views and calls initialize. loadFavorites runs the parent's method on
 * BackgroundExecutor. showEmptyState, showList, renderBroadcasts and showError post the parent's
 * methods to the main looper, so the background load can call them. The steps run in order:
 * onCreate installs the services, onCreateView keeps the root view for lookups and onViewCreated
 * fills the view fields.
 */
package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Adds view and service injection to MaRadioFragment: the favourites load on BackgroundExecutor, and the
 * list and empty states are shown on the main thread.
 */
public final class MaRadioFragment_ extends MaRadioFragment implements HasViews, OnViewChangedListener {

    /**
     * Kept from onCreateView to onDestroyView; view lookups return null outside that window.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread in posting order, even
     * when posted from that thread, one loop turn later.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // the previous one so other components register on their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are set before super.onCreate, so the parent's onCreate already finds them.
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MaRadioFragment inflates its own layout, the section one or the full one.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so views of a destroyed layout are neither found nor kept after onDestroyView.
        rootView = null;
        super.onDestroyView();
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from its getInstance_ with the activity, which is attached by the
        // time onCreate runs.
        busContext = BusContext_.getInstance_(getActivity());
        retrieveProgramDetail = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        broadcastUpdater = CreateDeleteUpdateBroadcastSAImpl_.getInstance_(getActivity());
        programDetailUpdater = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
        synchroniser = SynchroniserFluxDonneesSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, with rootView already set, so onViewChanged can
        // find every view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The parent inflates either the section layout or the full one; an id missing from the
        // inflated layout leaves its field null, since findViewById returns null.
        listContainer = hasViews.internalFindViewById(R.id.listMaRadio);
        emptyLayout = hasViews.internalFindViewById(R.id.layout_no_emission);
        listLayout = hasViews.internalFindViewById(R.id.layout_list_maradio);
        loadingLayout = hasViews.internalFindViewById(R.id.layout_chargement);
        listenAllButton = hasViews.internalFindViewById(R.id.btnEcouterTout);
        addButton = hasViews.internalFindViewById(R.id.btnAjout);
        errorLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
        errorIconLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
        refreshIcon = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
        // initialize is called last, once every view field is set.
        initialize();
    }

    @Override
    public void loadFavorites() {
        // The parent's load runs off the UI thread, so it must reach the views only through the
        // posting methods below.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MaRadioFragment_.super.loadFavorites();
                } catch (Throwable e) {
                    // A failure in the background task goes to the default uncaught handler
                    // instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showEmptyState() {
        // Posted even from the UI thread, so the state shows on the next loop turn, after the code
        // already running.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioFragment_.super.showEmptyState();
            }
        });
    }

    @Override
    public void showList() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioFragment_.super.showList();
            }
        });
    }

    @Override
    public void renderBroadcasts() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioFragment_.super.renderBroadcasts();
            }
        });
    }

    @Override
    protected void showError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MaRadioFragment_.super.showError();
            }
        });
    }
}
