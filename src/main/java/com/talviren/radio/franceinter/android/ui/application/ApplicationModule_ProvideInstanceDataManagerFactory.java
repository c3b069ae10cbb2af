/*
 * Supplies InstanceDataManager from ApplicationModule on demand. get() forwards to the static
 * provide method, which calls the module every time without caching and rejects a null result.
 */
package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInstanceDataManagerFactory implements Factory<InstanceDataManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInstanceDataManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InstanceDataManager get() {
    return provideInstanceDataManager(module);
  }

  public static ApplicationModule_ProvideInstanceDataManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideInstanceDataManagerFactory(module);
  }

  public static InstanceDataManager provideInstanceDataManager(ApplicationModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideInstanceDataManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
