/*
 * Sets the CustomMediaProvider and RgpdUseCase fields of an InterPlayerService from two Dagger
 * providers held since construction. injectMembers pulls a value from each provider in turn, media
 * provider first. It then writes each value through the matching static setter, which assigns the
 * service's field directly.
 */
package com.talviren.radio.franceinter.android.service.player;

import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterPlayerService_MembersInjector implements MembersInjector<InterPlayerService> {
  private final Provider<CustomMediaProvider> mediaProvider;

  private final Provider<RgpdUseCase> rgpdUseCaseProvider;

  public InterPlayerService_MembersInjector(Provider<CustomMediaProvider> mediaProvider,
      Provider<RgpdUseCase> rgpdUseCaseProvider) {
    this.mediaProvider = mediaProvider;
    this.rgpdUseCaseProvider = rgpdUseCaseProvider;
  }

  public static MembersInjector<InterPlayerService> create(
      Provider<CustomMediaProvider> mediaProvider, Provider<RgpdUseCase> rgpdUseCaseProvider) {
    return new InterPlayerService_MembersInjector(mediaProvider, rgpdUseCaseProvider);
  }

  @Override
  public void injectMembers(InterPlayerService instance) {
    // These assignments overwrite whatever the fields held. The service object must already exist,
    // so injection always happens after its construction.
    injectMediaProvider(instance, mediaProvider.get());
    injectRgpdUseCase(instance, rgpdUseCaseProvider.get());
  }

  public static void injectMediaProvider(InterPlayerService instance,
      CustomMediaProvider mediaProvider) {
    instance.mediaProvider = mediaProvider;
  }

  public static void injectRgpdUseCase(InterPlayerService instance, RgpdUseCase rgpdUseCase) {
    instance.rgpdUseCase = rgpdUseCase;
  }
}
