/*
 * Supplies ParsePushUseCase to Dagger; having no dependencies, create() returns one shared
 * factory, made on first use through the holder class, while get() builds a new use case per call.
 */
package com.talviren.radio.franceinter.android.domain.push;

import dagger.internal.Factory;

public final class ParsePushUseCase_Factory implements Factory<ParsePushUseCase> {
  @Override
  public ParsePushUseCase get() {
    return newInstance();
  }

  public static ParsePushUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParsePushUseCase newInstance() {
    return new ParsePushUseCase();
  }

  private static final class InstanceHolder {
    private static final ParsePushUseCase_Factory INSTANCE = new ParsePushUseCase_Factory();
  }
}
