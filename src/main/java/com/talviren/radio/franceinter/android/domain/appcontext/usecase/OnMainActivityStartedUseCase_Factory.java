/*
 * Builds OnMainActivityStartedUseCase objects for Dagger, passing all four dependencies through
 * the constructor: EventBus, AppContextDomain, AnalyticDomain and PackageManager. Unlike the other
 * use-case factories in this package, it needs no members injector and leaves no field to fill
 * after construction. Each get() reads all four providers anew, so whether objects are reused
 * depends on how those providers are scoped.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import android.content.pm.PackageManager;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnMainActivityStartedUseCase_Factory implements Factory<OnMainActivityStartedUseCase> {
  /**
   * Together with the three provider fields below, this is handed to the constructor in the order
   * declared here.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppContextDomain> appContextDomainProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public OnMainActivityStartedUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appContextDomainProvider = appContextDomainProvider;
    this.analyticDomainProvider = analyticDomainProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public OnMainActivityStartedUseCase get() {
    // The arguments follow the constructor's parameter order, and that order must stay in step
    // with newInstance and the constructor if either changes. The four types all differ, so a
    // mismatch would fail to compile rather than slip through.
    return newInstance(eventBusProvider.get(), appContextDomainProvider.get(), analyticDomainProvider.get(), packageManagerProvider.get());
  }

  public static OnMainActivityStartedUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<AppContextDomain> appContextDomainProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new OnMainActivityStartedUseCase_Factory(eventBusProvider, appContextDomainProvider, analyticDomainProvider, packageManagerProvider);
  }

  /**
   * A fully built instance comes out of this one call, because every dependency travels through
   * the constructor and no later injection step is needed.
   */
  public static OnMainActivityStartedUseCase newInstance(EventBus eventBus,
      AppContextDomain appContextDomain, AnalyticDomain analyticDomain,
      PackageManager packageManager) {
    return new OnMainActivityStartedUseCase(eventBus, appContextDomain, analyticDomain, packageManager);
  }
}
