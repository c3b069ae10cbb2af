/*
 * Builds TrackInteractionViewUseCase from three providers: an EventBus, a FeatureDomain and a
 * String screen name. get() draws one value from each, in that order, and passes them to
 * newInstance, which calls the constructor; no field injection follows, so the returned object is
 * complete.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackInteractionViewUseCase_Factory implements Factory<TrackInteractionViewUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeatureDomain> featureDomainProvider;

  /**
   * Supplies the plain String handed to the constructor as screenName; its value is whatever the
   * binding behind this provider yields on each get().
   */
  private final Provider<String> screenNameProvider;

  public TrackInteractionViewUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<FeatureDomain> featureDomainProvider, Provider<String> screenNameProvider) {
    this.eventBusProvider = eventBusProvider;
    this.featureDomainProvider = featureDomainProvider;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public TrackInteractionViewUseCase get() {
    return newInstance(eventBusProvider.get(), featureDomainProvider.get(), screenNameProvider.get());
  }

  /**
   * Only stores the three providers; none is called until get() runs, and each is called again on
   * every later get().
   */
  public static TrackInteractionViewUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<FeatureDomain> featureDomainProvider, Provider<String> screenNameProvider) {
    return new TrackInteractionViewUseCase_Factory(eventBusProvider, featureDomainProvider, screenNameProvider);
  }

  public static TrackInteractionViewUseCase newInstance(EventBus eventBus,
      FeatureDomain featureDomain, String screenName) {
    return new TrackInteractionViewUseCase(eventBus, featureDomain, screenName);
  }
}
