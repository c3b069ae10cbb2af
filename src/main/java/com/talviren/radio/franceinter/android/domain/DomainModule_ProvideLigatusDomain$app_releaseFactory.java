/*
 * Builds a LigatusDomain for the dependency graph. get takes an EventBus and then a
 * LigatusDatastore from their providers and hands both, with the stored DomainModule, to the
 * module's provideLigatusDomain$app_release. Construction and create only keep references, and
 * each get call repeats the lookups and the module call.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.ligatus.LigatusDatastore;
import com.talviren.radio.franceinter.android.domain.ligatus.LigatusDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideLigatusDomain$app_releaseFactory implements Factory<LigatusDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LigatusDatastore> ligatusDatastoreProvider;

  public DomainModule_ProvideLigatusDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<LigatusDatastore> ligatusDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.ligatusDatastoreProvider = ligatusDatastoreProvider;
  }

  /**
   * The argument order is EventBus then LigatusDatastore, so a failure in the EventBus provider
   * stops the datastore from being requested. Reuse of one LigatusDomain depends on the module,
   * not this class.
   */
  @Override
  public LigatusDomain get() {
    return provideLigatusDomain$app_release(module, eventBusProvider.get(), ligatusDatastoreProvider.get());
  }

  public static DomainModule_ProvideLigatusDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<LigatusDatastore> ligatusDatastoreProvider) {
    return new DomainModule_ProvideLigatusDomain$app_releaseFactory(module, eventBusProvider, ligatusDatastoreProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException with the quoted message; a
   * non-null result is passed through unchanged.
   */
  public static LigatusDomain provideLigatusDomain$app_release(DomainModule instance,
      EventBus eventBus, LigatusDatastore ligatusDatastore) {
    return Preconditions.checkNotNull(instance.provideLigatusDomain$app_release(eventBus, ligatusDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
