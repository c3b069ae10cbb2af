/*
 * Supplies LinksUseCase objects through a no-argument constructor. create returns one shared
 * factory, built lazily when InstanceHolder is initialized, and get returns a new use case each
 * time.
 */
package com.talviren.radio.franceinter.android.domain.links;

import dagger.internal.Factory;

public final class LinksUseCase_Factory implements Factory<LinksUseCase> {
  @Override
  public LinksUseCase get() {
    return newInstance();
  }

  public static LinksUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinksUseCase newInstance() {
    return new LinksUseCase();
  }

  private static final class InstanceHolder {
    private static final LinksUseCase_Factory INSTANCE = new LinksUseCase_Factory();
  }
}
