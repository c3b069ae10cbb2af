/*
 * Dagger factory for MainResourceDto.Mapper, which needs no dependencies. create always returns
 * the single factory held in InstanceHolder, which the JVM creates lazily and thread-safely when
 * the class is first used, and each get() builds a new Mapper.
 */
package com.talviren.radio.franceinter.android.domain.article.model;

import dagger.internal.Factory;

public final class MainResourceDto_Mapper_Factory implements Factory<MainResourceDto.Mapper> {
  @Override
  public MainResourceDto.Mapper get() {
    return newInstance();
  }

  public static MainResourceDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainResourceDto.Mapper newInstance() {
    return new MainResourceDto.Mapper();
  }

  private static final class InstanceHolder {
    private static final MainResourceDto_Mapper_Factory INSTANCE = new MainResourceDto_Mapper_Factory();
  }
}
