/*
 * Concrete form of EmissonSimplifieActivity. It injects the broadcast and program-detail services
 * before the parent's onCreate, then sets the layout, which binds views and both click listeners
 * and calls loadEmission. syncFavorites and trackPage run on BackgroundExecutor, while
 * updateProgress and finishConfiguration are posted to the main thread. So the favourites loop
 * runs off the UI thread and each progress step and the final navigation go back to it, in the
 * order they were posted.
 */
package fr.talviren.franceinfo.presentation.activities.configlancement.emissionsimplifie;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * La page de configuration d'une emission simplifiee
 *
 */
public final class EmissonSimplifieActivity_
    extends EmissonSimplifieActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Main-looper handler used for the two UI methods that syncFavorites calls from its background
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Services are injected before super.onCreate, and the layout is set after it, so onViewChanged
     * and loadEmission run at the end of onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier lets init_ register with it. The previous one is restored once
        // the parent's onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so programDetail is already read when onViewChanged reaches
        // loadEmission.
        setContentView(R.layout.activity_emission_simplifie);
    }

    /**
     * programDetailService is static, so assigning it here replaces it for every instance of the
     * parent class.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        broadcastService = RetrieveBroadcastSAImpl_.getInstance_(this);
        programDetailService = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from activity_emission_simplifie leaves the matching field null.
        titleView = hasViews.internalFindViewById(R.id.txtNomEmission);
        speakerView = hasViews.internalFindViewById(R.id.txtAnimateur);
        progressBar = hasViews.internalFindViewById(R.id.progressbar);
        scheduleView = hasViews.internalFindViewById(R.id.txtJourDiffussion);
        descriptionView = hasViews.internalFindViewById(R.id.txtDescriptif);
        loadingLayout = hasViews.internalFindViewById(R.id.layout_chargement);
        imageView = hasViews.internalFindViewById(R.id.imgEmission);
        finishButton = hasViews.internalFindViewById(R.id.txt_terminer);
        skipButton = hasViews.internalFindViewById(R.id.txt_passer);
        {
            // "terminer" starts the save path (startConfiguration). "passer" below skips straight
            // to the menu without saving.
            View view = hasViews.internalFindViewById(R.id.layout_terminer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        EmissonSimplifieActivity_.this.startConfiguration();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layout_passer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        EmissonSimplifieActivity_.this.skipConfiguration();
                    }
                });
            }
        }
        // Called last so that every view field is set before loadEmission writes to them.
        loadEmission();
    }

    @Override
    public void updateProgress(final int progressMAX, final int progressUpdate) {
        // syncFavorites calls this from a background thread, so posting keeps ProgressBar changes
        // on the UI thread. Posts run in order, so with 4 items the updates for 1 to 4 are shown
        // before the finish step queued after them.
        handler_.post(new Runnable() {


            public void run() {
                EmissonSimplifieActivity_.super.updateProgress(progressMAX, progressUpdate);
            }
        });
    }

    @Override
    public void finishConfiguration() {
        // Posted too, so navigating to the menu and calling finish happen on the UI thread, after
        // any progress updates already queued.
        handler_.post(new Runnable() {


            public void run() {
                EmissonSimplifieActivity_.super.finishConfiguration();
            }
        });
    }

    @Override
    public void trackPage(final String pathTracker, final boolean useAtInternet, final boolean useTealium) {
        // loadEmission calls this on the UI thread, and the tracking call is moved to a background
        // thread. An exception goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    EmissonSimplifieActivity_.super.trackPage(pathTracker, useAtInternet, useTealium);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void syncFavorites() {
        // The whole loop of service updates runs off the UI thread. Its UI side effects reach the
        // screen only through the two posted methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    EmissonSimplifieActivity_.super.syncFavorites();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
