/*
 * Adds service injection, view binding and thread dispatch around InfoEmissionsFragment. onCreate
 * installs its own OnViewChangedNotifier, fills the service fields from singleton getters and runs
 * the parent onCreate. onCreateView keeps the root view, and onViewCreated makes the notifier call
 * onViewChanged, which looks up the view fields, wires the empty-view click and then calls
 * setupListView. loadData and updateProgramDetail run the parent logic on BackgroundExecutor,
 * while applyProgramList, hideErrorLayout, showConnectionError and initCategoryFilter post the
 * parent logic to the main looper, so background work can report results to the views. rootView is
 * the shared state: set in onCreateView, cleared in onDestroyView and read by every lookup.
 */
package fr.talviren.franceinfo.presentation.activities.emission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveCategoryProgramSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import java.util.List;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class InfoEmissionsFragment_ extends InfoEmissionsFragment
    implements HasViews, OnViewChangedListener {


    /**
     * Root of the inflated layout; null before onCreateView and after onDestroyView, which is what
     * makes internalFindViewById return null outside that span.
     */
    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper explicitly, so posts from the overriding UI methods reach the main
     * thread whichever thread calls them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only while services are injected and the parent onCreate
        // runs, then the previous notifier is put back so nested creations do not share it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent already sees its services set, and this
        // fragment is registered on the notifier while it creates itself.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null once the view is destroyed, so onViewChanged gets null fields instead of views
        // from a dead layout.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The parent's layout wins if it builds one; the default layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_info_emissions, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tear-down, so any lookup made during or after it gets null.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_, so this fragment's own notifier is the one that calls back
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from a getInstance_ call given the host activity, which is already
        // attached when onCreate runs.
        programDetailRetriever = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        broadcastRepository = BroadcastRepositoryImpl_.getInstance_(getActivity());
        programDetailUpdater = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
        busContext = BusContext_.getInstance_(getActivity());
        broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        podcastRetriever = RetrievePodcastSAImpl_.getInstance_(getActivity());
        categoryRetriever = RetrieveCategorySAImpl_.getInstance_(getActivity());
        categoryProgramRetriever = RetrieveCategoryProgramSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent onViewCreated has finished, so the parent's
        // own view setup comes first and field binding second.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is absent from the layout or rootView is null, so
        // later code has to cope with null fields.
        refreshLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderPending);
        contentLayout = hasViews.internalFindViewById(R.id.layoutPlaceHolderErreur);
        emptyView = hasViews.internalFindViewById(R.id.layout_no_emission);
        refreshIcon = hasViews.internalFindViewById(R.id.imgPlaceHolderPending);
        errorLayout = hasViews.internalFindViewById(R.id.layout_place_holder);
        programList = hasViews.internalFindViewById(R.id.listEmmission);

        // The click handler is set only if the empty view exists, so a layout without that id
        // causes no failure here.
        if (emptyView != null) {
            emptyView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    InfoEmissionsFragment_.this.hideKeyboardIfNeeded();
                }
            });
        }


        // Called last, once all six view fields are assigned, since list setup may read them.
        setupListView();
    }

    @Override
    public void applyProgramList(final List<ProgramDetailDto> programs) {
        // The call returns at once and the parent method runs later on the main thread; the list
        // reference is captured, not copied, so changes the caller makes before that run are seen.
        mainHandler.post(new Runnable() {
            public void run() {
                InfoEmissionsFragment_.super.applyProgramList(programs);
            }
        });
    }

    @Override
    public void hideErrorLayout() {
        // Same posting as applyProgramList, which lets the background task in loadData call it
        // while the view change itself happens on the main thread.
        mainHandler.post(new Runnable() {
            public void run() {
                InfoEmissionsFragment_.super.hideErrorLayout();
            }
        });
    }

    @Override
    public void showConnectionError() {
        mainHandler.post(new Runnable() {
            public void run() {
                InfoEmissionsFragment_.super.showConnectionError();
            }
        });
    }

    @Override
    public void initCategoryFilter(final List<CategoryDto> categories) {
        mainHandler.post(new Runnable() {
            public void run() {
                InfoEmissionsFragment_.super.initCategoryFilter(categories);
            }
        });
    }

    @Override
    public void loadData() {
        // The parent loading runs off the main thread and this method returns before it starts;
        // results reach the views through the posting methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    InfoEmissionsFragment_.super.loadData();
                } catch (Throwable e) {
                    // Any throwable, errors included, is handed to the default uncaught handler
                    // instead of being lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updateProgramDetail(final ProgramDetailDto program) {
        // Like loadData, the update runs in the background; the program object is captured as is,
        // so changes made to it before the task runs are seen by the update.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    InfoEmissionsFragment_.super.updateProgramDetail(program);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(), e);
                }
            }
        });
    }
}
