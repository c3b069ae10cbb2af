/*
 * Supplies AnalyticDomain instances for Dagger by gathering twelve dependencies: an Android
 * Context, an EventBus, the connectivity domain, four datastores and five tracking clients
 * (Tracker, FirebaseAnalytics, CrashlyticsTracker, FirebaseEventTracker and KirbyTracker). The
 * constructor and create() only store the providers. get() resolves all twelve in one pass and
 * forwards them to newInstance, which calls the AnalyticDomain constructor. Every get() therefore
 * builds a new AnalyticDomain, while whether the trackers and datastores are shared is left to the
 * providers.
 */
package com.talviren.radio.franceinter.android.domain.analytic;

import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talviren.android.kirbytracker.KirbyTracker;
import com.talviren.radio.franceinter.android.data.article.ArticleDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.FirebaseEventTracker;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AnalyticDomain_Factory implements Factory<AnalyticDomain> {
  // The Context is passed through untouched, and which Context it is depends on the provider bound
  // to it.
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

  // This datastore provider comes last in the signature rather than next to the other three
  // datastore providers; the same order is repeated in the constructor, create(), get() and
  // newInstance and must stay aligned across all four.
  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  // Stores the providers without calling any of them; a null provider is not rejected here and
  // only throws once get() calls it.
  public AnalyticDomain_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider) {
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

  @Override
  public AnalyticDomain get() {
    // All twelve providers are called on every invocation, left to right in constructor order, so
    // a provider that throws stops the build before AnalyticDomain is created.
    return newInstance(contextProvider.get(), eventBusProvider.get(), connectivityDomainProvider.get(), showDatastoreProvider.get(), diffusionDatastoreProvider.get(), articleDatastoreProvider.get(), trackerProvider.get(), firebaseAnalyticsProvider.get(), crashlyticsTrackerProvider.get(), firebaseEventTrackerProvider.get(), kirbyTrackerProvider.get(), favouriteShowDatastoreProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order; it returns a factory, not
  // an AnalyticDomain.
  public static AnalyticDomain_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ConnectivityDomain> connectivityDomainProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<ArticleDatastore> articleDatastoreProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider,
      Provider<FirebaseEventTracker> firebaseEventTrackerProvider,
      Provider<KirbyTracker> kirbyTrackerProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider) {
    return new AnalyticDomain_Factory(contextProvider, eventBusProvider, connectivityDomainProvider, showDatastoreProvider, diffusionDatastoreProvider, articleDatastoreProvider, trackerProvider, firebaseAnalyticsProvider, crashlyticsTrackerProvider, firebaseEventTrackerProvider, kirbyTrackerProvider, favouriteShowDatastoreProvider);
  }

  // Builds AnalyticDomain from ready dependencies, forwarding them in the order received; within
  // this factory it is the only place that calls the AnalyticDomain constructor.
  public static AnalyticDomain newInstance(Context context, EventBus eventBus,
      ConnectivityDomain connectivityDomain, ShowDatastore showDatastore,
      DiffusionDatastore diffusionDatastore, ArticleDatastore articleDatastore, Tracker tracker,
      FirebaseAnalytics firebaseAnalytics, CrashlyticsTracker crashlyticsTracker,
      FirebaseEventTracker firebaseEventTracker, KirbyTracker kirbyTracker,
      FavouriteShowDatastore favouriteShowDatastore) {
    return new AnalyticDomain(context, eventBus, connectivityDomain, showDatastore, diffusionDatastore, articleDatastore, tracker, firebaseAnalytics, crashlyticsTracker, firebaseEventTracker, kirbyTracker, favouriteShowDatastore);
  }
}
