/*
 * Binds InteractionRepository to InteractionDataRepository through
 * DataModule.provideInteractionRepository. The constructor and create() store the module and the
 * provider. get() resolves the provider and routes the result through the static
 * provideInteractionRepository, which null-checks the module's return value.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.interaction.InteractionDataRepository;
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideInteractionRepositoryFactory implements Factory<InteractionRepository> {
  private final DataModule module;

  /**
   * Supplies the concrete repository. It is read only inside get(), so constructing the factory
   * builds nothing.
   */
  private final Provider<InteractionDataRepository> interactionDataRepositoryProvider;

  public DataModule_ProvideInteractionRepositoryFactory(DataModule module,
      Provider<InteractionDataRepository> interactionDataRepositoryProvider) {
    this.module = module;
    this.interactionDataRepositoryProvider = interactionDataRepositoryProvider;
  }

  @Override
  public InteractionRepository get() {
    return provideInteractionRepository(module, interactionDataRepositoryProvider.get());
  }

  public static DataModule_ProvideInteractionRepositoryFactory create(DataModule module,
      Provider<InteractionDataRepository> interactionDataRepositoryProvider) {
    return new DataModule_ProvideInteractionRepositoryFactory(module, interactionDataRepositoryProvider);
  }

  /**
   * Public and static, so code that already holds an InteractionDataRepository can run the module
   * binding and its null check without a Provider.
   */
  public static InteractionRepository provideInteractionRepository(DataModule instance,
      InteractionDataRepository interactionDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionRepository(interactionDataRepository));
  }
}
