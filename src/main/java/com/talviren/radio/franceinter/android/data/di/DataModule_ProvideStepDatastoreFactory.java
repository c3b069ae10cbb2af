/*
 * Supplies a StepDatastore chosen by DataModule.provideStepDatastore from a mock and a Cruiser
 * step datastore. get() resolves both providers and forwards them, with the module, to the static
 * provideStepDatastore, which guards the module's return value with a null check. The constructor
 * and create() only store references.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.step.CruiserStepDatastore;
import com.talviren.radio.franceinter.android.data.step.MockStepDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStepDatastoreFactory implements Factory<StepDatastore> {
  private final DataModule module;

  private final Provider<MockStepDatastore> mockStepDatastoreProvider;

  private final Provider<CruiserStepDatastore> cruiserStepDatastoreProvider;

  public DataModule_ProvideStepDatastoreFactory(DataModule module,
      Provider<MockStepDatastore> mockStepDatastoreProvider,
      Provider<CruiserStepDatastore> cruiserStepDatastoreProvider) {
    this.module = module;
    this.mockStepDatastoreProvider = mockStepDatastoreProvider;
    this.cruiserStepDatastoreProvider = cruiserStepDatastoreProvider;
  }

  @Override
  public StepDatastore get() {
    // The mock and then the Cruiser datastore are obtained on every call, so both exist before the
    // module picks its result.
    return provideStepDatastore(module, mockStepDatastoreProvider.get(), cruiserStepDatastoreProvider.get());
  }

  public static DataModule_ProvideStepDatastoreFactory create(DataModule module,
      Provider<MockStepDatastore> mockStepDatastoreProvider,
      Provider<CruiserStepDatastore> cruiserStepDatastoreProvider) {
    return new DataModule_ProvideStepDatastoreFactory(module, mockStepDatastoreProvider, cruiserStepDatastoreProvider);
  }

  /**
   * Can be called directly by code that already holds both datastores.
   */
  public static StepDatastore provideStepDatastore(DataModule instance,
      MockStepDatastore mockStepDatastore, CruiserStepDatastore cruiserStepDatastore) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStepDatastore(mockStepDatastore, cruiserStepDatastore));
  }
}
