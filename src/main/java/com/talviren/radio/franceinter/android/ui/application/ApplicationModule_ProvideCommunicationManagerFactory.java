/*
 * Supplies a CommunicationManager as a Dagger Factory: get() goes through provideInstance to
 * proxyProvideCommunicationManager, which calls the module's provideCommunicationManager() and
 * rejects a null result. Nothing is cached here, so each get() calls the module method again.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.ui.utils.CommunicationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCommunicationManagerFactory implements Factory<CommunicationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCommunicationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CommunicationManager get() {
    return provideInstance(module);
  }

  public static CommunicationManager provideInstance(ApplicationModule module) {
    return proxyProvideCommunicationManager(module);
  }

  public static ApplicationModule_ProvideCommunicationManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCommunicationManagerFactory(module);
  }

  public static CommunicationManager proxyProvideCommunicationManager(ApplicationModule instance) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideCommunicationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
