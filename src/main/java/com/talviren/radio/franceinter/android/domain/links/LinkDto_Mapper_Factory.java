/*
 * Hands out LinkDto.Mapper objects. create returns the one factory held by InstanceHolder, which
 * is built when that class first loads, and get builds a new mapper on every call.
 */
package com.talviren.radio.franceinter.android.domain.links;

import dagger.internal.Factory;

public final class LinkDto_Mapper_Factory implements Factory<LinkDto.Mapper> {
  @Override
  public LinkDto.Mapper get() {
    return newInstance();
  }

  public static LinkDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkDto.Mapper newInstance() {
    return new LinkDto.Mapper();
  }

  private static final class InstanceHolder {
    private static final LinkDto_Mapper_Factory INSTANCE = new LinkDto_Mapper_Factory();
  }
}
