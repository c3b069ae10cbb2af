/*
 * Assembles an AnalyticDomain for Dagger by passing twelve injected dependencies to
 * DomainModule.provideAnalyticDomain: the Android context, the EventBus, the connectivity domain,
 * four datastores, the Tracker, FirebaseAnalytics and three tracker types. The constructor only
 * stores the module and the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider and routes them through the static provideAnalyticDomain, which rejects
 * a null return. Any change to the module method's parameter list has to be mirrored in the
 * fields, the constructor, create, the static helper and get(), in the same order.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideAnalyticDomainFactory implements Factory<AnalyticDomain> {
  /**
   * Holds the module whose provideAnalyticDomain does the actual construction; get() calls it
   * through the static helper.
   */
  private final DomainModule module;

  /**
   * Each Provider field below is queried only inside get(), once per call, in the order the module
   * method's parameters are listed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  private final Provider<ArticleDatastore> articleDatastoreProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private final Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

  private final Provider<KirbyTracker> kirbyTrackerProvider;

  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  /**
   * Only stores references. No provider is resolved here, so creating the factory triggers no work
   * in any of the tracking or datastore dependencies.
   */
  public DomainModule_ProvideAnalyticDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityDomainProvider = connectivityDomainProvider;
    this.showDatastoreProvider = showDatastoreProvider;
    this.diffusionDatastoreProvider = diffusionDatastoreProvider;
    this.articleDatastoreProvider = articleDatastoreProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
    this.firebaseEventTrackerProvider = firebaseEventTrackerProvider;
    this.kirbyTrackerProvider = kirbyTrackerProvider;
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it only forwards the same thirteen
   * arguments.
   */
  public static DomainModule_ProvideAnalyticDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider) {
    return new DomainModule_ProvideAnalyticDomainFactory(module, contextProvider, eventBusProvider, connectivityDomainProvider, showDatastoreProvider, diffusionDatastoreProvider, articleDatastoreProvider, trackerProvider, firebaseAnalyticsProvider, crashlyticsTrackerProvider, firebaseEventTrackerProvider, kirbyTrackerProvider, favouriteShowDatastoreProvider);
  }

  /**
   * Lets a caller that already holds all twelve instances build the domain without a factory.
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a null
   * AnalyticDomain never reaches an injection site.
   */
  public static AnalyticDomain provideAnalyticDomain(DomainModule instance, Context context,
      EventBus eventBus, ConnectivityDomain connectivityDomain, ShowDatastore showDatastore,
      DiffusionDatastore diffusionDatastore, ArticleDatastore articleDatastore, Tracker tracker,
      FirebaseAnalytics firebaseAnalytics, CrashlyticsTracker crashlyticsTracker,
      FirebaseEventTracker firebaseEventTracker, KirbyTracker kirbyTracker,
      FavouriteShowDatastore favouriteShowDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticDomain(context, eventBus, connectivityDomain, showDatastore, diffusionDatastore, articleDatastore, tracker, firebaseAnalytics, crashlyticsTracker, firebaseEventTracker, kirbyTracker, favouriteShowDatastore));
  }

  @Override
  public AnalyticDomain get() {
    // Java evaluates the arguments left to right, so providers are resolved from contextProvider
    // through favouriteShowDatastoreProvider before the module method runs. If one of them throws,
    // the later providers are not queried and the module is not called. The module is called again
    // on every get().
    return provideAnalyticDomain(module, contextProvider.get(), eventBusProvider.get(), connectivityDomainProvider.get(), showDatastoreProvider.get(), diffusionDatastoreProvider.get(), articleDatastoreProvider.get(), trackerProvider.get(), firebaseAnalyticsProvider.get(), crashlyticsTrackerProvider.get(), firebaseEventTrackerProvider.get(), kirbyTrackerProvider.get(), favouriteShowDatastoreProvider.get());
  }
}
