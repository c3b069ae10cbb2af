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
import unnamed.ActivityStack;
import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.TaskRunner;
import unnamed.ViewFinder;

/**
 * La page de selection des item d'une configuration
 *
 */
public final class ConfigLancementActivity_
    extends ConfigLancementActivity
    implements ViewFinder, InjectionTarget
{

    /**
     * Main-looper handler, so the UI overrides below always run their parent code on the UI
     * thread, whichever thread calls them.
     */
    private Handler handler2_ = new Handler(Looper.getMainLooper());

    private final InjectionState viewHolder = new InjectionState();

    /**
     * Services are assigned before super.onCreate, so they are already set when the parent's
     * onCreate runs. The layout is set after the previous injection state is restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionState p = InjectionState.enter(viewHolder);
        // Must stay before super.onCreate; moving it after would leave the service fields null
        // during the parent's onCreate.
        injectServices_(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.enter(p);
        // Setting the layout here goes through the overridden setContentView, which attaches the
        // view holder and so leads to bindViews.
        setContentView(fr.talviren.franceinfo.presentation.R.layout.activity_config_lancement);
    }

    private void injectServices_(Bundle savedInstanceState) {
        InjectionState.inject(this);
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
        // Each setContentView variant attaches the view holder after the layout is set, so views
        // are looked up only once they exist.
        super.setContentView(layoutResID);
        viewHolder.attach((ViewFinder)this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHolder.attach((ViewFinder)this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHolder.attach((ViewFinder)this);
    }

    /**
     * Entry point for starting this screen; returns a builder bound to the given context.
     */
    public static ConfigLancementActivity_.IntentBuilder intentBuilder(Context context) {
        return new ConfigLancementActivity_.IntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a first back press while fewer than 5 activities are on the stack, onBackPressed is
        // called. The event is still passed to super afterwards.
        if (ActivityStack.size() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void bindViews(final ViewFinder finder) {
        progressBar = (ProgressBar) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.progressbar);
        programList = (ListView) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.listEmmission);
        refreshLayout = (RelativeLayout) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layout_place_holder);
        emptyText = (TextView) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.txt_passer);
        emptyLayout = (RelativeLayout) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layout_no_emission);
        refreshIcon = (ImageView) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.imgPlaceHolderPending);
        errorLayout = (RelativeLayout) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layoutPlaceHolderErreur);
        loadingLayout = (RelativeLayout) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layout_footer);
        statusText = (TextView) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.txt_info);
        filterContainer = (RelativeLayout) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layout_header);
        messageText = (TextView) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.txt_terminer);
        retryLayout = (RelativeLayout) finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layoutPlaceHolderPending);
        {
            View view = finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layout_passer);
            // The click listener is added only if the layout contains the view. Without it the
            // skip action simply cannot be triggered.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ConfigLancementActivity_.this.requestSaveConfig();
                    }
                });
            }
        }
        {
            View view = finder.findViewById(fr.talviren.franceinfo.presentation.R.id.layout_terminer);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ConfigLancementActivity_.this.confirmSaveConfig();
                    }
                });
            }
        }
        // Must stay last: setupViews runs after all fields and listeners are in place.
        setupViews();
    }

    @Override
    public void buildFilterLabels() {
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
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {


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
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {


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
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {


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
        TaskRunner.submit(new TaskRunner.Task("", 0, "") {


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
     * Builder for starting this screen. When a fragment is set, the result is delivered to that
     * fragment.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<ConfigLancementActivity_.IntentBuilder>
    {

        private Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, ConfigLancementActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment takes priority, so onActivityResult is called on the fragment rather than
            // on its activity.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                // A context that is not an Activity cannot receive a result. The intent is then
                // started plainly, and the request code and options are dropped.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, options);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
