/*
 * Dagger factory that resolves the InteractionRepository binding through ApplicationModule. Each
 * get pulls one InteractionRepositoryImpl and one MockInteractionRepositoryImpl from their
 * providers and hands both to the module's provideRFEngageInteractionRepository. The module method
 * decides which repository is returned. The static create and provide methods let callers build
 * the factory, or call the module directly with instances they already have.
 */
package com.talviren.android.rfengage.di;

import com.talviren.android.rfengage.data.interaction.InteractionRepositoryImpl;
import com.talviren.android.rfengage.data.interaction.MockInteractionRepositoryImpl;
import com.talviren.android.rfengage.domain.InteractionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideRFEngageInteractionRepositoryFactory implements Factory<InteractionRepository> {
  private final ApplicationModule module;

  // Supplies the real implementation, which always goes in as the first repository argument to the
  // module.
  private final Provider<InteractionRepositoryImpl> interactionRepositoryImplProvider;

  // Supplies the MockInteractionRepositoryImpl that goes in as the second repository argument to
  // the module.
  private final Provider<MockInteractionRepositoryImpl> mockUserInformationRepositoryImplProvider;

  public ApplicationModule_ProvideRFEngageInteractionRepositoryFactory(ApplicationModule module,
      Provider<InteractionRepositoryImpl> interactionRepositoryImplProvider,
      Provider<MockInteractionRepositoryImpl> mockUserInformationRepositoryImplProvider) {
    this.module = module;
    this.interactionRepositoryImplProvider = interactionRepositoryImplProvider;
    this.mockUserInformationRepositoryImplProvider = mockUserInformationRepositoryImplProvider;
  }

  @Override
  public InteractionRepository get() {
    // Both providers are queried before the module method runs, whichever repository it ends up
    // returning. The argument order is fixed: real implementation first, mock second.
    return provideRFEngageInteractionRepository(module, interactionRepositoryImplProvider.get(), mockUserInformationRepositoryImplProvider.get());
  }

  public static ApplicationModule_ProvideRFEngageInteractionRepositoryFactory create(
      ApplicationModule module,
      Provider<InteractionRepositoryImpl> interactionRepositoryImplProvider,
      Provider<MockInteractionRepositoryImpl> mockUserInformationRepositoryImplProvider) {
    return new ApplicationModule_ProvideRFEngageInteractionRepositoryFactory(module, interactionRepositoryImplProvider, mockUserInformationRepositoryImplProvider);
  }

  public static InteractionRepository provideRFEngageInteractionRepository(ApplicationModule instance,
      InteractionRepositoryImpl interactionRepositoryImpl,
      MockInteractionRepositoryImpl mockInteractionRepositoryImpl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on to the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRFEngageInteractionRepository(interactionRepositoryImpl, mockInteractionRepositoryImpl));
  }
}
