/*
 * Supplies RestrictContentUseCase instances by combining a RestrictContentRepository provider with
 * a CrashlyticsTracker provider. The factory stores only the providers and resolves nothing until
 * get() is called. get() then fetches one repository and one tracker and passes them to
 * newInstance.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent;

import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RestrictContentUseCase_Factory implements Factory<RestrictContentUseCase> {
  private final Provider<RestrictContentRepository> restrictContentRepositoryProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  public RestrictContentUseCase_Factory(
      Provider<RestrictContentRepository> restrictContentRepositoryProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.restrictContentRepositoryProvider = restrictContentRepositoryProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  @Override
  public RestrictContentUseCase get() {
    // The repository provider is queried before the tracker provider because arguments are
    // evaluated left to right. If the first provider throws, the tracker is never requested and no
    // use case is built.
    return newInstance(restrictContentRepositoryProvider.get(), crashlyticsTrackerProvider.get());
  }

  public static RestrictContentUseCase_Factory create(
      Provider<RestrictContentRepository> restrictContentRepositoryProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new RestrictContentUseCase_Factory(restrictContentRepositoryProvider, crashlyticsTrackerProvider);
  }

  // Skips the providers entirely, for callers that already hold a repository and a tracker.
  public static RestrictContentUseCase newInstance(
      RestrictContentRepository restrictContentRepository,
      CrashlyticsTracker crashlyticsTracker) {
    return new RestrictContentUseCase(restrictContentRepository, crashlyticsTracker);
  }
}
