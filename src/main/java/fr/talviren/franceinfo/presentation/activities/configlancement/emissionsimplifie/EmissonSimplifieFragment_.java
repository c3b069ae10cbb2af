/*
 * Adds service injection, layout inflation, view binding and background page tracking to
 * EmissonSimplifieFragment through AndroidAnnotations' HasViews and OnViewChangedNotifier.
 * onCreate fills the three service fields and registers this fragment as a listener before the
 * parent's onCreate runs. onCreateView keeps the root view. onViewCreated then fires the notifier,
 * which calls onViewChanged to look up every view inside that root and start the tracker.
 * onDestroyView clears the root, so view lookups return null until a new view is created.
 */
package fr.talviren.franceinfo.presentation.activities.configlancement.emissionsimplifie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

public final class EmissonSimplifieFragment_ extends EmissonSimplifieFragment implements HasViews, OnViewChangedListener {

    /**
     * Set by onCreateView and cleared by onDestroyView; internalFindViewById searches only inside
     * it, so it returns null before the view exists and after it is destroyed.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are injected into this fragment's own OnViewChangedNotifier, and the previous one is
        // restored afterwards so the shared slot is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the service fields are already set if the parent's
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it supplies one; only a null result inflates
        // activity_emission_simplifie, with attachToRoot false because the fragment manager
        // attaches the returned view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_emission_simplifie, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so later internalFindViewById calls return null
        // instead of searching a discarded hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that is current at this moment, which onCreate has set to
        // onViewChangedNotifier_; this is how notifyViewChanged in onViewCreated reaches
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        broadcastService = fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        programDetailFinder = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        programDetailService = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which is when onViewChanged is called; the parent must not
        // use the bound views before this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is not in rootView; initTracker is called only
        // after every view field has been assigned.
        this.summaryView = hasViews.internalFindViewById(R.id.txtDescriptif);
        this.speakerView = hasViews.internalFindViewById(R.id.txtAnimateur);
        this.scheduleView = hasViews.internalFindViewById(R.id.txtJourDiffussion);
        this.imageView = hasViews.internalFindViewById(R.id.imgEmission);
        this.contentLayout = hasViews.internalFindViewById(R.id.layoutNoEmissionsBycategory);
        this.progressBar = hasViews.internalFindViewById(R.id.progressbar);
        this.titleView = hasViews.internalFindViewById(R.id.txtNomEmission);
        this.placeholderLayout = hasViews.internalFindViewById(R.id.layout_chargement);
        initTracker();
    }

    @Override
    public void trackPage(final String page, final boolean flagOne, final boolean flagTwo) {
        // The parent's trackPage runs through BackgroundExecutor instead of on the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // The qualified super call reaches the parent's implementation; a plain
                    // trackPage call would re-enter this override and queue another task without
                    // end.
                    EmissonSimplifieFragment_.super.trackPage(page, flagOne, flagTwo);
                } catch (Throwable e) {
                    // An exception thrown by the task goes to the default uncaught-exception
                    // handler rather than being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
