/*
 * Fills four injected fields of a CreditsFragment: contact data, debug build configuration,
 * credits-screen view tracking and an RgpdUseCase. The providers are stored by the constructor or
 * through create. injectMembers reads each provider once and passes the value to its static
 * setter. Each setter assigns the fragment's field directly, so those fields must remain
 * accessible from this package. Any one field can be set alone without touching the others.
 */
package com.talviren.radio.franceinter.android.screen.credits;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsFragment_MembersInjector implements MembersInjector<CreditsFragment> {
  private final Provider<ContactUseCase> contactUseCaseProvider;

  /**
   * Nothing in this class checks the build type, so the fragment receives whatever the binding
   * behind this provider supplies.
   */
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<TrackCreditsViewScreenUseCase> trackCreditsViewScreenUseCaseProvider;

  private final Provider<RgpdUseCase> rgpdUseCaseProvider;

  public CreditsFragment_MembersInjector(Provider<ContactUseCase> contactUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<TrackCreditsViewScreenUseCase> trackCreditsViewScreenUseCaseProvider,
      Provider<RgpdUseCase> rgpdUseCaseProvider) {
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.trackCreditsViewScreenUseCaseProvider = trackCreditsViewScreenUseCaseProvider;
    this.rgpdUseCaseProvider = rgpdUseCaseProvider;
  }

  public static MembersInjector<CreditsFragment> create(
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<TrackCreditsViewScreenUseCase> trackCreditsViewScreenUseCaseProvider,
      Provider<RgpdUseCase> rgpdUseCaseProvider) {
    return new CreditsFragment_MembersInjector(contactUseCaseProvider, debugAppBuildConfigUseCaseProvider, trackCreditsViewScreenUseCaseProvider, rgpdUseCaseProvider);
  }

  /**
   * Injection order is contact, debug build config, screen tracking, then RgpdUseCase. A second
   * call overwrites all four fields with fresh provider reads.
   */
  @Override
  public void injectMembers(CreditsFragment instance) {
    injectContactUseCase(instance, contactUseCaseProvider.get());
    injectDebugAppBuildConfigUseCase(instance, debugAppBuildConfigUseCaseProvider.get());
    injectTrackCreditsViewScreenUseCase(instance, trackCreditsViewScreenUseCaseProvider.get());
    injectRgpdUseCase(instance, rgpdUseCaseProvider.get());
  }

  /**
   * Like the other setters, this one is public and static, so it can inject one dependency without
   * an injector instance or any provider.
   */
  public static void injectContactUseCase(CreditsFragment instance, ContactUseCase contactUseCase) {
    instance.contactUseCase = contactUseCase;
  }

  public static void injectDebugAppBuildConfigUseCase(CreditsFragment instance,
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase) {
    instance.debugAppBuildConfigUseCase = debugAppBuildConfigUseCase;
  }

  public static void injectTrackCreditsViewScreenUseCase(CreditsFragment instance,
      TrackCreditsViewScreenUseCase trackCreditsViewScreenUseCase) {
    instance.trackCreditsViewScreenUseCase = trackCreditsViewScreenUseCase;
  }

  public static void injectRgpdUseCase(CreditsFragment instance, RgpdUseCase rgpdUseCase) {
    instance.rgpdUseCase = rgpdUseCase;
  }
}
