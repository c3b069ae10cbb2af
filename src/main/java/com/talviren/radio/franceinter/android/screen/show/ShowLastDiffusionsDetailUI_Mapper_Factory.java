/*
 * Dagger factory for ShowLastDiffusionsDetailUI.Mapper. create() always returns the single cached
 * factory, while get() and newInstance() both construct a fresh no-argument Mapper on each call,
 * so no Mapper is kept between requests.
 */
package com.talviren.radio.franceinter.android.screen.show;

import dagger.internal.Factory;

public final class ShowLastDiffusionsDetailUI_Mapper_Factory implements Factory<ShowLastDiffusionsDetailUI.Mapper> {
  private static final ShowLastDiffusionsDetailUI_Mapper_Factory INSTANCE = new ShowLastDiffusionsDetailUI_Mapper_Factory();

  @Override
  public ShowLastDiffusionsDetailUI.Mapper get() {
    return newInstance();
  }

  public static ShowLastDiffusionsDetailUI_Mapper_Factory create() {
    return INSTANCE;
  }

  public static ShowLastDiffusionsDetailUI.Mapper newInstance() {
    return new ShowLastDiffusionsDetailUI.Mapper();
  }
}
