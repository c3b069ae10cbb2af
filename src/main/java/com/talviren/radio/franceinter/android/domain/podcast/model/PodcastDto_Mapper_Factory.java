/*
 * Supplies PodcastDto.Mapper to Dagger; the mapper takes no dependencies, so one shared factory
 * serves all callers while get() builds a new mapper each call.
 */
package com.talviren.radio.franceinter.android.domain.podcast.model;

import dagger.internal.Factory;

public final class PodcastDto_Mapper_Factory implements Factory<PodcastDto.Mapper> {
  @Override
  public PodcastDto.Mapper get() {
    return newInstance();
  }

  public static PodcastDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastDto.Mapper newInstance() {
    return new PodcastDto.Mapper();
  }

  private static final class InstanceHolder {
    private static final PodcastDto_Mapper_Factory INSTANCE = new PodcastDto_Mapper_Factory();
  }
}
