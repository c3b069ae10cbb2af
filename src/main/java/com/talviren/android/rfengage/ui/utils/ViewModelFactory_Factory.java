/*
 * Dagger factory for ViewModelFactory: each get() asks the injected provider for a view model and
 * wraps it via newInstance, so every call returns a new wrapper. The static create and newInstance
 * build the factory or wrapper without injection.
 */
package com.talviren.android.rfengage.ui.utils;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functions factory of {@link ViewModelFactory}s.
 */
public final class ViewModelFactory_Factory<T extends ViewModel> implements Factory<ViewModelFactory<T>> {
  private final Provider<T> viewModelProvider;

  public ViewModelFactory_Factory(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<T> get() {
    return newInstance(viewModelProvider.get());
  }

  public static <T extends ViewModel> ViewModelFactory_Factory<T> create(
      Provider<T> viewModelProvider) {
    return new ViewModelFactory_Factory<T>(viewModelProvider);
  }

  public static <T extends ViewModel> ViewModelFactory<T> newInstance(T viewModel) {
    return new ViewModelFactory<T>(viewModel);
  }
}
