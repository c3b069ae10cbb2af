/*
 * Supplies a DateFormatBuilder from a module method that needs no dependencies, so the factory
 * holds only the module. get() and the static method both end in one call to that method, followed
 * by a null check that throws rather than returning null.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.utils.DateFormatBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideDateFormatBuilder$app_releaseFactory implements Factory<DateFormatBuilder> {
  private final DomainModule module;

  public DomainModule_ProvideDateFormatBuilder$app_releaseFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public DateFormatBuilder get() {
    return provideDateFormatBuilder$app_release(module);
  }

  public static DomainModule_ProvideDateFormatBuilder$app_releaseFactory create(DomainModule module) {
    return new DomainModule_ProvideDateFormatBuilder$app_releaseFactory(module);
  }

  public static DateFormatBuilder provideDateFormatBuilder$app_release(DomainModule instance) {
    return Preconditions.checkNotNull(instance.provideDateFormatBuilder$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
