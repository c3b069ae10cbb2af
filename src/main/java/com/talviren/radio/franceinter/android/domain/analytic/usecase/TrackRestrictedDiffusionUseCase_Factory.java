/*
 * Dagger factory for TrackRestrictedDiffusionUseCase that mixes constructor and field injection.
 * get first builds the instance from an EventBus, an Android Context and a
 * HasDisplayedRFAppRedirectionUseCase. It then sets the instance's analytic domain through
 * TrackClickUseCase_MembersInjector. Each of the four providers is read once per get call.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackRestrictedDiffusionUseCase_Factory implements Factory<TrackRestrictedDiffusionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value passed as the third constructor argument, despite the different wording of
   * the field name.
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackRestrictedDiffusionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackRestrictedDiffusionUseCase get() {
    TrackRestrictedDiffusionUseCase instance = newInstance(eventBusProvider.get(), contextProvider.get(), hasDisplayedExitDialogUseCaseProvider.get());
    // The analytic domain is assigned only after the constructor returns, so the constructor
    // cannot rely on it. The assignment uses the helper on TrackClickUseCase_MembersInjector
    // rather than one named for this use case.
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackRestrictedDiffusionUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackRestrictedDiffusionUseCase_Factory(eventBusProvider, contextProvider, hasDisplayedExitDialogUseCaseProvider, analyticDomainProvider);
  }

  /**
   * Runs the constructor only. A caller using this directly must still set the analytic domain, as
   * get does.
   */
  public static TrackRestrictedDiffusionUseCase newInstance(EventBus eventBus, Context context,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase) {
    return new TrackRestrictedDiffusionUseCase(eventBus, context, hasDisplayedExitDialogUseCase);
  }
}
