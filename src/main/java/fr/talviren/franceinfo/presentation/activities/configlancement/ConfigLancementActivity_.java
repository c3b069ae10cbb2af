/*
 * Extends ConfigLancementActivity so that it is set up in a fixed order: service singletons are
 * assigned, then the parent's onCreate runs, then the layout is set, which binds views and click
 * listeners and calls setupViews. Several parent methods are rerouted rather than changed. The UI
 * ones are posted to a main-thread Handler, and the loading and saving ones run on
 * BackgroundExecutor. A background task can therefore call a UI method directly and the work still
 * lands on the UI thread. The nested IntentBuilder_ launches this activity from a fragment, an
 * activity or a plain Context.
 */
package fr.talviren.franceinfo.presentation.activities.configlancement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveCategoryProgramSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import unnamed.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * La page de selection des item d'une configuration
 *
 */
public final class ConfigLancementActivity_
    extends ConfigLancementActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever
     * thread called the overriding method.
     */
    private Handler handler2_ = new Handler(Looper.getMainLooper());

    /**
     * Collects the listeners registered in init_ and tells them each time a content view is set on
     * this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Services are assigned before super.onCreate, so they are already set when the parent's
     * onCreate runs. The layout is set after the previous notifier is restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier the current one, so
        // registerOnViewChangedListener in init_ attaches to it. The previous notifier is put back
        // right after super.onCreate, so later registrations elsewhere are not caught here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the overridden setContentView, which notifies the
        // notifier and so leads to onViewChanged.
        setContentView(fr.talviren.franceinfo.presentation.R.layout.activity_config_lancement);
    }

    /**
     * Registers this activity as its own view-change listener and fills the parent's service
     * fields with the singletons from getInstance_(this), before any parent code can use them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        retrieveBroadcast = RetrieveBroadcastSAImpl_.getInstance_(this);
        retrieveCategoryProgram = RetrieveCategoryProgramSAImpl_.getInstance_(this);
        retrieveCategory = RetrieveCategorySAImpl_.getInstance_(this);
        busContext = BusContext_.getInstance_(this);
        retrieveProgramDetail = RetrieveProgramDetailSAImpl_.getInstance_(this);
        programDetailUpdater = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(this);
        retrieveConfiguration = RetrieveConfigurationSAImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies the notifier after the layout is set, so views
        // are looked up only once they exist.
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

    /**
     * Backs HasViews by delegating to findViewById. The return type is inferred at each call site,
     * and an id absent from the current layout yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Starting point for launching this activity: intent(context) returns a builder bound to
     * ConfigLancementActivity_.class.
     */
    public static ConfigLancementActivity_.IntentBuilder_ intent(Context context) {
        return new ConfigLancementActivity_.IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 a first, non-repeated back key press is turned into an onBackPressed call.
        // The event is still passed to super.onKeyDown afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the layout just set. An id missing from that layout leaves
        // the field null, and the parent code then has to cope with it.
        progressBar = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.progressbar);
        programList = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.listEmmission);
        refreshLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_place_holder);
        emptyText = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.txt_passer);
        emptyLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_no_emission);
        refreshIcon = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.imgPlaceHolderPending);
        errorLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutPlaceHolderErreur);
        loadingLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_footer);
        statusText = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.txt_info);
        filterContainer = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_header);
        messageText = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.txt_terminer);
        retryLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutPlaceHolderPending);
        {
            // The listener is attached only when the view exists, so a layout without
            // layout_passer simply has no skip action.
            View view = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_passer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ConfigLancementActivity_.this.requestSaveConfig();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_terminer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ConfigLancementActivity_.this.confirmSaveConfig();
                    }
                });
            }
        }
        // Runs last, once every field and both listeners are in place, so the parent's setupViews
        // can rely on the views being bound.
        setupViews();
    }

    @Override
    public void buildFilterLabels() {
        // Returns at once; the parent's buildFilterLabels runs on a later turn of the main loop,
        // so callers must not expect its effects right after this call.
        handler2_.post(new Runnable() {


            public void run() {
                ConfigLancementActivity_.super.buildFilterLabels();
            }
        });
    }

    @Override
    public void hideLoadingPanel() {
        handler2_.post(new Runnable() {


            public void run() {
                ConfigLancementActivity_.super.hideLoadingPanel();
            }
        });
    }

    @Override
    public void bindProgramList() {
        handler2_.post(new Runnable() {


            public void run() {
                ConfigLancementActivity_.super.bindProgramList();
            }
        });
    }

    @Override
    public void showRefreshState() {
        handler2_.post(new Runnable() {


            public void run() {
                ConfigLancementActivity_.super.showRefreshState();
            }
        });
    }

    @Override
    public void hideProgress() {
        // Delayed by 500 ms: a hideProgress issued now takes effect half a second later, after any
        // immediate posts queued before it.
        handler2_.postDelayed(new Runnable() {


            public void run() {
                ConfigLancementActivity_.super.hideProgress();
            }
        }, 500);
    }

    @Override
    public void finishConfiguration() {
        handler2_.post(new Runnable() {


            public void run() {
                ConfigLancementActivity_.super.finishConfiguration();
            }
        });
    }

    @Override
    public void saveFavorites() {
        // The parent's saveFavorites runs on a background thread. Any Throwable is passed to the
        // default uncaught-exception handler instead of being dropped by the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    ConfigLancementActivity_.super.saveFavorites();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadCategoryPrograms() {
        // Loading runs off the UI thread. The parent can then call the posted UI methods above,
        // such as bindProgramList, to show the result.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    ConfigLancementActivity_.super.loadCategoryPrograms();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadProgramList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    ConfigLancementActivity_.super.loadProgramList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadCategoriesFromDb() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    ConfigLancementActivity_.super.loadCategoriesFromDb();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the Intent for ConfigLancementActivity_ and chooses how to start it, according to
     * what it was given.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ConfigLancementActivity_.IntentBuilder_>
    {

        /**
         * When non-null, startForResult sends the request through this fragment, so the result
         * returns to that fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ConfigLancementActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // The fallbacks go in order: fragment, then activity with the stored options, then a
            // plain startActivity. In that last case no request code is sent, so no result can
            // come back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
