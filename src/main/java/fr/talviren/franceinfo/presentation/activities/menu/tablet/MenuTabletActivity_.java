/*
 * Subclass of MenuTabletActivity that injects services, binds views and moves selected calls onto
 * a chosen thread. onCreate fills the service fields and then sets activity_menu. Each
 * setContentView variant notifies onViewChanged, which binds the update-status and placeholder
 * views, wires the mask click and shows the default update date. refreshLayout and
 * showPendingStatus are posted to the main looper, and showDelayedStatus is posted there 2.5
 * seconds later. showUpdateDate, startUpdate and showFailure run their base versions on
 * BackgroundExecutor. IntentBuilder_ builds intents that start this activity.
 */
package fr.talviren.franceinfo.presentation.activities.menu.tablet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.synchronisation.SynchroniserFluxDonneesSAImpl_;
import fr.talviren.library.service.technique.partage.EnvoyerParMailSTImpl_;
import fr.talviren.library.service.technique.partage.PodcastSTImpl_;
import fr.talviren.library.service.technique.partage.SauverNoteSTImpl_;

import unnamed.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.SdkVersionHelper;
import unnamed.AppPreferences;
import unnamed.ServiceLocator;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class MenuTabletActivity_ extends MenuTabletActivity implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
    /**
     * Bound to the main looper, so the posted Runnables run on the UI thread whichever thread
     * calls the overriding methods.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are injected before super.onCreate; setContentView comes after the previous
        // notifier is restored, and it binds the views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(fr.talviren.franceinfo.presentation.R.layout.activity_menu);

    }

	/**
	 * Registers this activity with the notifier that is current during onCreate and fills the
	 * service fields. A new AppPreferences is built on every onCreate, while the others come from
	 * getInstance_ or ServiceLocator.get.
	 */
	private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mailSender = EnvoyerParMailSTImpl_.getInstance_(this);
        busContext = BusContext_.getInstance_(this);
        dataSynchroniser = SynchroniserFluxDonneesSAImpl_.getInstance_(this);
        articleRetriever = RetrieveArticleSAImpl_.getInstance_(this);
        configurationRetriever = RetrieveConfigurationSAImpl_.getInstance_(this);
        serviceLocator = ServiceLocator.get(this);
        settingsAccess = new AppPreferences(this);
        podcastService = PodcastSTImpl_.getInstance_(this);
        noteSaver = SauverNoteSTImpl_.getInstance_(this);
        completeNewsRetriever = RetreiveNewsCompleteSAImpl_.getInstance_(this);
        newsActualiteRetriever = RetrieveNewsActualiteSAImpl_.getInstance_(this);
    }

    /**
     * Each overload calls super first, so findViewById can already see the new views when
     * onViewChanged binds them.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
    	super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
    	super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Delegates to Activity.findViewById, so it returns null before a content view is set or for
     * an id absent from the layout.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
    	return findViewById(id);
    }

	/**
	 * Entry point for building an intent that starts this activity.
	 */
	public static IntentBuilder_ intent(Context context) { 
		return new IntentBuilder_(context); 
	}
  
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back is handled here only below API level 5, and only on the
    	// first key event, not repeats. The event still goes to super afterwards.
    	if 	((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)) {
    		if (event.getRepeatCount() == 0) {
    			onBackPressed();
    		}
		}
    	return super.onKeyDown(keyCode, event);
    }
      
    /**
     * Runs after every setContentView; a field whose id is missing from the layout ends up null.
     * Only the mask gets a click listener, and only when present. showUpdateDateDefaults runs
     * after all fields are bound.
     */
    @Override
	public void onViewChanged(HasViews hasViews) {
		majLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.maj_layout);
		txtDernierMajDate = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.txtDernierMajDate);
		placeHolderLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layout_place_holder);
		layoutDernierMajRel = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutDernierMajRel);
		txtDernierMajDateRelease = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.txtDernierMajDateRelease);
		layoutPlaceHolderPending = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutPlaceHolderPending);
		imgMajRelease = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.imgMajRelease);
		progressBar = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.progressbar);
		majFailedLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.maj_failed_layout);
		layoutMaj = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutMaj);
		imgPlaceHolderPending = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.imgPlaceHolderPending);
		layoutTirerPourRafraichirRel = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutTirerPourRafraichirRel);
		layoutInProgress = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutInProgress);
		masqueLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.masque_layout);
		majReleaseLayout = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.maj_release_layout);
		layoutPlaceHolderErreur = hasViews.internalFindViewById(fr.talviren.franceinfo.presentation.R.id.layoutPlaceHolderErreur);
		if (masqueLayout!= null) {
			masqueLayout.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					MenuTabletActivity_.this.onMaskClicked();
				}
			});
		}
    	showUpdateDateDefaults();
    }

	@Override
	public void refreshLayout() {
		// Posting defers the base refreshLayout to the main thread even when called there, so it
		// runs after the current message finishes.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				MenuTabletActivity_.super.refreshLayout();
			}
		});
	}

	@Override
	public void showDelayedStatus() {
		// 2500L is in milliseconds, so the base showDelayedStatus runs on the main thread 2.5
		// seconds after this call returns.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MenuTabletActivity_.super.showDelayedStatus();
			}
		}, 2500L);
	}

	@Override
	public void showPendingStatus() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				MenuTabletActivity_.super.showPendingStatus();
			}
		});
	}

	@Override
	public void showUpdateDate(final String txt, final boolean primaryFlag, final boolean secondaryFlag) {
		// Runs through BackgroundExecutor with an empty id, a delay of 0 and an empty serial. Any
		// throwable goes to the default uncaught handler, which usually ends the process.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			
			@Override
			public void execute() {
				try {
					// The arguments are final so the task can capture them; the base method
					// therefore runs off the caller's thread, and this call returns at once.
					MenuTabletActivity_.super.showUpdateDate(txt, primaryFlag, secondaryFlag);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void startUpdate() {
		// Same pattern as showUpdateDate: the base startUpdate runs on BackgroundExecutor and any
		// throwable goes to the default uncaught handler.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			
			@Override
			public void execute() {
				try {
					MenuTabletActivity_.super.startUpdate();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void showFailure() {
		// The base showFailure likewise runs on BackgroundExecutor, not on the calling thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			
			@Override
			public void execute() {
				try {
					MenuTabletActivity_.super.showFailure();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Targets MenuTabletActivity_, so activities started from these intents receive the injection
	 * and view binding above.
	 */
	public static class IntentBuilder_
	    extends ActivityIntentBuilder<IntentBuilder_> {

	    /**
	     * When set, startForResult goes through this fragment so the result is delivered to it.
	     */
	    private Fragment fragmentSupport_;

	    public IntentBuilder_(Context context) {
	        super(context, MenuTabletActivity_.class);
	    }

	    @Override
	    public void startForResult(int requestCode) {
	    	// The starter is chosen in order: the support fragment first, then an Activity context
	    	// through ActivityCompat with lastOptions. Any other context falls back to
	    	// startActivity, where requestCode is dropped and no result comes back.
	    	if (fragmentSupport_ != null) {
	    		fragmentSupport_.startActivityForResult(intent, requestCode);
	    	} else if (context instanceof Activity) {
	    		Activity activity = ((Activity) context);
       			ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
       		} else {
	    		context.startActivity(intent);
	    	}
	    }
   }

}
