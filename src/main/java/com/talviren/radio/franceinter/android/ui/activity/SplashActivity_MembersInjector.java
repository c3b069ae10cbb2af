/*
 * Fills the injectable fields of a SplashActivity from ten providers that are stored when the
 * injector is built. No dependency is created while the injector is built; injectMembers asks each
 * provider for one value per call and passes it to a static setter, in a fixed order. The tracker
 * and ads toggle use cases are set through BaseRgpdActivity_MembersInjector, and the other eight
 * through setters here that assign the activity's fields directly. Each static setter can also be
 * called alone to set or replace one field.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdCheckUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdToggleAdsUseCase;
import com.talviren.radio.franceinter.android.domain.rgpd.usecase.RgpdToggleTrackerUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StartListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.StopListeningLiveDataUseCase;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;
import com.talviren.rgpd.RfRgpd;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injector bound to SplashActivity; it holds no state beyond the providers, so one instance can
 * inject any number of activities.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Each provider is only queried inside injectMembers; whether get returns a shared or a fresh
   * object is decided by the provider, not by this class.
   */
  private final Provider<RgpdToggleTrackerUseCase> rgpdToggleTrackerUseCaseProvider;

  private final Provider<RgpdToggleAdsUseCase> rgpdToggleAdsUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider;

  private final Provider<StartListeningLiveDataUseCase> startListeningLiveDataUseCaseProvider;

  private final Provider<StopListeningLiveDataUseCase> stopListeningLiveDataUseCaseProvider;

  private final Provider<RfRgpd> rgpdProvider;

  private final Provider<RgpdCheckUseCase> rgpdCheckUseCaseProvider;

  /**
   * Stores the providers without checking them; a null provider only fails when injectMembers
   * calls get on it.
   */
  public SplashActivity_MembersInjector(
      Provider<RgpdToggleTrackerUseCase> rgpdToggleTrackerUseCaseProvider,
      Provider<RgpdToggleAdsUseCase> rgpdToggleAdsUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider,
      Provider<AdManager> adManagerProvider,
      Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider,
      Provider<StartListeningLiveDataUseCase> startListeningLiveDataUseCaseProvider,
      Provider<StopListeningLiveDataUseCase> stopListeningLiveDataUseCaseProvider,
      Provider<RfRgpd> rgpdProvider,
      Provider<RgpdCheckUseCase> rgpdCheckUseCaseProvider) {
    this.rgpdToggleTrackerUseCaseProvider = rgpdToggleTrackerUseCaseProvider;
    this.rgpdToggleAdsUseCaseProvider = rgpdToggleAdsUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackSplashscreenViewScreenUseCaseProvider = trackSplashscreenViewScreenUseCaseProvider;
    this.adManagerProvider = adManagerProvider;
    this.getEmbedBlacklistUseCaseProvider = getEmbedBlacklistUseCaseProvider;
    this.startListeningLiveDataUseCaseProvider = startListeningLiveDataUseCaseProvider;
    this.stopListeningLiveDataUseCaseProvider = stopListeningLiveDataUseCaseProvider;
    this.rgpdProvider = rgpdProvider;
    this.rgpdCheckUseCaseProvider = rgpdCheckUseCaseProvider;
  }

  /**
   * Factory that forwards its arguments unchanged to the constructor, in the same order, and
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<RgpdToggleTrackerUseCase> rgpdToggleTrackerUseCaseProvider,
      Provider<RgpdToggleAdsUseCase> rgpdToggleAdsUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TrackSplashscreenViewScreenUseCase> trackSplashscreenViewScreenUseCaseProvider,
      Provider<AdManager> adManagerProvider,
      Provider<GetEmbedBlacklistUseCase> getEmbedBlacklistUseCaseProvider,
      Provider<StartListeningLiveDataUseCase> startListeningLiveDataUseCaseProvider,
      Provider<StopListeningLiveDataUseCase> stopListeningLiveDataUseCaseProvider,
      Provider<RfRgpd> rgpdProvider, Provider<RgpdCheckUseCase> rgpdCheckUseCaseProvider) {
    return new SplashActivity_MembersInjector(rgpdToggleTrackerUseCaseProvider, rgpdToggleAdsUseCaseProvider, eventBusProvider, trackSplashscreenViewScreenUseCaseProvider, adManagerProvider, getEmbedBlacklistUseCaseProvider, startListeningLiveDataUseCaseProvider, stopListeningLiveDataUseCaseProvider, rgpdProvider, rgpdCheckUseCaseProvider);
  }

  /**
   * Sets the BaseRgpdActivity fields first and then SplashActivity's own fields. Calling it again
   * on the same activity asks every provider again and overwrites each field with the new value.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // These two use cases are fields of the BaseRgpdActivity part of the instance, so their
    // setters live in that class's injector rather than here.
    BaseRgpdActivity_MembersInjector.injectRgpdToggleTrackerUseCase(instance, rgpdToggleTrackerUseCaseProvider.get());
    BaseRgpdActivity_MembersInjector.injectRgpdToggleAdsUseCase(instance, rgpdToggleAdsUseCaseProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTrackSplashscreenViewScreenUseCase(instance, trackSplashscreenViewScreenUseCaseProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectGetEmbedBlacklistUseCase(instance, getEmbedBlacklistUseCaseProvider.get());
    injectStartListeningLiveDataUseCase(instance, startListeningLiveDataUseCaseProvider.get());
    injectStopListeningLiveDataUseCase(instance, stopListeningLiveDataUseCaseProvider.get());
    injectRgpd(instance, rgpdProvider.get());
    injectRgpdCheckUseCase(instance, rgpdCheckUseCaseProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be reachable from this
   * package, and passing null leaves it null.
   */
  public static void injectEventBus(SplashActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTrackSplashscreenViewScreenUseCase(SplashActivity instance,
      TrackSplashscreenViewScreenUseCase trackSplashscreenViewScreenUseCase) {
    instance.trackSplashscreenViewScreenUseCase = trackSplashscreenViewScreenUseCase;
  }

  public static void injectAdManager(SplashActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectGetEmbedBlacklistUseCase(SplashActivity instance,
      GetEmbedBlacklistUseCase getEmbedBlacklistUseCase) {
    instance.getEmbedBlacklistUseCase = getEmbedBlacklistUseCase;
  }

  public static void injectStartListeningLiveDataUseCase(SplashActivity instance,
      StartListeningLiveDataUseCase startListeningLiveDataUseCase) {
    instance.startListeningLiveDataUseCase = startListeningLiveDataUseCase;
  }

  public static void injectStopListeningLiveDataUseCase(SplashActivity instance,
      StopListeningLiveDataUseCase stopListeningLiveDataUseCase) {
    instance.stopListeningLiveDataUseCase = stopListeningLiveDataUseCase;
  }

  public static void injectRgpd(SplashActivity instance, RfRgpd rgpd) {
    instance.rgpd = rgpd;
  }

  public static void injectRgpdCheckUseCase(SplashActivity instance,
      RgpdCheckUseCase rgpdCheckUseCase) {
    instance.rgpdCheckUseCase = rgpdCheckUseCase;
  }
}
