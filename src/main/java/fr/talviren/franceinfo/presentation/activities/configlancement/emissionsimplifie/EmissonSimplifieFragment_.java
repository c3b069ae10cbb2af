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

import unnamed.TaskRunner;
import unnamed.ViewFinder;
import unnamed.InjectionTarget;
import unnamed.InjectionState;

/**
 * Subclass that fills the injected services and bound views of EmissonSimplifieFragment; the
 * fragment is meant to be created as this type.
 */
public final class EmissonSimplifieFragment_ extends EmissonSimplifieFragment implements ViewFinder, InjectionTarget {

    private View rootView;
    private final InjectionState injectionHelper = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are injected into this fragment's own InjectionState, and the previous one is
        // restored afterwards so the shared slot is left as it was.
        InjectionState oldInjectionHelper = InjectionState.replace(injectionHelper);
        // Services are set before super.onCreate so the parent's onCreate can already use them.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(oldInjectionHelper);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view tree, so every lookup
        // returns null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's own view wins; the default layout is inflated only when the parent returns
        // null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_emission_simplifie, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropped before super so lookups made during teardown return null rather than views from
        // a destroyed tree.
        rootView = null;
        super.onDestroyView();
    }

    private void initServices(Bundle savedInstanceState) {
        InjectionState.register((InjectionTarget) this);
        broadcastService = fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_.getInstance_(getActivity());
        programDetailFinder = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
        programDetailService = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which is when bindViews is called; the parent must not
        // use the bound views before this point.
        injectionHelper.notifyViewsChanged((ViewFinder) this);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        this.summaryView = (TextView)finder.findViewById(R.id.txtDescriptif);
        this.speakerView = (TextView)finder.findViewById(R.id.txtAnimateur);
        this.scheduleView = (TextView)finder.findViewById(R.id.txtJourDiffussion);
        this.imageView = (ImageView)finder.findViewById(R.id.imgEmission);
        this.contentLayout = (RelativeLayout)finder.findViewById(R.id.layoutNoEmissionsBycategory);
        this.progressBar = (ProgressBar)finder.findViewById(R.id.progressbar);
        this.titleView = (TextView)finder.findViewById(R.id.txtNomEmission);
        this.placeholderLayout = (RelativeLayout)finder.findViewById(R.id.layout_chargement);
        // Called only after all views are bound, so initTracker can rely on them.
        initTracker();
    }

    @Override
    public void trackPage(final String page, final boolean flagOne, final boolean flagTwo) {
        // The parent's trackPage runs through TaskRunner instead of on the calling thread.
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    EmissonSimplifieFragment_.super.trackPage(page, flagOne, flagTwo);
                } catch (Throwable e) {
                    // Any failure goes to the default uncaught handler, so it is reported in the
                    // same way as a crash on the caller's thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
