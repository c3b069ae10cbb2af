/*
 * Supplies a StepDatastore to Dagger by combining a PublicCruiser, an Android Context and a Gson
 * instance in DataModule.provideStepDatastore. The providers are stored at construction and
 * resolved only in get(), in the order PublicCruiser, Context, Gson. They are then passed with the
 * module to the static provideStepDatastore, which callers holding all three objects can also use
 * directly.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStepDatastoreFactory implements Factory<StepDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideStepDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StepDatastore get() {
    // Since nothing is cached, all three providers are resolved and the module is called again on
    // each invocation.
    return provideStepDatastore(module, publicCruiserProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideStepDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideStepDatastoreFactory(module, publicCruiserProvider, contextProvider, gsonProvider);
  }

  public static StepDatastore provideStepDatastore(DataModule instance,
      PublicCruiser publicCruiser, Context context, Gson gson) {
    // A null from the module triggers a NullPointerException with this message rather than being
    // handed to consumers.
    return Preconditions.checkNotNull(instance.provideStepDatastore(publicCruiser, context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
