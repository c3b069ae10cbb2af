/*
 * Exposes RestrictContentDatastoreImpl as the RestrictContentDatastore interface through
 * DataModule.provideRestrictContentDatastore. The constructor stores the module and the
 * implementation's provider, and get() resolves that provider. The static
 * provideRestrictContentDatastore then runs the module method behind a null check.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastore;
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRestrictContentDatastoreFactory implements Factory<RestrictContentDatastore> {
  private final DataModule module;

  private final Provider<RestrictContentDatastoreImpl> restrictContentDatastoreImplProvider;

  public DataModule_ProvideRestrictContentDatastoreFactory(DataModule module,
      Provider<RestrictContentDatastoreImpl> restrictContentDatastoreImplProvider) {
    this.module = module;
    this.restrictContentDatastoreImplProvider = restrictContentDatastoreImplProvider;
  }

  @Override
  public RestrictContentDatastore get() {
    // The implementation is fetched on each call rather than when the factory is constructed, so
    // RestrictContentDatastoreImpl is only obtained once a datastore is requested.
    return provideRestrictContentDatastore(module, restrictContentDatastoreImplProvider.get());
  }

  public static DataModule_ProvideRestrictContentDatastoreFactory create(DataModule module,
      Provider<RestrictContentDatastoreImpl> restrictContentDatastoreImplProvider) {
    return new DataModule_ProvideRestrictContentDatastoreFactory(module, restrictContentDatastoreImplProvider);
  }

  public static RestrictContentDatastore provideRestrictContentDatastore(DataModule instance,
      RestrictContentDatastoreImpl restrictContentDatastoreImpl) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictContentDatastore(restrictContentDatastoreImpl));
  }
}
