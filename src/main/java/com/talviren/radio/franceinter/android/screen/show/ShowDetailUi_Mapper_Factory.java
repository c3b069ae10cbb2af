/*
 * Supplies ShowDetailUi.Mapper objects to Dagger. One stateless factory instance is shared, but
 * every get() call builds a new Mapper through newInstance().
 */
package com.talviren.radio.franceinter.android.screen.show;

import dagger.internal.Factory;

public final class ShowDetailUi_Mapper_Factory implements Factory<ShowDetailUi.Mapper> {
  private static final ShowDetailUi_Mapper_Factory INSTANCE = new ShowDetailUi_Mapper_Factory();

  @Override
  public ShowDetailUi.Mapper get() {
    return newInstance();
  }

  public static ShowDetailUi_Mapper_Factory create() {
    return INSTANCE;
  }

  public static ShowDetailUi.Mapper newInstance() {
    return new ShowDetailUi.Mapper();
  }
}
