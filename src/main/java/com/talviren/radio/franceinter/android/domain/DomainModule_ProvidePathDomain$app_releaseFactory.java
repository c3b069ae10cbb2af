/*
 * Builds a PathDomain for the dependency graph. get draws an EventBus and then a PathDatastore
 * from their providers and passes both, with the stored DomainModule, to the module's
 * providePathDomain$app_release. Nothing is resolved at construction, and each get call repeats
 * both lookups and the module call.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.path.PathDatastore;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvidePathDomain$app_releaseFactory implements Factory<PathDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PathDatastore> pathDatastoreProvider;

  public DomainModule_ProvidePathDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<PathDatastore> pathDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.pathDatastoreProvider = pathDatastoreProvider;
  }

  /**
   * If the EventBus provider throws, the PathDatastore is never requested. Whether one PathDomain
   * is shared is up to the module and the providers.
   */
  @Override
  public PathDomain get() {
    return providePathDomain$app_release(module, eventBusProvider.get(), pathDatastoreProvider.get());
  }

  public static DomainModule_ProvidePathDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<PathDatastore> pathDatastoreProvider) {
    return new DomainModule_ProvidePathDomain$app_releaseFactory(module, eventBusProvider, pathDatastoreProvider);
  }

  /**
   * Throws a NullPointerException with the quoted message when the module returns null; otherwise
   * it returns the module's result as is.
   */
  public static PathDomain providePathDomain$app_release(DomainModule instance, EventBus eventBus,
      PathDatastore pathDatastore) {
    return Preconditions.checkNotNull(instance.providePathDomain$app_release(eventBus, pathDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
