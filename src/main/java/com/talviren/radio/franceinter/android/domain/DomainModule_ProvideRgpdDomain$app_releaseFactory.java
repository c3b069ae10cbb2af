/*
 * Supplies an RgpdDomain that the held DomainModule builds from four dependencies: an
 * RgpdRepository, a ConsentManager, a FirebaseAnalytics instance and an EventBus. get() delegates
 * to provideInstance, which resolves each provider and forwards the values to the proxy method.
 * The proxy method calls provideRgpdDomain$app_release and rejects a null result. The factory
 * keeps only the module and the providers, so every get() resolves all four dependencies again and
 * calls the module anew.
 */
package com.talviren.radio.franceinter.android.domain;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanrovo.cmp.consent.ConsentManager;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain;
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideRgpdDomain$app_releaseFactory implements Factory<RgpdDomain> {
  private final DomainModule module;

  private final Provider<RgpdRepository> rgpdRepositoryProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The providers stay unresolved, so none of the four dependencies is obtained until get() runs.
   */
  public DomainModule_ProvideRgpdDomain$app_releaseFactory(DomainModule module,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.rgpdRepositoryProvider = rgpdRepositoryProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RgpdDomain get() {
    return provideInstance(module, rgpdRepositoryProvider, consentManagerProvider, firebaseAnalyticsProvider, eventBusProvider);
  }

  public static RgpdDomain provideInstance(DomainModule module,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are resolved left to right, starting with the repository and ending with the event
    // bus. An exception from any of them stops the chain before the module method runs.
    return proxyProvideRgpdDomain$app_release(module, rgpdRepositoryProvider.get(), consentManagerProvider.get(), firebaseAnalyticsProvider.get(), eventBusProvider.get());
  }

  public static DomainModule_ProvideRgpdDomain$app_releaseFactory create(DomainModule module,
      Provider<RgpdRepository> rgpdRepositoryProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<EventBus> eventBusProvider) {
    return new DomainModule_ProvideRgpdDomain$app_releaseFactory(module, rgpdRepositoryProvider, consentManagerProvider, firebaseAnalyticsProvider, eventBusProvider);
  }

  public static RgpdDomain proxyProvideRgpdDomain$app_release(DomainModule instance,
      RgpdRepository rgpdRepository, ConsentManager consentManager,
      FirebaseAnalytics firebaseAnalytics, EventBus eventBus) {
    // Throws NullPointerException with this message if the module returns null, because the
    // provides method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideRgpdDomain$app_release(rgpdRepository, consentManager, firebaseAnalytics, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
