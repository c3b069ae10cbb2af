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

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

public final class InfoSplashActivity_
    extends InfoSplashActivity
    implements ViewFinder, InjectionTarget
{

    private final InjectionState injectionState = new InjectionState();
    /**
     * The handler is bound to the main looper so the delayed navigation runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionState previousInjectionState = InjectionState.replace(injectionState);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousInjectionState);
        setContentView(R.layout.activity_splash);
    }

    private void initInjection(Bundle savedInstanceState) {
        InjectionState.register(this);
        // Services are assigned before super.onCreate, so the parent class can use them from
        // onStart onwards.
        configurationRetriever = RetrieveConfigurationSAImpl_.getInstance_(this);
        configurationFactory = ConfigurationFactoryImpl_.getInstance_(this);
        busContext = BusContext_.getInstance_(this);
        programDetailRetriever = RetrieveProgramDetailSAImpl_.getInstance_(this);
        broadcastRetriever = RetrieveBroadcastSAImpl_.getInstance_(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionState.onViewsAvailable(this);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        signatureText = ((TextView) finder.findViewById(R.id.txtSignature));
        progressBar = (finder.findViewById(R.id.progressbar_splash));
        // The version check needs progressBar, so it can only start after views are injected.
        checkVersion();
    }

    @Override
    public void goToNextScreen() {
        // Navigation is delayed by 2 s; it still runs if the activity has finished in the
        // meantime.
        mainHandler.postDelayed(new Runnable() {


            @Override
            public void run() {
                InfoSplashActivity_.super.goToNextScreen();
            }

        }, 2000L);

    }

}
