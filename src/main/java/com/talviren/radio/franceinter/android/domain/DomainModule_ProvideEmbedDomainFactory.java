/*
 * Builds an EmbedDomain for Dagger by handing the EventBus, an EmbedDatastore and a
 * LocalEmbedDatastore to DomainModule.provideEmbedDomain. Providers are stored at construction and
 * resolved only in get(), which forwards to the static helper where a null module result is
 * rejected.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.embed.EmbedDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideEmbedDomainFactory implements Factory<EmbedDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EmbedDatastore> embedDatastoreProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  /**
   * Only stores references, so no datastore is created when the factory is built.
   */
  public DomainModule_ProvideEmbedDomainFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<EmbedDatastore> embedDatastoreProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.embedDatastoreProvider = embedDatastoreProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
  }

  public static DomainModule_ProvideEmbedDomainFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<EmbedDatastore> embedDatastoreProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    return new DomainModule_ProvideEmbedDomainFactory(module, eventBusProvider, embedDatastoreProvider, localEmbedDatastoreProvider);
  }

  /**
   * Callable directly with ready instances. checkNotNullFromProvides throws a NullPointerException
   * if the module returns null.
   */
  public static EmbedDomain provideEmbedDomain(DomainModule instance, EventBus eventBus,
      EmbedDatastore embedDatastore, LocalEmbedDatastore localEmbedDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmbedDomain(eventBus, embedDatastore, localEmbedDatastore));
  }

  @Override
  public EmbedDomain get() {
    // Arguments are evaluated left to right: EventBus, then EmbedDatastore, then
    // LocalEmbedDatastore. If a provider throws, the later ones are not queried and the module is
    // not called. Each call runs the module again.
    return provideEmbedDomain(module, eventBusProvider.get(), embedDatastoreProvider.get(), localEmbedDatastoreProvider.get());
  }
}
