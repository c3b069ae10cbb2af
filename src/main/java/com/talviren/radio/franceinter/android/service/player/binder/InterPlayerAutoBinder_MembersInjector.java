/*
 * Fills the CustomMediaProvider and TrackClickUseCase fields of an InterPlayerAutoBinder. The two
 * Dagger providers are stored at construction. injectMembers calls get() on each, in that order,
 * and passes the result to a static setter that assigns the binder's field directly. create()
 * returns a new injector on every call, unlike the cached mapper factories.
 */
package com.talviren.radio.franceinter.android.service.player.binder;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterPlayerAutoBinder_MembersInjector implements MembersInjector<InterPlayerAutoBinder> {
  private final Provider<CustomMediaProvider> mediaProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  public InterPlayerAutoBinder_MembersInjector(Provider<CustomMediaProvider> mediaProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.mediaProvider = mediaProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  public static MembersInjector<InterPlayerAutoBinder> create(
      Provider<CustomMediaProvider> mediaProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new InterPlayerAutoBinder_MembersInjector(mediaProvider, trackClickUseCaseProvider);
  }

  @Override
  public void injectMembers(InterPlayerAutoBinder instance) {
    // Each injectMembers call queries both providers again. Injecting the same binder twice may
    // therefore replace its objects with different ones if the providers are unscoped.
    injectMediaProvider(instance, mediaProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
  }

  public static void injectMediaProvider(InterPlayerAutoBinder instance,
      CustomMediaProvider mediaProvider) {
    instance.mediaProvider = mediaProvider;
  }

  public static void injectTrackClickUseCase(InterPlayerAutoBinder instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }
}
