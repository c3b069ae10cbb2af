/*
 * Fills the four dependency fields of an existing LiveFragment. injectMembers reads each provider
 * in turn and assigns the result through a static helper that writes the field directly, so those
 * fields must be reachable from this package rather than private.
 */
package com.talviren.radio.franceinter.android.screen.home.live;

import com.soltebex.SolteBexFactory;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ViewModelFactory<LiveViewModel>> viewModelFactoryProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<SolteBexFactory> soltebexFactoryProvider;

  public LiveFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<LiveViewModel>> viewModelFactoryProvider,
      Provider<AdConfig> adConfigProvider, Provider<SolteBexFactory> soltebexFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adConfigProvider = adConfigProvider;
    this.soltebexFactoryProvider = soltebexFactoryProvider;
  }

  // Returns the injector typed as MembersInjector so callers depend only on that interface.
  public static MembersInjector<LiveFragment> create(Provider<EventBus> eventBusProvider,
      Provider<ViewModelFactory<LiveViewModel>> viewModelFactoryProvider,
      Provider<AdConfig> adConfigProvider, Provider<SolteBexFactory> soltebexFactoryProvider) {
    return new LiveFragment_MembersInjector(eventBusProvider, viewModelFactoryProvider, adConfigProvider, soltebexFactoryProvider);
  }

  // Providers are read in a fixed order: event bus, view model factory, ad config, then
  // SolteBexFactory. If one get throws, fields set earlier stay assigned and later ones stay
  // untouched.
  @Override
  public void injectMembers(LiveFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdConfig(instance, adConfigProvider.get());
    injectSoltebexFactory(instance, soltebexFactoryProvider.get());
  }

  // Each static inject method sets one field without touching the others, so a caller can inject a
  // single dependency by hand.
  public static void injectEventBus(LiveFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectViewModelFactory(LiveFragment instance,
      ViewModelFactory<LiveViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdConfig(LiveFragment instance, AdConfig adConfig) {
    instance.adConfig = adConfig;
  }

  public static void injectSoltebexFactory(LiveFragment instance, SolteBexFactory soltebexFactory) {
    instance.soltebexFactory = soltebexFactory;
  }
}
