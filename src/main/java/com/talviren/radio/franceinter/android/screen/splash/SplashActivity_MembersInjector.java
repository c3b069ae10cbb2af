/*
 * Fills three fields of a SplashActivity (its AdManager, its Didomi instance and its view model
 * factory) by writing values straight into the activity. injectMembers pulls one value from each
 * stored Provider and hands it to the matching static setter. Each setter can also be called on
 * its own with a value that is already built.
 */
package com.talviren.radio.franceinter.android.screen.splash;

import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager;

import dagger.MembersInjector;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider;

  public SplashActivity_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<Didomi> didomiProvider,
      Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider) {
    this.adManagerProvider = adManagerProvider;
    this.didomiProvider = didomiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AdManager> adManagerProvider,
      Provider<Didomi> didomiProvider,
      Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(adManagerProvider, didomiProvider, viewModelFactoryProvider);
  }

  /**
   * Each provider is queried once per call, in the order ad manager, Didomi, then factory, so
   * injecting the same activity twice replaces all three fields with whatever the providers return
   * at that time.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectAdManager(instance, adManagerProvider.get());
    injectDidomi(instance, didomiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters assign the activity's fields directly, so those fields must stay visible to
   * other classes in this package.
   */
  public static void injectAdManager(SplashActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectDidomi(SplashActivity instance, Didomi didomi) {
    instance.didomi = didomi;
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory<SplashViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
