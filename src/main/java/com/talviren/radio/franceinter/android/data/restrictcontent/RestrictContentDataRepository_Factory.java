/*
 * Builds RestrictContentDataRepository objects from five dependencies: an Android Context, a
 * HighlightDatastore, a SpecificRestrictedShowDto.Mapper, a ServerClockDatastore and a
 * PreferencesDatastore. The constructor and create() both keep one provider per dependency. get()
 * resolves all five and forwards them to newInstance, which calls the repository constructor in
 * the same order. Each get() builds a new repository.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictContentDataRepository_Factory
    implements Factory<RestrictContentDataRepository> {
  /**
   * The five provider fields are final and set once in the constructor. Their order matches the
   * parameter order of the constructor, create(), get() and newInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  private final Provider<SpecificRestrictedShowDto.Mapper> restrictedShowDtoMapperProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public RestrictContentDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<SpecificRestrictedShowDto.Mapper> restrictedShowDtoMapperProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.contextProvider = contextProvider;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
    this.restrictedShowDtoMapperProvider = restrictedShowDtoMapperProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public RestrictContentDataRepository get() {
    // Each provider is asked once per call, in field order. If any one of them throws, the build
    // stops before the repository constructor runs.
    return newInstance(
        contextProvider.get(),
        highlightDatastoreProvider.get(),
        restrictedShowDtoMapperProvider.get(),
        serverClockDatastoreProvider.get(),
        preferencesDatastoreProvider.get());
  }

  public static RestrictContentDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<SpecificRestrictedShowDto.Mapper> restrictedShowDtoMapperProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    // Mirrors the constructor, so wiring code can build the factory through a static call.
    return new RestrictContentDataRepository_Factory(
        contextProvider,
        highlightDatastoreProvider,
        restrictedShowDtoMapperProvider,
        serverClockDatastoreProvider,
        preferencesDatastoreProvider);
  }

  /**
   * Static entry point for code that already holds all five dependencies. Each parameter has a
   * distinct type, so passing them in the wrong order fails to compile.
   */
  public static RestrictContentDataRepository newInstance(
      Context context,
      HighlightDatastore highlightDatastore,
      SpecificRestrictedShowDto.Mapper restrictedShowDtoMapper,
      ServerClockDatastore serverClockDatastore,
      PreferencesDatastore preferencesDatastore) {
    return new RestrictContentDataRepository(
        context,
        highlightDatastore,
        restrictedShowDtoMapper,
        serverClockDatastore,
        preferencesDatastore);
  }
}
