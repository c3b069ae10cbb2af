/*
 * Sets the fragment's viewModelFactory field after the fragment exists. create wraps one provider,
 * and injectMembers pulls a factory from it on each call and hands it to the static setter, which
 * the component can also call directly.
 */
package com.talviren.radio.franceinter.android.screen.exit;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of a TalviRenAppRedirectionDialogFragment that are set after construction.
 * Only viewModelFactory is injected here.
 */
public final class TalviRenAppRedirectionDialogFragment_MembersInjector implements MembersInjector<TalviRenAppRedirectionDialogFragment> {
  /**
   * Resolved lazily: nothing is fetched until injectMembers runs.
   */
  private final Provider<TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory> viewModelFactoryProvider;

  public TalviRenAppRedirectionDialogFragment_MembersInjector(
      Provider<TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TalviRenAppRedirectionDialogFragment> create(
      Provider<TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory> viewModelFactoryProvider) {
    return new TalviRenAppRedirectionDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TalviRenAppRedirectionDialogFragment instance) {
    // This asks the provider again on every injection, so a fragment recreated later receives
    // whatever the provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TalviRenAppRedirectionDialogFragment instance,
      TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
