/*
 * Builds the AdConfig binding for Dagger: each get call pulls a Context and a
 * RemoteConfigDatastore from their providers, in that order, and hands both to the module's
 * provideAdConfig.
 */
package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdConfigFactory implements Factory<AdConfig> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved inside get rather than at construction, so the datastore is not requested until an
   * AdConfig is actually needed.
   */
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public ApplicationModule_ProvideAdConfigFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public AdConfig get() {
    return provideAdConfig(module, contextProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static ApplicationModule_ProvideAdConfigFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new ApplicationModule_ProvideAdConfigFactory(module, contextProvider, remoteConfigDatastoreProvider);
  }

  /**
   * Static entry point that lets callers holding concrete instances bypass the providers. The
   * not-null check makes a null result from the module fail at once with NullPointerException
   * instead of flowing into injection sites.
   */
  public static AdConfig provideAdConfig(ApplicationModule instance, Context context,
      RemoteConfigDatastore remoteConfigDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdConfig(context, remoteConfigDatastore));
  }
}
