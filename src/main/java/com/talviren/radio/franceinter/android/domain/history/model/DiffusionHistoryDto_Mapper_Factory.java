/*
 * Supplies DiffusionHistoryDto.Mapper objects. create hands back one shared factory held in a
 * holder class, and each get call builds a new mapper.
 */
package com.talviren.radio.franceinter.android.domain.history.model;

import dagger.internal.Factory;

public final class DiffusionHistoryDto_Mapper_Factory implements Factory<DiffusionHistoryDto.Mapper> {
  @Override
  public DiffusionHistoryDto.Mapper get() {
    return newInstance();
  }

  public static DiffusionHistoryDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiffusionHistoryDto.Mapper newInstance() {
    return new DiffusionHistoryDto.Mapper();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used. JVM class initialization makes this thread-safe
     * without locks.
     */
    private static final DiffusionHistoryDto_Mapper_Factory INSTANCE = new DiffusionHistoryDto_Mapper_Factory();
  }
}
