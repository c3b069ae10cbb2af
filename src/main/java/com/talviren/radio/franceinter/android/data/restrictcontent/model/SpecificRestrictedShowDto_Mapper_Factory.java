/*
 * Supplies SpecificRestrictedShowDto.Mapper objects with no dependencies. Each get() or
 * newInstance call builds a new mapper, while create() always returns one shared factory.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent.model;

import dagger.internal.Factory;

public final class SpecificRestrictedShowDto_Mapper_Factory
    implements Factory<SpecificRestrictedShowDto.Mapper> {
  @Override
  public SpecificRestrictedShowDto.Mapper get() {
    return newInstance();
  }

  public static SpecificRestrictedShowDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecificRestrictedShowDto.Mapper newInstance() {
    return new SpecificRestrictedShowDto.Mapper();
  }

  /**
   * This factory is created on the first call to create(), because the JVM runs this class's
   * initializer only then, and only once.
   */
  private static final class InstanceHolder {
    private static final SpecificRestrictedShowDto_Mapper_Factory INSTANCE =
        new SpecificRestrictedShowDto_Mapper_Factory();
  }
}
