/*
 * Supplies an AnalyticDomain by collecting eleven dependencies from their providers and passing
 * them, with the module, to provideAnalyticDomain$app_release. The dependencies include the
 * context, the event bus, the connectivity domain, three datastores and several trackers. The
 * factory holds only the module and the providers and keeps no result, so each get asks every
 * provider again and calls the module once more. A null from the module is turned into a
 * NullPointerException.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    })
public final class DomainModule_ProvideAnalyticDomain$app_releaseFactory implements Factory<AnalyticDomain> {
  // The module instance whose provides method does the actual construction; the same instance is
  // reused on every call.
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  private final Provider<ArticleDatastore> articleDatastoreProvider;

  // Provider for the AT Internet Tracker, kept apart from the Firebase, Crashlytics and Kirby
  // trackers below.
  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  private final Provider<FirebaseEventTracker> firebaseEventTrackerProvider;

  private final Provider<KirbyTracker> kirbyTrackerProvider;

  public DomainModule_ProvideAnalyticDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider) {
    // Arguments are stored as given, without null checks; a null provider only fails when get
    // dereferences it.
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
  }

  @Override
  public AnalyticDomain get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // context first and the Kirby tracker last; if one throws, those after it are never asked and
    // the module is not called.
    return provideAnalyticDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), connectivityDomainProvider.get(), showDatastoreProvider.get(), diffusionDatastoreProvider.get(), articleDatastoreProvider.get(), trackerProvider.get(), firebaseAnalyticsProvider.get(), crashlyticsTrackerProvider.get(), firebaseEventTrackerProvider.get(), kirbyTrackerProvider.get());
  }

  public static DomainModule_ProvideAnalyticDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider) {
    // Same as the constructor, with the parameters in the same order.
    return new DomainModule_ProvideAnalyticDomain$app_releaseFactory(module, contextProvider, eventBusProvider, connectivityDomainProvider, showDatastoreProvider, diffusionDatastoreProvider, articleDatastoreProvider, trackerProvider, firebaseAnalyticsProvider, crashlyticsTrackerProvider, firebaseEventTrackerProvider, kirbyTrackerProvider);
  }

  public static AnalyticDomain provideAnalyticDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, ConnectivityDomain connectivityDomain,
      ShowDatastore showDatastore, DiffusionDatastore diffusionDatastore,
      ArticleDatastore articleDatastore, Tracker tracker, FirebaseAnalytics firebaseAnalytics,
      CrashlyticsTracker crashlyticsTracker, FirebaseEventTracker firebaseEventTracker,
      KirbyTracker kirbyTracker) {
    // The static form lets callers that already hold the dependencies get the same null-checked
    // result without any providers; passing null for a dependency is not caught here, because only
    // the return value is checked.
    return Preconditions.checkNotNull(instance.provideAnalyticDomain$app_release(context, eventBus, connectivityDomain, showDatastore, diffusionDatastore, articleDatastore, tracker, firebaseAnalytics, crashlyticsTracker, firebaseEventTracker, kirbyTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
