/*
 * Builds ContactUseCase objects for Dagger, taking the Context from the stored provider on each
 * get() call, so every call constructs a new use case.
 */
package com.talviren.radio.franceinter.android.domain.contact;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUseCase_Factory implements Factory<ContactUseCase> {
  private final Provider<Context> contextProvider;

  public ContactUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContactUseCase_Factory create(Provider<Context> contextProvider) {
    return new ContactUseCase_Factory(contextProvider);
  }

  /**
   * Static entry that skips the provider, for callers already holding a Context.
   */
  public static ContactUseCase newInstance(Context context) {
    return new ContactUseCase(context);
  }

  @Override
  public ContactUseCase get() {
    return newInstance(contextProvider.get());
  }
}
