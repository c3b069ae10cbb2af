/*
 * Implements the assisted-factory interface by delegating to
 * TalviRenAppRedirectionViewModel_Factory. The static create wraps a single instance of this class
 * in a provider that hands back that same object on every get.
 */
package com.talviren.radio.franceinter.android.screen.exit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Bridges the assisted-factory interface that the fragment asks for to
 * TalviRenAppRedirectionViewModel_Factory, passing the caller's SavedStateHandle straight
 * through.
 */
public final class TalviRenAppRedirectionViewModel_TalviRenRedirectionAssistedFactory_Impl implements TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory {
  private final TalviRenAppRedirectionViewModel_Factory delegateFactory;

  TalviRenAppRedirectionViewModel_TalviRenRedirectionAssistedFactory_Impl(
      TalviRenAppRedirectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TalviRenAppRedirectionViewModel create(SavedStateHandle savedStateHandle) {
    // No handle is stored here, so each create call produces a view model bound to the handle it
    // was given.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<TalviRenAppRedirectionViewModel.TalviRenRedirectionAssistedFactory> create(
      TalviRenAppRedirectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TalviRenAppRedirectionViewModel_TalviRenRedirectionAssistedFactory_Impl(delegateFactory));
  }
}
