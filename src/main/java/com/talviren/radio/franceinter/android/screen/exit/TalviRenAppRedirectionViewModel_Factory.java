/*
 * Builds TalviRenAppRedirectionViewModel instances that need a SavedStateHandle from the caller
 * alongside three injected dependencies. It holds providers for the use-case bundle, the
 * PackageManager and the IO dispatcher. get takes the handle, resolves each provider and passes
 * everything to newInstance. Because its get takes that handle as an argument, it cannot implement
 * Dagger's no-argument Factory interface, and the assisted factory implementation forwards the
 * handle instead.
 */
package com.talviren.radio.franceinter.android.screen.exit;

import android.content.pm.PackageManager;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TalviRenAppRedirectionViewModel_Factory {
  private final Provider<TalviRenAppRedirectionViewModel.UseCases> useCasesProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TalviRenAppRedirectionViewModel_Factory(Provider<TalviRenAppRedirectionViewModel.UseCases> useCasesProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static TalviRenAppRedirectionViewModel_Factory create(
      Provider<TalviRenAppRedirectionViewModel.UseCases> useCasesProvider, Provider<PackageManager> packageManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TalviRenAppRedirectionViewModel_Factory(useCasesProvider, packageManagerProvider, ioDispatcherProvider);
  }

  /**
   * The argument order must match the TalviRenAppRedirectionViewModel constructor:
   * savedStateHandle first, then the injected dependencies.
   */
  public static TalviRenAppRedirectionViewModel newInstance(SavedStateHandle savedStateHandle,
      TalviRenAppRedirectionViewModel.UseCases useCases, PackageManager packageManager, CoroutineDispatcher ioDispatcher) {
    return new TalviRenAppRedirectionViewModel(savedStateHandle, useCases, packageManager, ioDispatcher);
  }

  /**
   * Providers are resolved on every call in argument order: use cases, package manager,
   * dispatcher. Two calls with different handles each get their own view model.
   */
  public TalviRenAppRedirectionViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, useCasesProvider.get(), packageManagerProvider.get(), ioDispatcherProvider.get());
  }
}
