/*
 * Builds a PadDomain for the dependency graph. get takes, in this order, an EventBus, a
 * PadDatastore and a DiffusionRepository from their providers. It passes them, with the stored
 * DomainModule, to the module's providePadDomain$app_release. Construction and create only keep
 * the references, and every get call repeats all three lookups and the module call.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.pad.PadDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.pad.PadDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvidePadDomain$app_releaseFactory implements Factory<PadDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PadDatastore> padDatastoreProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  public DomainModule_ProvidePadDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<PadDatastore> padDatastoreProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.padDatastoreProvider = padDatastoreProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
  }

  /**
   * If the EventBus or PadDatastore provider throws, the later providers are not queried and the
   * module is not called. Reuse of one PadDomain depends on the providers and the module, not this
   * class.
   */
  @Override
  public PadDomain get() {
    return providePadDomain$app_release(module, eventBusProvider.get(), padDatastoreProvider.get(), diffusionRepositoryProvider.get());
  }

  public static DomainModule_ProvidePadDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<PadDatastore> padDatastoreProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    return new DomainModule_ProvidePadDomain$app_releaseFactory(module, eventBusProvider, padDatastoreProvider, diffusionRepositoryProvider);
  }

  /**
   * Checks only the module's result: null becomes a NullPointerException with the quoted message,
   * and anything else is returned unchanged.
   */
  public static PadDomain providePadDomain$app_release(DomainModule instance, EventBus eventBus,
      PadDatastore padDatastore, DiffusionRepository diffusionRepository) {
    return Preconditions.checkNotNull(instance.providePadDomain$app_release(eventBus, padDatastore, diffusionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
