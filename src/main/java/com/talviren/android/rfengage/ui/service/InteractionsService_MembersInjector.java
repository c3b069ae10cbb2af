/*
 * Sets the binder field of an InteractionsService. The single stored provider is queried in
 * injectMembers, and the value is written through a static setter that assigns the field directly,
 * so that field must be non-private and visible in this package.
 */
package com.talviren.android.rfengage.ui.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractionsService_MembersInjector implements MembersInjector<InteractionsService> {
  private final Provider<InteractionsServiceBinder> interactionsServiceBinderProvider;

  public InteractionsService_MembersInjector(
      Provider<InteractionsServiceBinder> interactionsServiceBinderProvider) {
    this.interactionsServiceBinderProvider = interactionsServiceBinderProvider;
  }

  public static MembersInjector<InteractionsService> create(
      Provider<InteractionsServiceBinder> interactionsServiceBinderProvider) {
    return new InteractionsService_MembersInjector(interactionsServiceBinderProvider);
  }

  @Override
  public void injectMembers(InteractionsService instance) {
    // A binder is fetched each time injectMembers runs, so re-injecting a service may replace its
    // binder.
    injectInteractionsServiceBinder(instance, interactionsServiceBinderProvider.get());
  }

  public static void injectInteractionsServiceBinder(InteractionsService instance,
      InteractionsServiceBinder interactionsServiceBinder) {
    instance.interactionsServiceBinder = interactionsServiceBinder;
  }
}
