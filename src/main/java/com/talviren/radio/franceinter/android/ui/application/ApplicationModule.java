/*
 * Tells Dagger how to build each binding the graph cannot build on its own. Providers marked
 * @Singleton run once per component, and every later injection gets the same object.
 * PackageManager and UiDateFormatBuilder are unscoped, so each injection point calls their
 * provider again. Context is bound to the Application, so every provider here that takes a Context
 * gets the application, never an activity. Several providers only return an instance that the
 * library itself holds (getDefault, getInstance, getSharedInstance). For those, @Singleton only
 * caches a reference that would be the same anyway.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.atinternet.tracker.Tracker;
import com.lanrovo.cmp.consent.ConsentManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.android.kirbytracker.model.KirbyEnvironment;
import com.talviren.android.kirbytracker.model.KirbySource;
import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;
import com.talviren.radio.franceinter.android.service.player.InterPlayerService;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AppAdConfig;
import com.talviren.rating.data.RfRating;
import com.talviren.rgpd.RfRgpd;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application-wide objects of the singleton graph that no class builds through an @Inject
 * constructor: the platform objects, the player connection and media provider, the trackers.
 */
@Module
public class ApplicationModule {

    /**
     * Every Context request resolves to the Application, so objects kept for the life of the graph
     * hold no screen.
     */
    @Provides
    @Singleton
    public Context provideContext(Application application) {
        return application;
    }

    /**
     * EventBus.getDefault is the process-wide bus. Objects injected with it and code that calls
     * getDefault directly post to, and receive from, the same bus.
     */
    @Provides
    @Singleton
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Unscoped: each injection asks the Application again.
     */
    @Provides
    public PackageManager providePackageManager(Application application) {
        return application.getPackageManager();
    }

    @Provides
    @Singleton
    public ShareManager provideShareManager(Context context) {
        return new ShareManager(context);
    }

    @Provides
    @Singleton
    public AdManager provideAdManager() {
        return new AdManager();
    }

    @Provides
    @Singleton
    public Tracker provideATInternetTracker(Context context) {
        return new Tracker(context);
    }

    @Provides
    @Singleton
    public InstanceDataManager provideInstanceDataManager() {
        return new InstanceDataManager();
    }

    @Provides
    @Singleton
    public RfRating provideRfRating(Context context) {
        return RfRating.Companion.with(context);
    }

    @Provides
    @Singleton
    public RfRgpd provideRfRgpd(Context context) {
        return RfRgpd.Companion.getInstance(context);
    }

    @Provides
    @Singleton
    public ConsentManager provideConsentManager(Context context) {
        return ConsentManager.getSharedInstance();
    }

    @Provides
    @Singleton
    public PlayerConnector providePlayerConnector(Context context) {
        return new PlayerConnector(context, InterPlayerService.class, false, null);
    }

    /**
     * Its dependencies come from the graph, including the singleton EventBus above. Events it
     * posts therefore reach every subscriber of the default bus.
     */
    @Provides
    @Singleton
    public CustomMediaProvider provideMediaProvider(Context context,
            PlayableItemMetadataBuilder playableItemMetadataBuilder, EventBus eventBus,
            BuildConfigRepository buildConfigRepository) {
        return new CustomMediaProvider(context, playableItemMetadataBuilder, eventBus, buildConfigRepository);
    }

    /**
     * The default shared instance: InterApplication calls getInstance directly to set the in-app
     * defaults, and it gets this same object.
     */
    @Provides
    @Singleton
    public FirebaseRemoteConfig provideFirebaseRemoteConfig(Context context) {
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    @Singleton
    public FirebaseCrashlytics provideFirebaseCrashlytics(Context context) {
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * Unscoped, so each injection point gets its own new builder.
     */
    @Provides
    public UiDateFormatBuilder provideUiDateFormatBuilder() {
        return new UiDateFormatBuilder();
    }

    /**
     * Source and environment are fixed here rather than read from the build configuration, so
     * every build sends with KirbyEnvironment.PROD.
     */
    @Provides
    @Singleton
    public KirbyTracker provideKirbyTracker(Context context) {
        return new KirbyTracker(context, KirbySource.FRANCE_INTER_ANDROID, KirbyEnvironment.PROD, false);
    }

    @Provides
    @Singleton
    public MarkdownRenderer provideMarkdownRanderer() {
        return new MarkdownRenderer();
    }

    /**
     * Callers depend on the AdConfig interface and receive AppAdConfig, which takes its values
     * through RemoteConfigDatastore.
     */
    @Provides
    @Singleton
    public AdConfig provideAdConfig(Context context, RemoteConfigDatastore remoteConfigDatastore) {
        return new AppAdConfig(context, remoteConfigDatastore);
    }
}
