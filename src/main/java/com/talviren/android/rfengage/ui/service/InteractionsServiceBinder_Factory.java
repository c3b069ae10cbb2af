/*
 * Builds InteractionsServiceBinder objects from an interaction use case and two mappers, one for
 * interactions and one for statuses. The constructor or create stores a provider for each
 * dependency. get draws one value from every provider and passes the three values to newInstance,
 * which hands them to the binder constructor. Because get queries the providers again on each
 * call, whether two binders share their dependencies depends on how those providers are bound.
 * newInstance can also be called directly with ready-made values.
 */
package com.talviren.android.rfengage.ui.service;

import com.talviren.android.rfengage.domain.usecase.InteractionUseCase;
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction;
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractionsServiceBinder_Factory implements Factory<InteractionsServiceBinder> {
  private final Provider<InteractionUseCase> interactionUseCaseProvider;

  private final Provider<RFEngageInteraction.Mapper> rfEngageInteractionMapperProvider;

  private final Provider<RFEngageStatus.Mapper> rfEngageStatusMapperProvider;

  public InteractionsServiceBinder_Factory(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<RFEngageInteraction.Mapper> rfEngageInteractionMapperProvider,
      Provider<RFEngageStatus.Mapper> rfEngageStatusMapperProvider) {
    this.interactionUseCaseProvider = interactionUseCaseProvider;
    this.rfEngageInteractionMapperProvider = rfEngageInteractionMapperProvider;
    this.rfEngageStatusMapperProvider = rfEngageStatusMapperProvider;
  }

  @Override
  public InteractionsServiceBinder get() {
    // The providers are read in constructor order: the use case, then the interaction mapper, then
    // the status mapper. newInstance forwards the values in that same order, so any new binder
    // parameter has to be added to both call sites at the same position.
    return newInstance(interactionUseCaseProvider.get(), rfEngageInteractionMapperProvider.get(), rfEngageStatusMapperProvider.get());
  }

  public static InteractionsServiceBinder_Factory create(
      Provider<InteractionUseCase> interactionUseCaseProvider,
      Provider<RFEngageInteraction.Mapper> rfEngageInteractionMapperProvider,
      Provider<RFEngageStatus.Mapper> rfEngageStatusMapperProvider) {
    return new InteractionsServiceBinder_Factory(interactionUseCaseProvider, rfEngageInteractionMapperProvider, rfEngageStatusMapperProvider);
  }

  public static InteractionsServiceBinder newInstance(InteractionUseCase interactionUseCase,
      RFEngageInteraction.Mapper rfEngageInteractionMapper,
      RFEngageStatus.Mapper rfEngageStatusMapper) {
    return new InteractionsServiceBinder(interactionUseCase, rfEngageInteractionMapper, rfEngageStatusMapper);
  }
}
