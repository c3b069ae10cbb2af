/*
 * Subclass that binds the tutorial's views and click handlers, sets up tracking, and offers an
 * intent builder for starting the screen. In onCreate it registers itself as view listener on its
 * own notifier, lets the parent run, then sets the layout. Each setContentView variant notifies
 * that listener, whose onViewChanged looks up the four views, wires the Next and Settings clicks
 * and calls initTracking. trackScreen is overridden so the parent version runs off the calling
 * thread.
 */
package fr.talviren.franceinfo.presentation.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import fr.talviren.franceinfo.presentation.R;

import unnamed.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Activité correspond à l'écran de bienvenu dans l'application "turorial de lancement"
 */
public final class TutorielLancementActivity_
    extends TutorielLancementActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only during init_ and the parent onCreate, so the listener
        // registered in init_ attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so views, click listeners and tracker exist
        // only from here on, still before onResume.
        setContentView(R.layout.activity_tutoriel_lancement);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before any content view is set, which is why this runs
        // in init_ ahead of the layout.
        requestWindowFeature(1);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies the listener right after the view is set, so
        // onViewChanged always sees the new hierarchy.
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

    public static TutorielLancementActivity_.IntentBuilder_ intent(Context context) {
        return new TutorielLancementActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById returns null when an id is absent from the layout; the null checks
        // below then skip wiring that button.
        settingsButton = hasViews.internalFindViewById(R.id.btnSetting);
        nextButton = hasViews.internalFindViewById(R.id.btnSuivant);
        connectedLayout = hasViews.internalFindViewById(R.id.layoutWithConnexion);
        disconnectedLayout = hasViews.internalFindViewById(R.id.layoutNoConnexion);
        // continueButton is not looked up separately; it refers to the same button as nextButton.
        continueButton = nextButton;
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TutorielLancementActivity_.this.onNextClicked();
                }

            });
        }
        if (settingsButton != null) {
            settingsButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TutorielLancementActivity_.this.openSettings(view);
                }

            });
        }
        // initTracking sets the typeface on both buttons, so both ids must be present in the
        // layout when this runs.
        initTracking();
    }

    @Override
    public void trackScreen(final String tag, final boolean needStatistics, final boolean needNotReadNews) {
        // The parent trackScreen runs as a task through BackgroundExecutor, not inline. Any failure goes
        // to the default uncaught handler instead of propagating to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TutorielLancementActivity_.super.trackScreen(tag, needStatistics, needNotReadNews);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builds an intent targeting this activity; startForResult prefers a support fragment, then an
     * Activity context, and otherwise falls back to a plain startActivity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TutorielLancementActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TutorielLancementActivity_.class);
        }

        

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the request
                    // code is dropped and the screen is simply started.
                    context.startActivity(intent);
                }
            }
        }

    }

}
