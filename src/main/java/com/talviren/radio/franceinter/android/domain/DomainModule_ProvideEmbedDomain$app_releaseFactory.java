/*
 * Supplies an EmbedDomain that the module builds from an event bus and two embed datastores,
 * EmbedDatastore and LocalEmbedDatastore. get() queries the three providers in that order each
 * time. It passes the values, with the stored module, to the static method, which calls the module
 * and rejects a null result.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideEmbedDomain$app_releaseFactory implements Factory<EmbedDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EmbedDatastore> embedDatastoreProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  /**
   * The two datastore providers are kept separately, and their order in this signature must match
   * get() and the module method because values are passed by position.
   */
  public DomainModule_ProvideEmbedDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<EmbedDatastore> embedDatastoreProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.embedDatastoreProvider = embedDatastoreProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
  }

  @Override
  public EmbedDomain get() {
    return provideEmbedDomain$app_release(module, eventBusProvider.get(), embedDatastoreProvider.get(), localEmbedDatastoreProvider.get());
  }

  public static DomainModule_ProvideEmbedDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<EmbedDatastore> embedDatastoreProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    return new DomainModule_ProvideEmbedDomain$app_releaseFactory(module, eventBusProvider, embedDatastoreProvider, localEmbedDatastoreProvider);
  }

  public static EmbedDomain provideEmbedDomain$app_release(DomainModule instance, EventBus eventBus,
      EmbedDatastore embedDatastore, LocalEmbedDatastore localEmbedDatastore) {
    // A null return yields a NullPointerException with this message rather than a null
    // EmbedDomain.
    return Preconditions.checkNotNull(instance.provideEmbedDomain$app_release(eventBus, embedDatastore, localEmbedDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
