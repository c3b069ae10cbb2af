/*
 * Builds PreferencesDatastoreImpl objects from an Android Context. get() asks the stored provider
 * for a Context and passes it to newInstance, which calls the constructor, so every get() yields a
 * new datastore.
 */
package com.talviren.radio.franceinter.android.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDatastoreImpl_Factory implements Factory<PreferencesDatastoreImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesDatastoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDatastoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesDatastoreImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferencesDatastoreImpl_Factory(contextProvider);
  }

  /**
   * Takes the Context directly and skips the provider.
   */
  public static PreferencesDatastoreImpl newInstance(Context context) {
    return new PreferencesDatastoreImpl(context);
  }
}
