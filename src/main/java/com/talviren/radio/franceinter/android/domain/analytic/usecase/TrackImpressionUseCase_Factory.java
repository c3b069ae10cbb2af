/*
 * Creates TrackImpressionUseCase from an Android PackageManager passed to its constructor, then
 * sets its AnalyticDomain field through TrackImpressionUseCase_MembersInjector. get() runs both
 * steps in that order; newInstance only constructs, leaving the analytic domain unset.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import android.content.pm.PackageManager;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackImpressionUseCase_Factory implements Factory<TrackImpressionUseCase> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackImpressionUseCase_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.analyticDomainProvider = analyticDomainProvider;
  }

  /**
   * The domain is assigned after the constructor returns, so the use case's constructor would
   * still see analyticDomain unset; it is in place only once get() returns.
   */
  @Override
  public TrackImpressionUseCase get() {
    TrackImpressionUseCase instance = newInstance(packageManagerProvider.get());
    TrackImpressionUseCase_MembersInjector.injectAnalyticDomain(instance, analyticDomainProvider.get());
    return instance;
  }

  public static TrackImpressionUseCase_Factory create(
      Provider<PackageManager> packageManagerProvider,
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackImpressionUseCase_Factory(packageManagerProvider, analyticDomainProvider);
  }

  /**
   * Constructs without the analytic domain; a caller using this directly must follow with
   * TrackImpressionUseCase_MembersInjector.injectAnalyticDomain.
   */
  public static TrackImpressionUseCase newInstance(PackageManager packageManager) {
    return new TrackImpressionUseCase(packageManager);
  }
}
