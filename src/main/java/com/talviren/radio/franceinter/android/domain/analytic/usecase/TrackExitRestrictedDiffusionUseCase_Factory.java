/*
 * Builds TrackExitRestrictedDiffusionUseCase in two steps. The constructor receives the EventBus,
 * Android Context and HasDisplayedRFAppRedirectionUseCase; then the AnalyticDomain is written into
 * a field through TrackClickUseCase_MembersInjector's static setter rather than a setter of this
 * use case's own injector. get() performs both steps, while newInstance performs only the first.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import android.content.Context;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackExitRestrictedDiffusionUseCase_Factory implements Factory<TrackExitRestrictedDiffusionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  /**
   * Feeds the constructor's third argument; the value is taken from this provider on each get().
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackExitRestrictedDiffusionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  /**
   * Order matters: the instance must exist before injectAnalyticDomain can assign to it, and it is
   * returned only afterwards, so callers of get() never receive it with the analytic domain unset.
   */
  @Override
  public TrackExitRestrictedDiffusionUseCase get() {
    TrackExitRestrictedDiffusionUseCase instance = newInstance(eventBusProvider.get(), contextProvider.get(), hasDisplayedExitDialogUseCaseProvider.get());
    TrackClickUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackExitRestrictedDiffusionUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackExitRestrictedDiffusionUseCase_Factory(eventBusProvider, contextProvider, hasDisplayedExitDialogUseCaseProvider, analyticDomainProvider);
  }

  /**
   * Returns an object whose analytic domain field has not been set yet; a caller using this
   * directly must inject it afterwards, for example through
   * TrackExitRestrictedDiffusionUseCase_MembersInjector.
   */
  public static TrackExitRestrictedDiffusionUseCase newInstance(EventBus eventBus, Context context,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase) {
    return new TrackExitRestrictedDiffusionUseCase(eventBus, context, hasDisplayedExitDialogUseCase);
  }
}
