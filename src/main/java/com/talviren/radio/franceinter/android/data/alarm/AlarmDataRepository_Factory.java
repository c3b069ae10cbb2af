/*
 * Builds AlarmDataRepository instances for Dagger from a provider of StationItemMapper. The
 * constructor only stores the provider, and get resolves it and passes the mapper through
 * newInstance, so the provider's own scoping decides whether mappers are shared.
 */
package com.talviren.radio.franceinter.android.data.alarm;

import com.talviren.radio.franceinter.android.screen.alarms.mapper.StationItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmDataRepository_Factory implements Factory<AlarmDataRepository> {
  private final Provider<StationItemMapper> stationItemMapperProvider;

  public AlarmDataRepository_Factory(Provider<StationItemMapper> stationItemMapperProvider) {
    this.stationItemMapperProvider = stationItemMapperProvider;
  }

  @Override
  public AlarmDataRepository get() {
    // The provider is resolved here at request time, so no mapper is obtained until a repository
    // is asked for.
    return newInstance(stationItemMapperProvider.get());
  }

  public static AlarmDataRepository_Factory create(
      Provider<StationItemMapper> stationItemMapperProvider) {
    return new AlarmDataRepository_Factory(stationItemMapperProvider);
  }

  public static AlarmDataRepository newInstance(StationItemMapper stationItemMapper) {
    return new AlarmDataRepository(stationItemMapper);
  }
}
