/*
 * Runs every provider method of ApplicationModule once against an existing module instance. Each
 * injectProvide helper forwards to the matching module method with its arguments, and
 * injectMembers calls them in a fixed order with values taken from four providers. The objects
 * those methods return are not stored anywhere, so the only effect of injectMembers is whatever
 * the module methods do when invoked. Providers are kept from construction and are asked for
 * values only inside injectMembers.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder;
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.rating.data.RfRating;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_MembersInjector implements MembersInjector<ApplicationModule> {
  /**
   * Source of the Context passed to seven of the twelve calls in injectMembers; get() is invoked
   * separately for each of those calls rather than once.
   */
  private final Provider<Context> contextProvider;

  /**
   * Used only by the media provider call, together with the event bus and the context.
   */
  private final Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Used only by the AdConfig call.
   */
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  /**
   * Stores the providers without calling get, so nothing is resolved until injectMembers runs.
   */
  public ApplicationModule_MembersInjector(Provider<Context> contextProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.contextProvider = contextProvider;
    this.playableItemMetadataBuilderProvider = playableItemMetadataBuilderProvider;
    this.eventBusProvider = eventBusProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<ApplicationModule> create(Provider<Context> contextProvider,
      Provider<PlayableItemMetadataBuilder> playableItemMetadataBuilderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new ApplicationModule_MembersInjector(contextProvider, playableItemMetadataBuilderProvider, eventBusProvider, remoteConfigDatastoreProvider);
  }

  @Override
  public void injectMembers(ApplicationModule instance) {
    // Order matters only through side effects of the module methods: the share manager is
    // requested first and the ad configuration last. The five calls without a dependency argument
    // rely on module state alone.
    injectProvideShareManager(instance, contextProvider.get());
    injectProvideAdManager(instance);
    injectProvideATInternetTracker(instance, contextProvider.get());
    injectProvideInstanceDataManager(instance);
    injectProvideRfRating(instance, contextProvider.get());
    injectProvidePlayerConnector(instance, contextProvider.get());
    // Each get() here may build a fresh object or return a shared one, depending on how the
    // binding behind that provider is scoped.
    injectProvideMediaProvider(instance, contextProvider.get(), playableItemMetadataBuilderProvider.get(), eventBusProvider.get());
    injectProvideFirebaseRemoteConfig(instance);
    injectProvideFirebaseCrashlytics(instance);
    injectProvideUiDateFormatBuilder(instance);
    injectProvideKirbyTracker(instance, contextProvider.get());
    injectProvideAdConfig(instance, contextProvider.get(), remoteConfigDatastoreProvider.get());
  }

  /**
   * Returns the module's result unchanged; unlike the factory path, no null check is applied here.
   */
  public static ShareManager injectProvideShareManager(ApplicationModule instance,
      Context context) {
    return instance.provideShareManager(context);
  }

  public static AdManager injectProvideAdManager(ApplicationModule instance) {
    return instance.provideAdManager();
  }

  public static Tracker injectProvideATInternetTracker(ApplicationModule instance,
      Context context) {
    return instance.provideATInternetTracker(context);
  }

  public static InstanceDataManager injectProvideInstanceDataManager(ApplicationModule instance) {
    return instance.provideInstanceDataManager();
  }

  public static RfRating injectProvideRfRating(ApplicationModule instance, Context context) {
    return instance.provideRfRating(context);
  }

  public static PlayerConnector injectProvidePlayerConnector(ApplicationModule instance,
      Context context) {
    return instance.providePlayerConnector(context);
  }

  /**
   * The only helper taking three dependencies, passed in the same order the module method declares
   * them.
   */
  public static CustomMediaProvider injectProvideMediaProvider(ApplicationModule instance,
      Context context, PlayableItemMetadataBuilder playableItemMetadataBuilder, EventBus eventBus) {
    return instance.provideMediaProvider(context, playableItemMetadataBuilder, eventBus);
  }

  public static FirebaseRemoteConfig injectProvideFirebaseRemoteConfig(ApplicationModule instance) {
    return instance.provideFirebaseRemoteConfig();
  }

  public static FirebaseCrashlytics injectProvideFirebaseCrashlytics(ApplicationModule instance) {
    return instance.provideFirebaseCrashlytics();
  }

  public static UiDateFormatBuilder injectProvideUiDateFormatBuilder(ApplicationModule instance) {
    return instance.provideUiDateFormatBuilder();
  }

  public static KirbyTracker injectProvideKirbyTracker(ApplicationModule instance, Context context) {
    return instance.provideKirbyTracker(context);
  }

  public static AdConfig injectProvideAdConfig(ApplicationModule instance, Context context,
      RemoteConfigDatastore remoteConfigDatastore) {
    return instance.provideAdConfig(context, remoteConfigDatastore);
  }
}
