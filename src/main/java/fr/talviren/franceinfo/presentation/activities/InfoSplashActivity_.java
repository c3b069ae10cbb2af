/*
 * Companion to InfoSplashActivity that supplies its services and views and delays navigation.
 * init_ fetches the service singletons and the bus before the base onCreate. setContentView then
 * binds the text and progress views, which starts checkVersion. goToNextScreen is overridden to
 * run the base navigation two seconds later on the main thread.
 */
package fr.talviren.franceinfo.presentation.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.contrainte.factory.domainobject.configuration.ConfigurationFactoryImpl_;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class InfoSplashActivity_
    extends InfoSplashActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread whichever thread
     * calls goToNextScreen.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_splash);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These must be set before setContentView, since onViewChanged starts the version check
        // during onCreate; onStop later relies on busContext.
        configurationRetriever = RetrieveConfigurationSAImpl_.getInstance_(this);
        configurationFactory = ConfigurationFactoryImpl_.getInstance_(this);
        busContext = BusContext_.getInstance_(this);
        programDetailRetriever = RetrieveProgramDetailSAImpl_.getInstance_(this);
        broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(this);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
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
    public void onViewChanged(HasViews hasViews) {
        signatureText = hasViews.internalFindViewById(R.id.txtSignature);
        progressBar = (hasViews.internalFindViewById(R.id.progressbar_splash));
        // checkVersion shows progressBar, so it runs only after both lookups.
        checkVersion();
    }

    @Override
    public void goToNextScreen() {
        // Posted with a 2000 ms delay. The base method then seeds the launch count, starts the
        // tutorial or menu and increments the count.
        mainHandler.postDelayed(new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches InfoSplashActivity.goToNextScreen. An
                // unqualified call would re-enter this override and post again.
                InfoSplashActivity_.super.goToNextScreen();
            }

        }, 2000L);

    }

}
