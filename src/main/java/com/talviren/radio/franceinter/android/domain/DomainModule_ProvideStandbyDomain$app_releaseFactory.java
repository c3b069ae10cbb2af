/*
 * Supplies a StandbyDomain that the DomainModule makes from an EventBus and a StandbyDatastore.
 * Both providers are kept from construction and asked again on each get(). The static helper
 * performs the module call and refuses a null result.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.standby.StandbyDatastore;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideStandbyDomain$app_releaseFactory implements Factory<StandbyDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<StandbyDatastore> standbyDatastoreProvider;

  /**
   * Stores the references without checks, so a null provider shows up only when get() dereferences
   * it.
   */
  public DomainModule_ProvideStandbyDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<StandbyDatastore> standbyDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.standbyDatastoreProvider = standbyDatastoreProvider;
  }

  @Override
  public StandbyDomain get() {
    return provideStandbyDomain$app_release(module, eventBusProvider.get(), standbyDatastoreProvider.get());
  }

  public static DomainModule_ProvideStandbyDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<StandbyDatastore> standbyDatastoreProvider) {
    return new DomainModule_ProvideStandbyDomain$app_releaseFactory(module, eventBusProvider, standbyDatastoreProvider);
  }

  /**
   * Can be used directly with ready inputs. checkNotNull returns the StandbyDomain unchanged or
   * throws a NullPointerException.
   */
  public static StandbyDomain provideStandbyDomain$app_release(DomainModule instance,
      EventBus eventBus, StandbyDatastore standbyDatastore) {
    return Preconditions.checkNotNull(instance.provideStandbyDomain$app_release(eventBus, standbyDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
