/*
 * Supplies a FavouriteShowDomain to Dagger from the EventBus and a FavouriteShowDatastore, by way
 * of DomainModule.provideFavouriteShowDomain. The constructor and create only keep the providers.
 * get() resolves them and passes them to the static helper, which throws instead of returning
 * null.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideFavouriteShowDomainFactory implements Factory<FavouriteShowDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  /**
   * Nothing is resolved here; both providers are first queried in get().
   */
  public DomainModule_ProvideFavouriteShowDomainFactory(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
  }

  public static DomainModule_ProvideFavouriteShowDomainFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider) {
    return new DomainModule_ProvideFavouriteShowDomainFactory(module, eventBusProvider, favouriteShowDatastoreProvider);
  }

  /**
   * Static path for callers that already hold both instances. checkNotNullFromProvides converts a
   * null module result into a NullPointerException.
   */
  public static FavouriteShowDomain provideFavouriteShowDomain(DomainModule instance,
      EventBus eventBus, FavouriteShowDatastore favouriteShowDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteShowDomain(eventBus, favouriteShowDatastore));
  }

  @Override
  public FavouriteShowDomain get() {
    // The EventBus is fetched before the datastore, and the module method runs again on each call.
    return provideFavouriteShowDomain(module, eventBusProvider.get(), favouriteShowDatastoreProvider.get());
  }
}
