/*
 * Supplies PersonalityDto.Mapper objects, a new one for each get(). The factory needs no inputs,
 * so create always returns the same single factory.
 */
package com.talviren.radio.franceinter.android.domain.personality;

import dagger.internal.Factory;

public final class PersonalityDto_Mapper_Factory implements Factory<PersonalityDto.Mapper> {
  @Override
  public PersonalityDto.Mapper get() {
    return newInstance();
  }

  public static PersonalityDto_Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalityDto.Mapper newInstance() {
    return new PersonalityDto.Mapper();
  }

  /**
   * The holder defers building that single factory until create first touches it, under Java's
   * class initialization rules.
   */
  private static final class InstanceHolder {
    private static final PersonalityDto_Mapper_Factory INSTANCE = new PersonalityDto_Mapper_Factory();
  }
}
